/*
 * Shows short, centered text toasts through one shared Toast. The Toast is created on first use
 * from the application context held by ContextHolder and then reused, so a new message replaces
 * the text on screen instead of stacking another toast. showToast and showToastRes return quietly
 * when no context is held; showToastNoCheck skips that check.
 */
package com.example.cp89.sport11.utils;

import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(String msg) {

        if (ContextHolder.getAppContext() == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(ContextHolder.getAppContext(), msg, Toast.LENGTH_SHORT);
            //强制toast出现在中间
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            //强制toast出现在中间
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        }
    }

    public static void showToastRes(int msg) {

        if (ContextHolder.getAppContext() == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(ContextHolder.getAppContext(), getResString(msg), Toast.LENGTH_SHORT);
            //强制toast出现在中间
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            //强制toast出现在中间
            toast.setGravity(Gravity.CENTER, 0, 0);
            // The resource id is resolved to text on each call through getResString.
            toast.setText(getResString(msg));
            toast.show();
        }
    }


    public static void showToastNoCheck(String msg) {
        if (toast == null) {
            toast = Toast.makeText(ContextHolder.getAppContext(), msg, Toast.LENGTH_SHORT);
            //强制toast出现在中间
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            //强制toast出现在中间
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        }
    }

    /**
     * Called only from showToastRes, after that method has confirmed a context is held.
     */
    private static CharSequence getResString(int stringid) {
        return ContextHolder.getAppContext().getResources().getString(stringid);
    }
}
