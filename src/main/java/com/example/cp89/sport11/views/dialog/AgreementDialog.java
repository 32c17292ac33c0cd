/*
 * Builds a centred consent dialog whose texts are all set in code rather than taken from the
 * layout. The two link texts open WebUrlActivity with type 1 or 2 and leave the dialog up, so the
 * user comes back to the same choice. The two buttons each dismiss the dialog and then call the
 * matching AgreementListener method. Nothing appears until show() is called.
 */
package com.example.cp89.sport11.views.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

/**
 * Asks for consent to the user agreement and privacy policy, each readable through its link.
 * It can only be closed by agreeing or declining.
 */
public class AgreementDialog {
    private LayoutDialog dialog;

    public AgreementDialog(final Activity activity, final AgreementListener listener) {
        // The width is the screen width times 4, then divided by 5 in integer arithmetic: 1080 px
        // gives 4320 / 5 = 864 px. The height wraps the content.
        dialog = new LayoutDialog(activity, R.style.custom_dialog, R.layout.dialog_agreement,
                DisplayUtils.getScreenWidth(activity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Without this, the back key or a touch outside could close the dialog with neither
        // listener method called, leaving the caller with no answer.
        dialog.setCancelable(false);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_agreement = (TextView) dialog.findViewById(R.id.tv_agreement);
        TextView tv_policy = (TextView) dialog.findViewById(R.id.tv_policy);
        TextView tv_disagree = (TextView) dialog.findViewById(R.id.tv_disagree);
        TextView tv_agree = (TextView) dialog.findViewById(R.id.tv_agree);

        tv_title.setText("用户协议和隐私政策");
        tv_content.setText("请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用我们的服务。");
        tv_agreement.setText("《用户协议》");
        tv_policy.setText("《隐私政策》");
        tv_disagree.setText("不同意");
        tv_agree.setText("同意");

        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open under the page this opens, so returning from it shows the
                // same choice again.
                WebUrlActivity.startWithType(activity, "1");
            }
        });
        tv_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebUrlActivity.startWithType(activity, "2");
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback lets the listener finish the activity or start
                // another screen with this window already gone.
                dialog.dismiss();
                listener.onDisagree();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onAgree();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
