/*
 * Bottom-tab item for the pagerbottomtabstrip library that shows only an icon. The checked flag
 * and the two stored drawables let either drawable be set before or after setChecked and still
 * show in the matching state. onRepeat plays a one-turn spin of the icon. The title and
 * message-badge callbacks do nothing, and getTitle returns a fixed string.
 */
package com.example.cp89.sport11.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.example.cp89.sport11.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Tab item that shows only an icon, swaps drawables when checked, and spins when onRepeat() is
 * called.
 */
public class OnlyIconItemView extends BaseTabItem {

    /**
     * 完全自定义 OnlyIconItemView
     */

    //仅用来显示图标的ImageView
    private ImageView iconView;

    //判断是否选中
    private boolean checked;

    //选中的图标ID
    private int selectedIconRes;

    //默认状态图标
    private Drawable defaultDrawable;

    //选中状态的图标
    private Drawable selectedDrawable;

    public OnlyIconItemView(Context context) {
        this(context,null);
    }

    public OnlyIconItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OnlyIconItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaches the inflated layout to this item, so the icon view is found among its children.
        LayoutInflater.from(context).inflate(R.layout.item_only_icon, this, true);
        iconView = (ImageView) findViewById(R.id.icon);
    }

    /**
     * 切换 两种状态
     *
     * @param checked True 选中
     */
    @Override
    public void setChecked(boolean checked) {
        // A drawable whose setter has not run yet is null here, which clears the icon until that
        // setter runs.
        iconView.setImageDrawable(checked ? selectedDrawable : defaultDrawable);
        this.checked = checked;

        // When checked and selectedIconRes is set, its image replaces the selectedDrawable set just
        // above.
        if (checked && selectedIconRes != 0) {
            iconView.setImageResource(selectedIconRes);
        }
    }

    ObjectAnimator rotateAnimator;

    @Override
    public void onRepeat() {
        super.onRepeat();

        // Created once on the first repeat and reused afterwards.
        if (rotateAnimator == null) {
            // 1. 创建动画
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(findViewById(R.id.icon), "Rotation", 0.0F, -360.0F);

            // 2. 设置执行时间
            objectAnimator.setDuration(375);

            rotateAnimator = objectAnimator;
        }
        // A spin still in progress is not restarted, so rapid repeat taps don't make it jump back
        // to 0.
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    public String getTitle() {
        return "no title";
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        // The stored drawable is shown only if it matches the current state; otherwise setChecked
        // shows it later.
        if (!checked) {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        if (checked) {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setMessageNumber(int number) {
        // do nothing
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // do nothing
    }
}
