// Stand-in for QBadgeView q.rorbin.badgeview.QBadgeView. The badge is drawn in the bound target's
// overlay: a filled circle with the number (99+ above 99); 0 hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {
    private View mTarget;
    private int mNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mPadding;
    private float mOffsetX;
    private float mOffsetY;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Drawable mBadge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (mNumber == 0) {
                return;
            }
            // A negative number is drawn here as its digits with a minus sign; QBadgeView draws a
            // plain dot for negative numbers.
            String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // This stub always draws a circle sized by the larger of text height and width;
            // QBadgeView stretches wide text into a rounded rectangle.
            float radius = Math.max(textHeight, mTextPaint.measureText(text)) / 2 + mPadding;
            Rect out = new Rect();
            Gravity.apply(mGravity, (int) (radius * 2), (int) (radius * 2), getBounds(),
                    (int) mOffsetX, (int) mOffsetY, out, mTarget.getLayoutDirection());
            canvas.drawCircle(out.exactCenterX(), out.exactCenterY(), radius, mBadgePaint);
            canvas.drawText(text, out.exactCenterX(), out.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener mLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mBadge.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mBadgePaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(px(11, true));
        mPadding = px(5, true);
        mOffsetX = mOffsetY = px(1, true);
    }

    private float px(float value, boolean scaled) {
        return TypedValue.applyDimension(scaled ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX,
                value, getResources().getDisplayMetrics());
    }

    private QBadgeView changed() {
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }

    /** Badge gravity within the target. */
    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        return changed();
    }

    /** Number text size, in sp when isSp. */
    public QBadgeView setBadgeTextSize(float size, boolean isSp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX,
                size, getResources().getDisplayMetrics()));
        return changed();
    }

    /** Space around the number, in dp when isDp. */
    public QBadgeView setBadgePadding(float padding, boolean isDp) {
        mPadding = px(padding, isDp);
        return changed();
    }

    /** Same distance from both edges of the gravity, in dp when isDp. */
    public QBadgeView setGravityOffset(float offset, boolean isDp) {
        return setGravityOffset(offset, offset, isDp);
    }

    /** Distances from the horizontal and vertical edges of the gravity. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        mOffsetX = px(offsetX, isDp);
        mOffsetY = px(offsetY, isDp);
        return changed();
    }

    /** Shows the badge over target. */
    public QBadgeView bindTarget(View target) {
        if (mTarget != target) {
            if (mTarget != null) {
                mTarget.getOverlay().remove(mBadge);
                mTarget.removeOnLayoutChangeListener(mLayoutListener);
            }
            mTarget = target;
            mBadge.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(mBadge);
            target.addOnLayoutChangeListener(mLayoutListener);
        }
        return changed();
    }

    /** The number shown; 0 hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        mNumber = number;
        return changed();
    }
}
