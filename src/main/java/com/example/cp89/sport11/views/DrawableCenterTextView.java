package com.example.cp89.sport11.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView that centres its text together with its left or right drawable, instead of pinning
 * the drawable to the edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (left != null || right != null) {
            Drawable drawable = left != null ? left : right;
            float bodyWidth = getPaint().measureText(getText().toString())
                    + drawable.getBounds().width() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            // The body is pushed to the drawable's side, then moved back by half the free space.
            int gravity = Gravity.CENTER_VERTICAL | (left != null ? Gravity.LEFT : Gravity.RIGHT);
            if (getGravity() != gravity) {
                setGravity(gravity);
            }
            canvas.save();
            canvas.translate(left != null ? free / 2 : -free / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
