package com.example.cp89.sport11.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index, with "☆" last as in the competition list. Touching or sliding over it
 * reports the letter under the finger and shows it in the given TextView until release.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "☆"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView letterView;
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView letterView) {
        this.letterView = letterView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#E74C5B") : Color.parseColor("#666666"));
            float y = cellHeight * i + cellHeight / 2 + paint.getTextSize() / 3;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (letterView != null) {
                    letterView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (letterView != null) {
                        letterView.setText(LETTERS[index]);
                        letterView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
