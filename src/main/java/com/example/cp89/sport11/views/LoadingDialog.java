package com.example.cp89.sport11.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.cp89.sport11.R;

/**
 * Small centred dialog with a spinner and a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView loadingText;

    private LoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_loading);
        loadingText = (TextView) findViewById(R.id.loading_tv);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
