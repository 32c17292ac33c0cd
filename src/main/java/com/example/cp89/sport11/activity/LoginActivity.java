/*
 * Signs a user in with account and password, checked either by an image code or by a Geetest
 * captcha, depending on a server setting loaded in loadSysConfig. The UserApi2 presenter runs the
 * requests and reports back through LoginViewContract.Callback: showMessage with an image-code
 * URL, then showLogin with tokens, then showUserInfo. After the user info is saved, loadRole
 * fetches the recommend switch, posts three EventBus events so other screens refresh, and closes
 * this screen. geetestEnabled starts at 0, so any login tap made before the config reply arrives
 * takes the image-code path.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.cp89.sport11.callback.LoginViewContract;
import com.example.cp89.sport11.eventbus.TokenEventbus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.presenter.UserApi2;
import com.example.cp89.sport11.utils.CaptchaHelper;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.geetest.sdk.GT3GeetestUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginViewContract.Callback {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.ll_image_code)
    LinearLayout ll_image_code;
    @BindView(R.id.line)
    View line;
    private LoginActivity activity;
    private UserApi2 presenter;
    private GT3GeetestUtils geetestUtils;
    /**
     * The value 1 selects captcha login; any other value, including the default 0 before the
     * config reply, selects image-code login.
     */
    private int geetestEnabled;
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;
        initView();
        initPresenter();
        // This must exist before any login tap, because showLogin and dismissCaptchaDialog call it.
        geetestUtils = new GT3GeetestUtils(this);
        loadSysConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper created in onCreate.
        geetestUtils.destory();
    }


    public void loadSysConfig() {
        Map<String, String> content = new HashMap<>();
        ApiClient.request("SysConfig", content, SysConfigBean.class, this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(final SysConfigBean obj) {
                // The whole config is cached as JSON under the key sys_config before its fields
                // are applied to the screen.
                PrefsHelper.getInstance(getApplicationContext()).putString("sys_config", JsonUtils.toJsonString(obj));
                geetestEnabled = obj.getGeetest_enabled();

                // With captcha on, the image-code row and its divider line are hidden; any other
                // value shows both.
                ll_image_code.setVisibility(obj.getGeetest_enabled() == 1 ? View.GONE : View.VISIBLE);

                line.setVisibility(obj.getGeetest_enabled() == 1 ? View.GONE : View.VISIBLE);

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                a_2.b(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    private void loginWithGeetest() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtils.showToast("用户名不能为空");
            return;
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showToast("登录密码不能为空");
            return;
        }

        // A new helper is made for each tap; its result string is passed to loginWithValidate as
        // the captcha token.
        CaptchaHelper captchaHelper = new CaptchaHelper(geetestUtils, this, new CaptchaHelper.VerifyCallback() {
            @Override
            public void onVerifyResult(String result) {
                loginWithValidate(result);

            }
        });
        captchaHelper.startCaptcha();
    }

    private void initView() {
        barNormal.setTitleText("登录");
        // The logo is loaded only when the configured URL is non-empty, otherwise the layout's own
        // image stays.
        if (!TextUtils.isEmpty(CommonUtils.getSysConfig(activity).getMobile_logo()))
            ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.getSysConfig(activity).getMobile_logo(), mIvLogo);
    }

    private void initPresenter() {
        presenter = new UserApi2(this);
        // Requests the first image code at startup; the image URL comes back through showMessage.
        presenter.getValidateCode();
    }


    @Override
    public void showLogin(LoginBean loginBean) {
        // The success dialog is shown even when loginBean is null; in that case no tokens are
        // saved and no user info is requested.
        geetestUtils.showSuccessDialog();
        if (loginBean != null) {
            a_2.a("IM_TOKEN:", loginBean.getIm_token());
            // All three tokens are stored under token, loginKey and im_token before user info is
            // requested.
            PrefsHelper.getInstance(activity).putString("token", loginBean.getToken());
            PrefsHelper.getInstance(activity).putString("loginKey", loginBean.getLoginKey());
            PrefsHelper.getInstance(activity).putString("im_token", loginBean.getIm_token());

            presenter.getUserInfo();
        }
    }

    @Override
    public void dismissCaptchaDialog() {
        geetestUtils.dismissGeetestDialog();
    }

    @Override
    public void showMessage(String msg) {
        // The message here is an image-code URL; skipping the memory cache lets a refreshed code
        // appear even when the URL is unchanged.
        ImageLoader.loadImageSkipMemoryCache(activity, msg, ivCode);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        UserManager.getInstance().saveUserInfo(userInfoBean);
        // Login finishes only after the role request, so the screen stays open until that reply
        // arrives.
        loadRole();
    }

    public void loadRole() {
        Map<String, String> content = new HashMap<>();
        ApiClient.request("SysConfig", "Role", content, SysConfigBean.class, this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean obj) {
                // On success the recommend switch is saved, then three events are posted in turn
                // (user data refresh, main page refresh, token change) before the screen closes.
                UserManager.getInstance().setShowRecommend(obj.getRecommend_enabled());
                ToastUtils.showToast("登录成功");
                UserDataEventBus eventBus = new UserDataEventBus();
                eventBus.setRefresh(true);
                EventBus.getDefault().post(eventBus);
                //通知刷新首页
                UpdateEventBus updateEventBus = new UpdateEventBus();
                updateEventBus.setRefreshPageType(UpdateEventBus.TYPE_MAIN);
                EventBus.getDefault().post(updateEventBus);
                //token发生变化，通知刷新
                TokenEventbus tokenEventbus = new TokenEventbus();
                tokenEventbus.setLogin(true);
                EventBus.getDefault().post(tokenEventbus);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure the screen stays open even though the tokens and user info have
                // already been saved.
                a_2.b(errorMessage);
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onComplete() {
            }
        }, null);

    }

    private void login() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtils.showToast("用户名不能为空");
            return;
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showToast("登录密码不能为空");
            return;
        } else if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        // Image-code path: all three fields must be non-empty before presenter.login runs.
        presenter.login(etAccount.getText().toString(), etPassword.getText().toString(), etCode.getText().toString());
    }

    private void loginWithValidate(String token) {
        // The fields are checked again because they can change while the captcha is on screen;
        // when one is empty, the captcha dialog is closed before returning.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtils.showToast("用户名不能为空");
            geetestUtils.dismissGeetestDialog();
            return;
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showToast("登录密码不能为空");
            geetestUtils.dismissGeetestDialog();
            return;
        }
        // etCode is passed as it stands, even though its row is hidden while captcha login is on.
        presenter.loginWithGeetest(etAccount.getText().toString(), etPassword.getText().toString(), etCode.getText().toString(), token);

    }

    @OnClick({R.id.ib_back, R.id.tv_login, R.id.tv_forget_pwd, R.id.tv_register, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_login:
                MobclickAgent.onEvent(this, "login");
                // The choice uses the config value cached in geetestEnabled at the moment of the
                // tap.
                if (geetestEnabled == 1)
                    loginWithGeetest();
                else
                    login();
                break;
            case R.id.tv_forget_pwd:
                BindPhoneActivity.start(this, "忘记密码");
                break;
            case R.id.tv_register:
                // Login is closed before registration opens, so going back from registration does
                // not return here.
                finish();
                RegisterActivity.start(activity);
                break;
            case R.id.iv_code:
                // Tapping the code image requests a fresh code, which arrives again through
                // showMessage.
                presenter.getValidateCode();
                break;
        }
    }
}
