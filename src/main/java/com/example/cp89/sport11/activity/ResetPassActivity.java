/*
 * Changes a password in one of two modes, chosen by the phone extra. Started with a phone and
 * code, it hides the original-password row and sends phone, code and new password through
 * modifyPassword. Started without them, it requires the original password and sends it with the
 * new one through modifyInfo. onModifySuccess then shows a fixed toast and closes the screen.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.NormalTitleBar;

public class ResetPassActivity extends ModifyUserinfoActivity {
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;

    public static String EXTRA_PHONE = "phone";
    public static String EXTRA_CODE = "code";
    @BindView(R.id.tv_pass)
    EditText tvPass;
    @BindView(R.id.tv_new_pass)
    EditText tvNewPass;
    @BindView(R.id.tv_sure_new_pass)
    EditText tvSureNewPass;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;

    /**
     * Null when the screen is opened with start(), since no extras are set; TextUtils.isEmpty
     * treats null and "" alike.
     */
    String phone;
    String code;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPassActivity.class);
        context.startActivity(intent);
    }

    public static void startWithPhoneAndCode(Context context, String phone, String code) {
        Intent intent = new Intent(context, ResetPassActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        unbinder = ButterKnife.bind(this);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        code = getIntent().getStringExtra(EXTRA_CODE);
        // 通过手机验证码重置时不需要原密码
        if (!TextUtils.isEmpty(phone)) {
            llPass.setVisibility(View.GONE);
        }
        barNormal.setTitleText("密码重置");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after the superclass teardown has run.
        unbinder.unbind();
    }

    @Override
    public void onModifySuccess(String message) {
        // The server message is ignored; a fixed toast is shown instead.
        ToastUtils.showToast("保存成功");
        finish();
    }

    @OnClick({R.id.ib_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_sure:
                // Checks run in order, and the original-password check applies only when phone is
                // empty. Example: opened with start(), phone is null, so an empty tvPass stops
                // here; in phone mode the same empty field passes.
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(tvPass.getText().toString())) {
                    showToast("请输入原密码");
                    return;
                } else if (TextUtils.isEmpty(tvNewPass.getText().toString())) {
                    showToast("请输入新密码");
                    return;
                } else if (TextUtils.isEmpty(tvSureNewPass.getText().toString())) {
                    showToast("请输入确认密码");
                    return;
                } else if (!tvNewPass.getText().toString().equals(tvSureNewPass.getText().toString())) {
                    showToast("新密码与确认密码不同");
                    return;
                }
                // The same phone test that hid llPass in onCreate picks the request, so the
                // visible fields match what is sent.
                if (!TextUtils.isEmpty(phone)) {
                    modifyPassword(phone, code, tvNewPass.getText().toString());
                } else {
                    modifyInfo(ModifyUserinfoActivity.TYPE_WEIGHT, tvNewPass.getText().toString(),
                            tvPass.getText().toString());
                }
                break;
        }
    }
}
