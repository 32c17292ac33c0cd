/*
 * Each call builds a fresh GradientDrawable rectangle and sets it as the view's background,
 * replacing any previous background.
 */
package com.example.cp89.sport11.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DrawableUtils {

    /**
     * Gives the view a rounded rectangle background; a strokeWidth of 0 draws no border.
     */
    public static void setRoundedBackground(int fillColor, float cornerRadius, int strokeWidth,
                                            int strokeColor, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        // cornerRadius is in pixels and applies to all four corners alike.
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
