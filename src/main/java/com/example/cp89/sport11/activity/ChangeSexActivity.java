/*
 * Screen for choosing male or female with two check boxes that stay mutually exclusive. onCreate
 * sets the boxes from the sex passed in the launch extra, then attaches listeners that keep isMale
 * in step. Confirm sends 男 or 女 through the inherited modifyInfo with TYPE_SIGNATURE, and
 * onModifySuccess writes the same value to UserManager and closes.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

public class ChangeSexActivity extends ModifyUserinfoActivity {

    public static void start(Context context, String sex){
        Intent intent =new Intent(context,ChangeSexActivity.class);
        intent.putExtra(sexExtra,sex);
        context.startActivity(intent);
    }

    /**
     * Intent key read back in onCreate.
     */
    public static String sexExtra="sex";
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.checkbox_man)
    CheckBox checkboxMan;
    @BindView(R.id.checkbox_woman)
    CheckBox checkboxWoman;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Only the man box's listener writes this; the woman box changes it indirectly by toggling the
     * man box.
     */
    boolean isMale;

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_sex);
        unbinder = ButterKnife.bind(this);
        barNormal.setTitleText("性别选择");
        String sex=getIntent().getStringExtra(sexExtra);
        if (!TextUtils.isEmpty(sex)){
            // Any text containing 男 ("male") counts as male and any other non-empty text as
            // female; an empty or missing extra defaults to male and leaves the woman box as the
            // layout sets it.
            isMale =sex.contains("男");
            checkboxMan.setChecked(isMale);
            checkboxWoman.setChecked(!isMale);
        }else {
            checkboxMan.setChecked(true);
            isMale =true;
        }

        // Listeners are attached after the initial setChecked calls, so the setup itself fires no
        // callbacks.
        checkboxMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isMale=isChecked;
                checkboxWoman.setChecked(!isChecked);
            }
        });

        checkboxWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Trace: checking woman sets man to false, whose listener sets isMale false and
                // checks woman, which is already checked, so no further callback fires; unchecking
                // woman checks man and sets isMale true. setChecked calls listeners only on a real
                // change, which ends the loop.
                checkboxMan.setChecked(!isChecked);
            }
        });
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
                // isMale is read at click time, so the request matches what the boxes show.
                modifyInfo(TYPE_SIGNATURE,isMale?"男":"女");
                break;
        }
    }

    @Override
    public void onModifySuccess(String message) {
        // Uses isMale again, the same value the request sent unless the boxes changed while it
        // ran.
        UserManager.getInstance().setSex(isMale?"男":"女");
        ToastUtils.showToast("保存成功");
        finish();
    }
}
