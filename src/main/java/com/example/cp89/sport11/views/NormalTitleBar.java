/*
 * Title bar built from the bar_normal layout: a back button, a title, right-hand text and image,
 * and an inner container that carries the background. The layout is inflated and the child
 * references are looked up in the two-argument constructor, the one used when the bar is declared
 * in XML. The setters toggle, fill and attach click listeners to those children, and the
 * background methods act on the inner container rather than on this view.
 */
package com.example.cp89.sport11.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cp89.sport11.R;

public class NormalTitleBar extends RelativeLayout {

    private TextView rightText;
    private ImageView rightImage;
    private RelativeLayout titleBar;
    private ImageButton backButton;
    private TextView titleText;
    private Context context;

    public NormalTitleBar(Context context) {
        super(context, null);
        this.context = context;
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Passing this as the root attaches the inflated children to this bar, so the findViewById
        // calls below search them.
        inflate(context, R.layout.bar_normal, this);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightImage = (ImageView) findViewById(R.id.image_right);
        titleBar = (RelativeLayout) findViewById(R.id.common_title);
    }

    public void setBackVisibility(boolean isVisibility) {
        if (isVisibility) {
            this.backButton.setVisibility(VISIBLE);
        } else {
            // GONE frees the button's space instead of just hiding it.
            this.backButton.setVisibility(GONE);
        }
    }

    /**
     * Acts on the same back button as setBackVisibility.
     */
    public void setTvLeftVisiable(boolean visiable) {
        if (visiable) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(GONE);
        }
    }

    public void setTitleVisibility(boolean isVisibility) {
        if (isVisibility) {
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(GONE);
        }
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleText(int textId) {
        titleText.setText(textId);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setRightImagVisibility(boolean isVisibility) {
        rightImage.setVisibility(isVisibility ? VISIBLE : GONE);
    }


    /**
     * Setting an image also makes it visible, so no separate visibility call is needed.
     */
    public void setRightImagSrc(int imgRes) {
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(imgRes);
    }

    public TextView getTvTitle() {
        return titleText;
    }

    public View getRightImage() {
        return rightImage;
    }

    public View getRightText() {
        return rightText;
    }

    public void setLeftImagSrc(int imgRes) {
        // Sets the button's background rather than its image content.
        backButton.setBackgroundResource(imgRes);
    }

    public void setRightTitleVisibility(boolean isVisibility) {
        rightText.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * Like setRightImagSrc, setting the text also shows it.
     */
    public void setRightTitle(String title) {
        rightText.setText(title);
        rightText.setVisibility(VISIBLE);
    }

    public String getRightTitle() {
        // Returns the displayed text as a plain String, dropping any styling spans.
        return rightText.getText().toString();
    }

    public void setOnBackListener(OnClickListener OnClickListener) {
        backButton.setOnClickListener(OnClickListener);
    }

    public void setOnRightImagListener(OnClickListener OnClickListener) {
        this.rightImage.setOnClickListener(OnClickListener);
    }

    public void setOnRightTextListener(OnClickListener OnClickListener) {
        this.rightText.setOnClickListener(OnClickListener);
    }

    public void setBackGroundColor(int color) {
        // Colors the inner container rather than this bar itself; getBackGroundDrawable reads the
        // same container.
        titleBar.setBackgroundColor(color);
    }


    public Drawable getBackGroundDrawable() {
        return titleBar.getBackground();
    }
}
