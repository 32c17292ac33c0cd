/*
 * Converts dp to pixels with the application's display density, and reads the screen width in
 * pixels from the WindowManager's default display.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.example.cp89.sport11.application.MyApplication;

public class DisplayUtils {

    public static int dpToPx(float dp) {
        float density = MyApplication.getInstance().getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 is 4.5 + 0.5, which gives 5 px.
        return (int) (dp * density + 0.5f);
    }

    // 获取屏幕宽度
    public static int  getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics out = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(out);
        return out.widthPixels;
    }

}
