package com.example.cp89.sport11.views.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Prompt for a feature that needs another app or an upgrade: shows the server's text and, on
 * confirm, opens its link in the browser. Not related to ShareDialog2, which shares content.
 */
public class ShareDialog {

    private ShareDialog() {
    }

    public static void show(final Activity activity, String content, final String link) {
        new ConfirmDialog(activity, content, "取消", "确定", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (!TextUtils.isEmpty(link)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }
}
