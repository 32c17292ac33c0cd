/*
 * Shows an invitation screen whose text can be copied. Back finishes the screen, and the confirm
 * button puts tv_content's current text on the system clipboard as plain text and then shows a
 * toast.
 */
package com.example.cp89.sport11.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.NormalTitleBar;

public class InvitationFriendActivity extends BaseActivity {
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Kept so onDestroy can release the bindings.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);
        unbinder = ButterKnife.bind(this);
        // The title is set after binding because barNormal is assigned only by ButterKnife.bind.
        barNormal.setTitleText("邀请好友");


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
                //    获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //    创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("Label", tv_content.getText().toString());
                //     把剪贴数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);

                // The toast shows every time, since setPrimaryClip returns nothing to check.
                ToastUtils.showToast("复制成功");



                break;
        }
    }
}
