/*
 * Converts a dp value to pixels using the display's density factor.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;

public class DensityUtils {


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates rather than rounds, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) (dp * scale);
    }
}
