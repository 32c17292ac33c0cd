/*
 * Two public constructors forward to one private constructor. That constructor builds a centred
 * dialog at four fifths of the screen width, fills the title, message and button texts, and wires
 * the buttons. Each button dismisses the dialog and then calls exactly one ConfirmListener method,
 * so the listener hears once per click. Callers must call show() after construction.
 */
package com.example.cp89.sport11.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

/**
 * Centred dialog with a message and cancel / confirm buttons. Either button closes it before
 * the listener hears of it. Nothing is visible until show() is called.
 */
public class ConfirmDialog {
    private LayoutDialog dialog;

    /**
     * An empty title is hidden; the buttons read 取消 / 确定.
     */
    public ConfirmDialog(Context context, String title, String content, ConfirmListener listener) {
        // Delegates with fixed button texts. A null or empty title ends up hidden by the
        // visibility check in the private constructor.
        this(context, title, content, "取消", "确定", listener);
    }

    /**
     * No title; the buttons carry the given texts.
     */
    public ConfirmDialog(Context context, String content, String cancelText, String confirmText, ConfirmListener listener) {
        // Delegates with a title that the private constructor's visibility check hides, so only
        // the message and the two buttons show.
        this(context, "", content, cancelText, confirmText, listener);
    }

    /**
     * Private, so the two overloads above are the only ways in. listener must be non-null because
     * both click handlers call it unchecked.
     */
    private ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText,
                          final ConfirmListener listener) {
        // The width is the screen width times 4 divided by 5 with integer truncation, so a 1080 px
        // screen gives 864 px.
        dialog = new LayoutDialog(context, R.style.custom_dialog, R.layout.dialog_confirm,
                DisplayUtils.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        // GONE rather than INVISIBLE, so a missing title takes no space and the message sits at
        // the top. TextUtils.isEmpty also treats null as empty.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);
        tv_cancel.setText(cancelText);
        tv_confirm.setText(confirmText);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss before calling back, so the listener may open another dialog or leave
                // the screen with this one gone.
                dialog.dismiss();
                listener.onCancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
