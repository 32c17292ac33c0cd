/*
 * Screen for editing the QQ number, built on the same activity_invitation_friend layout as the
 * nickname editor. The launch extra fills the input unless it contains 暂未设置 ("not yet set"), in
 * which case the hint shows instead. Confirm sends the text through the inherited modifyInfo with
 * TYPE_HEIGHT, and onModifySuccess stores it in UserManager with setIm before closing.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

public class ChangeQQActivity extends ModifyUserinfoActivity {

    public static void start(Context context, String qq) {
        Intent intent = new Intent(context, ChangeQQActivity.class);
        intent.putExtra(ChangeQQActivity.qqExtra, qq);
        context.startActivity(intent);
    }

    /**
     * Intent key "QQ"; start and onCreate must use the same key.
     */
    public static String qqExtra = "QQ";
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);
        unbinder = ButterKnife.bind(this);
        barNormal.setTitleText("修改QQ");
        tv_content_title.setVisibility(View.GONE);

        String qq=getIntent().getStringExtra(qqExtra);
        // Callers must pass a non-null extra, because contains is called on it directly.
        if (!qq.contains("暂未设置")){
            tv_content.setText(getIntent().getStringExtra(qqExtra));
        }
        tv_content.setHint("请输入QQ号");
        tvSure.setText("保存");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ib_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_sure:

                // Empty input shows a toast and skips the request.
                if (TextUtils.isEmpty(tv_content.getText().toString())){
                    showToast("请输入QQ号");
                    return;
                }

                modifyInfo(TYPE_HEIGHT,tv_content.getText().toString());
                break;
        }
    }

    @Override
    public void onModifySuccess(String message) {
        // Saves the field's current text as the user's im value.
        UserManager.getInstance().setIm(tv_content.getText().toString());
        ToastUtils.showToast("保存成功");
        finish();
    }
}
