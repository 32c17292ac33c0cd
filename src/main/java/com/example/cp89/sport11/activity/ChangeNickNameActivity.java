/*
 * Screen for editing the nickname: it reuses the activity_invitation_friend layout with its title
 * row hidden, fills the input with the nickname passed in the launch extra, and sends the edited
 * text through the inherited modifyInfo under TYPE_NICKNAME. When the parent reports success
 * through onModifySuccess, the same text is copied into UserManager, a toast is shown and the
 * screen closes.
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

public class ChangeNickNameActivity extends ModifyUserinfoActivity {


    public static void start(Context context, String nickname) {
        Intent intent = new Intent(context, ChangeNickNameActivity.class);
        intent.putExtra(ChangeNickNameActivity.nicknameExtra, nickname);
        context.startActivity(intent);
    }

    /**
     * Intent key read back in onCreate; start and onCreate must use the same key.
     */
    public static String nicknameExtra = "nickname";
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
        barNormal.setTitleText("修改昵称");
        tv_content_title.setVisibility(View.GONE);
        tv_content.setHint("请输入昵称");
        // If the extra is missing the field is left empty, so the hint shows.
        tv_content.setText(getIntent().getStringExtra(nicknameExtra));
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

                // Blank input stops here with a toast and sends nothing.
                if (TextUtils.isEmpty(tv_content.getText().toString())){
                    showToast("请输入昵称");
                    return;
                }

                modifyInfo(TYPE_NICKNAME,tv_content.getText().toString() );
                break;
        }
    }

    @Override
    public void onModifySuccess(String message) {
        // Reads the field when the callback runs, not a saved copy of the text that was submitted.
        UserManager.getInstance().setNickname(tv_content.getText().toString());
        ToastUtils.showToast("保存成功");
        finish();
    }
}
