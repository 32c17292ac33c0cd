/*
 * A Dialog that sets a given layout, then sizes and positions its window from the constructor's
 * arguments; a touch outside closes it.
 */
package com.example.cp89.sport11.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class LayoutDialog extends Dialog {

    private static int defaultWidth = 160;
    private static int defaultHeight = 120;

    public LayoutDialog(Context context, int theme, int layout, int width, int height, int gravity) {
        super(context, theme);
        applyLayout(layout, width, height, gravity);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * The content is set first, then width, height and gravity are written to the window
     * attributes, which accept pixels or LayoutParams constants such as MATCH_PARENT.
     */
    private void applyLayout(int layout, int width, int height, int gravity) {
        this.setContentView(layout);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        dialogWindow.setAttributes(lp);
    }
}
