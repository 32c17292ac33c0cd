package com.example.cp89.sport11.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate loading spinner: an arc that turns once a second while the view is shown.
 */
public class CircularProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#E74C5B"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        arcBounds.set(left + half, top + half, left + size - half, top + size - half);
        float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000;
        canvas.drawArc(arcBounds, start, 270, false, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
