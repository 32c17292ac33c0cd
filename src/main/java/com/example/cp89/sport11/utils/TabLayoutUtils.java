/*
 * Chooses fixed or scrollable tab mode. It sums the unconstrained widths of the TabLayout's
 * children and compares the total with the screen width taken from the application's display
 * metrics.
 */
package com.example.cp89.sport11.utils;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.cp89.sport11.application.MyApplication;

/**
 * TabLayoutUtils  tab的工具类
 */
public class TabLayoutUtils {


    /**
     * 设置tabMode, 使用 TabLayout 内容不能超出屏幕宽度
     */
    public static void adjustTabMode(TabLayout tabLayout) {
        //Tabs的总宽度  小于屏幕宽度
        if (getTabsWidth(tabLayout) <= getScreenWidth()) {
            // Equal widths still count as fitting, e.g. 1080 px of tabs on a 1080 px screen stays
            // fixed.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * 获得Tabs的总宽度
     */
    private static int getTabsWidth(TabLayout tabLayout) {
        int width = 0;
        // measure(0, 0) passes UNSPECIFIED specs, so each child reports the width it wants rather
        // than the width that fits.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            //获取到每个子View的宽度
            child.measure(0, 0);
            width +=   child.getMeasuredWidth();
        }
        return width;
    }


    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕的宽度
     */
    public static int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

}
