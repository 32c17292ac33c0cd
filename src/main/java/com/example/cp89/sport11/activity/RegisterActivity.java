/*
 * Runs the sign-up screen. On creation it asks the presenter for an image verification code and
 * fetches the server's SysConfig, whose geetest_enabled flag decides between two register paths.
 * With the flag at 1, the image-code row is hidden and a register tap goes through a Geetest
 * captcha dialog whose result is sent with the form. Otherwise the form is checked locally and
 * sent with the typed image code. On success, showLogin stores the returned tokens and asks for
 * user info; showUserInfo saves that info, posts refresh and login events and closes the screen.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.LoginBean;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.callback.LoginContract;
import com.example.cp89.sport11.eventbus.TokenEventbus;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.presenter.UserRequest;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the LoginContract.Callback for its UserRequest presenter, which is built with this
 * instance, so the presenter's results come back through showLogin, showMessage, showUserInfo and
 * dismissCaptchaDialog.
 */
public class RegisterActivity extends BaseActivity implements LoginContract.Callback {
    /**
     * Holds this same instance so the anonymous callbacks can pass it as a Context without writing
     * RegisterActivity.this.
     */
    private RegisterActivity activity;

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;

    /**
     * Created in onCreate and released in onDestroy; used both for the captcha dialog and for the
     * success and dismiss calls made from the presenter callbacks.
     */
    private GT3GeetestUtils geetestUtils;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    private UserRequest presenter;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_image_code)
    LinearLayout ll_image_code;
    @BindView(R.id.line)
    View line;

    // 1 表示开启极验验证
    private int geetestEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come first because initTitleBar and the request callbacks write to
        // barNormal, ivCode and the image-code row.
        ButterKnife.bind(this);
        activity = this;
        initTitleBar();
        initPresenter();
        geetestUtils = new GT3GeetestUtils(this);
        // Until this request succeeds, geetestEnabled stays at its default 0, so a register tap
        // takes the image-code path; on error it also stays 0.
        loadSysConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        geetestUtils.destory();
    }

    private void initTitleBar() {
        barNormal.setTitleText("注册");
    }

    private void initPresenter() {
        presenter = new UserRequest(this);
        // Fetches the first image code on entry; tapping ivCode asks for a fresh one through the
        // same call.
        presenter.requestValidateCode();
    }

    public void loadSysConfig() {
        // Posts an empty parameter map; on success the whole config is cached as JSON under the
        // "sys_config" preference key before the flag is read.
        ApiClient.request("SysConfig", new HashMap<String, String>(), SysConfigBean.class,
                this, new ApiCallback<SysConfigBean>() {
                    @Override
                    public void onSuccess(SysConfigBean sysConfigBean) {
                        PrefsHelper.getInstance(getApplicationContext()).putString("sys_config", JsonUtils.toJsonString(sysConfigBean));

                        geetestEnabled = sysConfigBean.getGeetest_enabled();
                        // Example: geetest_enabled 1 hides the image-code row and its divider; 0
                        // or any other value shows both, matching the branch in onViewClicked.
                        ll_image_code.setVisibility(sysConfigBean.getGeetest_enabled() == 1 ? View.GONE : View.VISIBLE);
                        line.setVisibility(sysConfigBean.getGeetest_enabled() == 1 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String message) {
                        a_2.error(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, null);
    }


    @Override
    public void showLogin(LoginBean loginBean) {
        // Shows the captcha success state and a toast, then stores the three tokens before
        // loadUserInfo is issued, so that request runs after they are saved; a null bean gets only
        // the toast.
        geetestUtils.showSuccessDialog();
        ToastUtils.showToast("注册成功");
        if (loginBean != null) {
            PrefsHelper.getInstance(activity).putString("token", loginBean.getToken());
            PrefsHelper.getInstance(activity).putString("loginKey", loginBean.getLoginKey());
            PrefsHelper.getInstance(activity).putString("im_token", loginBean.getIm_token());
            presenter.loadUserInfo();
        }
    }

    @Override
    public void dismissCaptchaDialog() {
        geetestUtils.dismissGeetestDialog();

    }

    @Override
    public void showMessage(String message) {
        // The presenter's message is used here as the image source for ivCode, loaded while
        // skipping the memory cache so a refreshed code is not shown from a cached copy.
        ImageLoader.loadImageSkipMemoryCache(activity, message, ivCode);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // Saves the user before posting, so subscribers of both events find it stored, and only
        // then closes the screen.
        UserManager.getInstance().saveUserInfo(bean);
        UserDataEventBus eventBus = new UserDataEventBus();
        eventBus.setRefresh(true);
        EventBus.getDefault().post(eventBus);
        TokenEventbus eventbus = new TokenEventbus();
        eventbus.setLogin(true);
        EventBus.getDefault().post(eventbus);
        finish();
    }

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Image-code path: checks account, password, confirmation and code in that order and stops at
     * the first failure with a toast; nickname may be empty. Example: account "a", passwords "x"
     * and "y", code "1234" passes the empty checks and fails on the mismatch.
     */
    private void register() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtils.showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showToast("登录密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etSurePassword.getText())) {
            ToastUtils.showToast("确认密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        if (!etPassword.getText().toString().equals(etSurePassword.getText().toString())) {
            ToastUtils.showToast("两次密码输入不同");
            return;
        }
        presenter.register(etAccount.getText().toString(), etPassword.getText().toString(), etNickname.getText().toString(), etCode.getText().toString());
    }


    /**
     * Runs on the captcha result, so each failed check first closes the dialog; the image code is
     * not required here and is sent as typed, with the captcha result added.
     */
    private void registerWithCaptcha(String captcha) {
        if (TextUtils.isEmpty(etAccount.getText())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("登录密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etSurePassword.getText())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("确认密码不能为空");
            return;
        }
        if (!etPassword.getText().toString().equals(etSurePassword.getText().toString())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("两次密码输入不同");
            return;
        }
        presenter.registerWithGeetest(etAccount.getText().toString(), etPassword.getText().toString(), etNickname.getText().toString(), etCode.getText().toString(), captcha);
    }


    /**
     * Repeats the form checks before any dialog exists, so a bad form never starts a captcha; only
     * then builds the config and starts the custom flow.
     */
    private void startGeetestVerify() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("登录密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etSurePassword.getText())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("确认密码不能为空");
            return;
        }
        if (!etPassword.getText().toString().equals(etSurePassword.getText().toString())) {
            dismissCaptchaDialog();
            ToastUtils.showToast("两次密码输入不同");
            return;
        }
        // Final so the button callback below can attach the server challenge to this same config
        // object.
        final GT3ConfigBean gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
//设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        // The same 10000 value is used for both the request timeout and the web view timeout.
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);
//设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onDialogResult(String result) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onDialogResult-->" + result);
                // The dialog result is the captcha data that registerWithGeetest sends along with
                // the form fields.
                registerWithCaptcha(result);
            }

            @Override
            public void onStatistics(String result) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onStatistics-->" + result);
            }

            @Override
            public void onClosed(int num) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onClosed-->" + num);
            }

            @Override
            public void onSuccess(String result) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onSuccess-->" + result);
            }

            @Override
            public void onFailed(GT3ErrorBean error_code) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onFailed-->" + error_code.toString());
            }

            @Override
            public void onDialogReady(String duration) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onDialogReady-->" + duration);
            }

            @Override
            public void onApi1Result(String userResponse) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onApi1Result-->" + userResponse);
            }

            @Override
            public void onApi2Result(String result) {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onApi2Result-->" + result);
            }

            @Override
            public void onButtonClick() {
                Log.e("TAG", "GT3BaseListener-->"
                        + "onButtonClick-->");
                // In this custom flow the app fetches the challenge itself: Captcha/GetCaptcha
                // returns a JSON string that must be set as the API1 JSON before getGeetest starts
                // the verification.
                ApiClient.request("Captcha", "GetCaptcha", new HashMap<String, String>(), String.class, getBaseActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        a_2.error(result);
                        JSONObject object = null;
                        try {
                            // If parsing fails, the exception is only printed and object stays
                            // null, which is then passed on unchanged.
                            object = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        gt3ConfigBean.setApi1Json(object);
                        // 开启验证
                        geetestUtils.getGeetest();
                    }

                    // On a failed challenge request getGeetest is never called, so the
                    // verification does not continue.
                    @Override
                    public void onError(int code, String message) {
                        a_2.error(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, null);
            }
        });
        // init must come before startCustomFlow; after that, the listener's onButtonClick drives
        // the rest of the flow.
        geetestUtils.init(gt3ConfigBean);
        geetestUtils.startCustomFlow();
    }

    @OnClick({R.id.iv_code, R.id.tv_register, R.id.tv_login, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                presenter.requestValidateCode();
                break;
            case R.id.tv_register:
                // Example: with geetestEnabled 1, tv_register opens the captcha; with 0, it
                // validates and submits directly.
                if (geetestEnabled == 1) {
                    startGeetestVerify();
                } else {
                    register();
                }
                break;
            case R.id.tv_login:
                finish();
                // Still starts the login screen from this activity, because finish only schedules
                // the close.
                LoginActivity.start(activity);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
