// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
// (a filled rounded rectangle behind the selected title).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void onTitleBounds(int left, int top, int right, int bottom) {
        float inset = 6 * getResources().getDisplayMetrics().density;
        // This stub wraps the whole title bounds inset 6dp vertically; MagicIndicator wraps the
        // title's text bounds plus its paddings.
        mRect.set(left, top + inset, right, bottom - inset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
