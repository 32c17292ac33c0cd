/*
 * Shows a dialog aligned to the bottom of the screen with three choices: take photo, choose from
 * album and cancel. The first two call the matching PhotoChooseCallback method and then dismiss
 * the dialog; cancel only dismisses it. The callback must not be null, since the click handlers
 * call it without a check.
 */
package com.example.cp89.sport11.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.cp89.sport11.R;

public class PhotoChooseDialog {
    public interface PhotoChooseCallback {
        public void onTakePhoto();
        public void onChooseAlbum();
    }

    public static void showPhotoChooseDialog(Context context, PhotoChooseCallback callback) {
        if (context == null) return;
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView on the window because AlertDialog installs its own
        // content when shown, which would replace a layout set earlier.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // A ColorDrawable with no color is transparent, so the default dialog frame is removed and
        // the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_photo_choose);
        // 设置窗口底部靠齐
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawable(new ColorDrawable());

        TextView tvTakePhoto = (TextView) window.findViewById(R.id.tv_take_photo);
        TextView tvChooseAlbum = (TextView) window.findViewById(R.id.tv_choose_album);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog is dismissed.
                callback.onTakePhoto();
                dialog.dismiss();
            }
        });

        tvChooseAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onChooseAlbum();
                dialog.dismiss();
            }
        });
    }
}
