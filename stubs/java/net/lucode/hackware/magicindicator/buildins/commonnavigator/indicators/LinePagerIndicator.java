// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
// (a line along the bottom of the selected title).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLeft, mRight;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            // Only the first colour is used here; MagicIndicator picks the line colour by page
            // index, cycling through the list.
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    public void onTitleBounds(int left, int top, int right, int bottom) {
        mLeft = left;
        mRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(mLeft, getHeight() - lineHeight, mRight, getHeight(), mPaint);
    }
}
