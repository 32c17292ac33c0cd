package com.example.cp89.sport11.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button at its right end, shown while it has focus and text. Tapping the
 * button empties the text. Callers' focus and text listeners are left untouched.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel).mutate();
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Called from TextView's constructor through onTextChanged, before the drawable exists.
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        if ((drawables[2] == clearDrawable) != visible) {
            setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable) {
            int buttonStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= buttonStart) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
