/*
 * Defines what presenters may ask of a screen: loading indicators, toasts, and the host activity.
 */
package com.example.cp89.sport11.base;

import android.app.Activity;

public interface BaseView {
    void showDefaultLoading();
    void hideLoadingDialog();
    Activity getHostActivity();
    void showToast(String msg);
}
