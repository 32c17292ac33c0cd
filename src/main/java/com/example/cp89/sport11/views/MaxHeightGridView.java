/*
 * GridView whose measured height is capped by maxHeight, which is read from the first attribute of
 * the MaxHeightGridView styleable or set in code. onMeasure turns the incoming height into an
 * AT_MOST limit no larger than that cap.
 */
package com.example.cp89.sport11.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.example.cp89.sport11.R;

/**
 * it can be set max height
 */
public class MaxHeightGridView extends GridView {
	
	public static int UNSET_HEIGHT = -1;
	
	private int maxHeight = UNSET_HEIGHT;

	public MaxHeightGridView(Context context) {
		super(context);
	}
	
	public MaxHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MaxHeightGridView, 0, 0);
        try {
            // A missing attribute yields UNSET_HEIGHT, which leaves the height uncapped; the float
            // dimension is truncated to whole pixels.
            setMaxHeight((int)a.getDimension(0,
                    UNSET_HEIGHT));
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
            a.recycle();
        }
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int nHeightMeasureSpec = heightMeasureSpec;
        try {
			int height = MeasureSpec.getSize(heightMeasureSpec);
			boolean unspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
			if (unspecified) {
				// With no limit from the parent, the largest allowed size is used, so only the
				// cap, if any, bounds the height.
				height = MEASURED_SIZE_MASK;
			}
			if (maxHeight != UNSET_HEIGHT) {
				// For example, an 800 px limit with maxHeight 500 becomes AT_MOST 500, and the
				// layout params height is set to 500.
				if (height > maxHeight) {
					height = maxHeight;
				}
			}
			nHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
					height, MeasureSpec.AT_MOST);
			if (!unspecified || maxHeight != UNSET_HEIGHT) {
				getLayoutParams().height = height;
			}
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
            // Runs even if anything above throws, and in that case uses the parent's original
            // height spec.
            super.onMeasure(widthMeasureSpec, nHeightMeasureSpec);
        }
	}
	
	public void setMaxHeight(int height ) {
		maxHeight = height;
	}

}
