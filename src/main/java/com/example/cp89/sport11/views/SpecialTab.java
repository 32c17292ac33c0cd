package com.example.cp89.sport11.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab with an icon above its title. The icon and the title colour follow the checked
 * state.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView icon;
    private final TextView title;
    private Drawable defaultDrawable;
    private Drawable checkedDrawable;
    private int defaultColor = Color.GRAY;
    private int checkedColor = Color.BLACK;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, false);
    }

    /**
     * A round tab shows a larger icon on a circle.
     */
    SpecialTab(Context context, boolean round) {
        super(context, null, 0);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        icon = new ImageView(context);
        int iconSize = (int) ((round ? 36 : 24) * density);
        if (round) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#F2F2F2"));
            icon.setBackground(circle);
            int padding = (int) (6 * density);
            icon.setPadding(padding, padding, padding, padding);
        }
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        checkedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        this.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageDrawable(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        setChecked(checked);
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        setChecked(checked);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setMessageNumber(int number) {
        // no message badge
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // no message badge
    }
}
