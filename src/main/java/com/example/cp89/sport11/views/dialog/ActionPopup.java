/*
 * Builds a drop-down menu whose content is inflated once and held in one PopupWindow, which
 * showPopup then places below an anchor view. Each of the two entries first dismisses the popup.
 * Share then opens ShareDialog2 and, once that reports a share, calls the server through ApiClient
 * and toasts the reply. Report hands control to the caller's PopupActionListener.
 */
package com.example.cp89.sport11.views.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.utils.ToastUtils;

import java.util.HashMap;

/**
 * Menu under a talk's title bar: share the talk (share module 2 for football, 3 for basketball)
 * or report it.
 */
public class ActionPopup {
    private PopupWindow popupWindow;

    public ActionPopup(final Activity activity, final String talkId, final boolean isFootball, final PopupActionListener listener) {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_action, null);
        // The last argument, true, makes the popup focusable, so it receives key events such as
        // back while it is open.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(true);

        content.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before ShareDialog2 is built, so the menu and the share
                // dialog are never on screen together.
                popupWindow.dismiss();
                new ShareDialog2(isFootball ? 2 : 3, talkId, activity, new ShareDialog2.ShareCallback() {
                    @Override
                    public void onClick() {
                        // The request sends no parameters, and only onSuccess is overridden, so
                        // the only visible result is a toast of the server's reply string.
                        ApiClient.request("User", "ShareSuccess", new HashMap<String, String>(), String.class,
                                activity, new ApiCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        ToastUtils.showToast(s);
                                    }
                                }, null);
                    }
                });
            }
        });
        content.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // listener is called without a null check, so every caller must pass one.
                listener.onReport();
            }
        });
    }

    /**
     * Places the popup's top-left corner at the anchor's bottom-left corner.
     */
    public void showPopup(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public interface PopupActionListener {
        void onReport();
    }
}
