/*
 * Shows a centered dialog, as wide as the screen, with a given title and body text and one button
 * that cancels it.
 */
package com.example.cp89.sport11.views.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

public class SignDialog {
    private LayoutDialog dialog;
    private Context context;

    /**
     * Builds and fills the dialog but does not show it; show() displays it, and repeated calls
     * reuse the same dialog.
     */
    public SignDialog(Context context, String title, String content) {
        dialog = new LayoutDialog(context, R.style.custom_dialog, R.layout.dialog_sign,
                DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = context;

        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);

        tv_title.setText(title);
        tv_content.setText(content);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
                dialog.cancel();
            }
        });
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }
}
