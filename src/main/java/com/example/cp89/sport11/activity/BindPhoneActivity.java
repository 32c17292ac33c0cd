/*
 * Screen that collects a phone number and an SMS code in one of three modes picked from the launch
 * extra: binding a new number, verifying the current number, or verifying a number for a forgotten
 * password. onCreate sets the mode flags and labels, then fetches the system config whose
 * geetestEnabled value decides whether a captcha runs before any SMS request. The send button
 * calls the inherited SMS request that matches the mode, and the confirm button calls the matching
 * inherited check or save. The overridden parent hooks onSmsVerified and onModifySuccess then move
 * on to the next screen or close this one.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.utils.CaptchaHelper;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.geetest.sdk.GT3GeetestUtils;

import java.util.HashMap;

public class BindPhoneActivity extends ModifyUserinfoActivity {

    /**
     * Launches this screen with the given text as the phone extra; text containing 暂未设置 ("not yet
     * set") opens binding mode and text containing 忘记密码 ("forgot password") opens
     * password-recovery mode, as onCreate decides.
     */
    public static void start(Context context,String phone){
        Intent intent =new Intent(context,BindPhoneActivity.class);
        intent.putExtra(BindPhoneActivity.phoneExtra,phone);
        context.startActivity(intent);
    }

    /**
     * Intent key read back in onCreate; start and onCreate must use the same key.
     */
    public static String phoneExtra="phone";
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private GT3GeetestUtils geetestUtils;
    /**
     * Copied from the SysConfig response; it stays 0 until that request succeeds, so clicks before
     * then skip the captcha.
     */
    private int geetestEnabled;

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        unbinder = ButterKnife.bind(this);
        // The mode is chosen by substring match; if the extra is null or empty no branch runs,
        // both flags stay false, and the layout's default title and labels remain.
        String phone=getIntent().getStringExtra(phoneExtra);
        if (!TextUtils.isEmpty(phone)){
            if (phone.contains("暂未设置")){
                barNormal.setTitleText("绑定手机号");
                tvPhone.setText("");
                tvSure.setText("保存");
                isBinding =true;
                isForgotPassword =false;
            }else if (phone.contains("忘记密码")){
                tvPhone.setText("");
                isBinding =false;
                isForgotPassword =true;
                barNormal.setTitleText("验证手机号");
                tvSure.setText("下一步");
            }else {
                // Any other value is taken as the user's current number and shown for
                // verification.
                tvPhone.setText(phone);
                isBinding =false;
                isForgotPassword =false;
                barNormal.setTitleText("验证手机号");
                tvSure.setText("下一步");
            }
        }

        // Released with destory in onDestroy.
        geetestUtils=new GT3GeetestUtils(this);
        loadSysConfig();
    }

    public void loadSysConfig(){

        // Sends SysConfig with no parameters, caches the whole response as JSON under the
        // sys_config preference key and keeps its geetest flag for the click handler.
        ApiClient.request("SysConfig", new HashMap<String, String>(), SysConfigBean.class,this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean response) {
                PrefsHelper.getInstance(getApplicationContext()).putString("sys_config", JsonUtils.toJsonString(response));
                    geetestEnabled=response.getGeetest_enabled();

            }

            @Override
            public void onError(int code, String s) {
                a_2.error(s);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }
    /**
     * Mode flags set in onCreate; together they pick the SMS and confirm calls: forgot-password
     * when isForgotPassword, binding when isBinding, otherwise verifying the current number.
     */
    boolean isForgotPassword=false;
    boolean isBinding;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops later onTick calls from writing to sendCode after unbind
        // has set it to null.
        geetestUtils.destory();
        unbinder.unbind();
        if (codeTimer!=null){
            codeTimer.cancel();
        }
    }

    @OnClick({R.id.ib_back, R.id.send_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.send_code:
                // An empty phone field stops both the SMS request and the countdown.
                if (TextUtils.isEmpty(tvPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                // The forgot-password path needs no login and starts no countdown; it sends the
                // number with the captcha result, or with an empty string when the captcha is off.
                if (isForgotPassword){
                    if (geetestEnabled == 1){

                        CaptchaHelper captchaHelper=new CaptchaHelper(geetestUtils,this, new CaptchaHelper.VerifyCallback() {
                            @Override
                            public void onVerifyResult(String result) {
                                sendSmsForPassword(tvPhone.getText().toString(),result,geetestUtils);
                            }
                        });
                        captchaHelper.startCaptcha();
                    }else {
                        sendSmsForPassword(tvPhone.getText().toString(),"",geetestUtils);
                    }
                }else {
                    // The bind and verify paths need a logged-in user; otherwise the login screen
                    // opens and nothing is sent.
                    if (!UserManager.getInstance().isLoggedIn()){
                        LoginActivity.start(this);
                        return;
                    }

                    // Any running countdown is replaced, then the send button stays unclickable
                    // for 60 s (60*1000 ms, ticking every 1000 ms) until onFinish re-enables it;
                    // the countdown starts before the captcha or request, whatever their outcome.
                    if (codeTimer!=null){
                        codeTimer.cancel();
                    }
                    codeTimer=new SendCodeTimer(60*1000,1000);
                    codeTimer.start();
                    sendCode.setClickable(false);

                    if (geetestEnabled == 1){
                        CaptchaHelper captchaHelper=new CaptchaHelper(geetestUtils,this, new CaptchaHelper.VerifyCallback() {
                            @Override
                            public void onVerifyResult(String result) {
                                // Binding sends the new number typed in tvPhone; verifying passes
                                // only the captcha result to the inherited request.
                                if (isBinding){
                                    sendSms(tvPhone.getText().toString(),result,geetestUtils);
                                }else {
                                    sendSmsForAuthorization(result,geetestUtils);
                                }
                            }
                        });
                        captchaHelper.startCaptcha();
                    }else {
                        if (isBinding){
                            sendSms(tvPhone.getText().toString(),"",geetestUtils);
                        }else {
                            sendSmsForAuthorization("",geetestUtils);
                        }
                    }

                }
                break;
            case R.id.tv_sure:
                // Confirm needs both a phone and a code before it picks a call.
                if (TextUtils.isEmpty(tvPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(tvCode.getText().toString())){
                    showToast("请输入验证码");
                    return;
                }
                // Forgot-password checks the typed number and code; binding saves the number and
                // code through modifyInfo under TYPE_BIRTHDAY; verifying the current number sends
                // only the code.
                if (isForgotPassword){
                    checkSms(tvPhone.getText().toString(),tvCode.getText().toString());
                }else {
                    //绑定手机号
                    if (!UserManager.getInstance().isLoggedIn()){
                        LoginActivity.start(this);
                        return ;
                    }

                    if (isBinding){

                        modifyInfo(TYPE_BIRTHDAY,tvPhone.getText().toString(),tvCode.getText().toString());
                    }else {
                        verifySms(tvCode.getText().toString());
                    }

                }

                break;
        }
    }
/**
 * Held so a resend or onDestroy can cancel it; null until the first bind or verify send.
 */
private SendCodeTimer codeTimer;
    /**
     * Countdown that shows the seconds left on the send button and restores the button at the end.
     */
    private class SendCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows as 重新发送59s ("resend 59s").
            sendCode.setText("重新发送"+millisUntilFinished/1000+"s");
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and restores the 发送验证码 ("send code") label.
            sendCode.setClickable(true);
                sendCode.setText("发送验证码");

        }
    }
    @Override
    public void onSmsVerified() {
        // Forgot-password hands the number and code to ResetPassActivity; otherwise the current
        // number has been verified, and this screen reopens itself with 暂未设置, which onCreate reads
        // as binding mode for a new number.
        if (isForgotPassword){
            ResetPassActivity.startWithPhoneAndCode(this, tvPhone.getText().toString(), tvCode.getText().toString());
            finish();
        }else {
            start(this,"暂未设置");
            finish();
        }

    }

    @Override
    public void onModifySuccess(String message) {
        // Stores a masked copy in UserManager that keeps the first 3 characters and everything
        // from index 7, so 12345678901 becomes 123****8901; numbers of 8 characters or fewer are
        // not stored.
        String phone=tvPhone.getText().toString();
        if (phone.length()>8){
            UserManager.getInstance().setMobile(phone.substring(0, 3)+"****"+phone.substring(7));
        }

        ToastUtils.showToast("保存成功");
        finish();
    }
}
