/*
 * Startup screen. It calls the info endpoint to learn the API base URL and version limits. It then
 * configures ApiClient, fetches a visitor id if none is stored, loads system config, and decides
 * whether to offer an update before moving on to MainActivity. checkUpdate is the entry point from
 * onCreate. On a request error it retries up to three times with a 500 ms delay, then shows a
 * dialog that either restarts the same flow or kills the process. openMainAfterAgreement opens
 * MainActivity after a one-second Timer, but only once the stored agreement flag is set. onDestroy
 * cancels pending update-checker tasks and the timer.
 */
package com.example.cp89.sport11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.bean.UpdateBean;
import com.example.cp89.sport11.utils.AppVersionUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.StringUtils;
import com.example.cp89.sport11.views.dialog.AgreementDialog;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    /**
     * Set in openMainAfterAgreement and cancelled in onDestroy, so a pending launch of
     * MainActivity is dropped if the splash is destroyed first.
     */
    Timer timer;
    // 获取配置失败时的重试次数
    int retryCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.checkUpdate();
    }
    
    /**
     * Saves the whole config as JSON under "sys_config", starts RongIMClient with the app key from
     * the response, and sets the push config. It is started right after fetchVisitorId, and
     * nothing orders the two requests.
     */
    public void loadSysConfig() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("SysConfig", params, SysConfigBean.class, this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean data) {
                PrefsHelper.getInstance(SplashActivity.this.getApplicationContext()).putString("sys_config", JsonUtils.toJsonString(data));
                RongIMClient.init(SplashActivity.this.getApplicationContext(), data.getIm_app_key());

                // 开启华为推送与FCM推送
                RongPushClient.setPushConfig(new PushConfig.Builder()
                        .enableHWPush(true)
                        .enableFCM(true).build());

            }

            @Override
            public void onError(int code, String msg) {
                a_2.b(msg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Saves the returned id under "visitor_id" and then sets ApiClient's base URL to the value
     * passed in. Called only when no id is stored yet.
     */
    public void fetchVisitorId(String baseUrl) {
        HashMap<String, String> params = new HashMap<>();

        ApiClient.request("User", "VisitorId", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                PrefsHelper.getInstance(SplashActivity.this).putString("visitor_id", data);
                ApiClient.setBaseUrl(baseUrl);
            }

            @Override
            public void onError(int code, String msg) {
                a_2.b(msg);
            }

            @Override
            public void onComplete() {

            }
        }, null);

    }

    public void checkUpdate() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("info", params, UpdateBean.class, this, new ApiCallback<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean data) {
                if (data == null) {
                    showErrorDialog("网络连接异常，请重试！");
                    return;
                }
                // Both limits are compared as integers with the installed app's versionCode.
                int andoirdVer = Integer.valueOf(data.getAndroid_version());
                int andoirdLowVer = Integer.valueOf(data.getAndroidLowVersion());
                int currentVersionCode = AppVersionUtils.getVersionCode(SplashActivity.this);
                String baseUrl = data.getApp_api_url();

                // When the URL is empty, the error dialog is shown and nothing else is configured
                // or requested.
                if (StringUtils.isEmpty(baseUrl)) {
                    showErrorDialog("网络连接异常，请重试！");
                    return;
                } else {
                    // Example: a URL ending in "api" becomes "api/", and one already ending in "/"
                    // is kept as is.
                    if (!baseUrl.endsWith("/")) {
                        baseUrl = baseUrl + "/";
                    }
                    MyApplication.getInstance().baseUrl = baseUrl;
                }
                String visitorId = PrefsHelper.getInstance(SplashActivity.this).getString("visitor_id");

                MyApplication.getInstance().setBaseUrlBean(data);
                // The base URL is set before the visitor-id and config requests below are issued.
                ApiClient.setBaseUrl(baseUrl);

                if (TextUtils.isEmpty(visitorId)) {
                    fetchVisitorId(baseUrl);
                }
                loadSysConfig();

                // Example: with versionCode 10, android_version 12 and low version 11, the update
                // path is taken, and 10 < 11 forces it. With a low version of 9, the update is
                // optional and cancelling continues to MainActivity. If the URL is empty or does
                // not end in "apk", MainActivity opens even on an older version.
                if (currentVersionCode >= andoirdVer) {
                    openMainAfterAgreement();
                } else {
                    String androidUrl = data.getAndroid_wgt_url();

                    if (!StringUtils.isEmpty(androidUrl) && androidUrl.endsWith("apk")) {
                        if (currentVersionCode < andoirdLowVer) {
                            // 低于最低版本，强制更新
                            com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance()
                                    .downloadOnly(com.allenliu.versionchecklib.v2.builder.UIData.create().setDownloadUrl(data.getAndroid_wgt_url()).setTitle("提示").setContent("有新版本可以更新"))
                                    .setForceUpdateListener(() -> noOp())
                                    .setForceRedownload(true)
                                    .executeMission(SplashActivity.this);
                        }
                        else {
                            com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance()
                                    .downloadOnly(com.allenliu.versionchecklib.v2.builder.UIData.create().setDownloadUrl(data.getAndroid_wgt_url()).setTitle("提示").setContent("有新版本可以更新"))
                                    .setOnCancelListener(new com.allenliu.versionchecklib.callback.OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            openMainAfterAgreement();
                                        }
                                    })
                                    .setForceRedownload(true)
                                    .executeMission(SplashActivity.this);
                        }

                    }
                    else {
                        openMainAfterAgreement();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                // Retries while retryCount is 0, 1 or 2, so the fourth failure in a row shows the
                // dialog. ApiClient is reset before each retry.
                if (retryCount < 3) {
                    retryCount++;
                    ApiClient.reset();

                    new Handler().postDelayed(this::retryCheckUpdate, 500);
                } else {
                    retryCount = 0;
                    showErrorDialog(msg);
                }

            }
            // Calls the outer checkUpdate, which builds a new callback. retryCount lives on the
            // activity, so the count carries across callbacks.
            private void retryCheckUpdate() {
                checkUpdate();
            }

            private void noOp() {
            }


            @Override
            public void onComplete() {

            }
        }, null);

    }

    public void openMainAfterAgreement() {
        // The agreement flag defaults to false, so a first launch always shows the agreement
        // dialog before MainActivity.
        Boolean isAgreed = PrefsHelper.getInstance(this).getBoolean("IS_AGREE_AGREEMENT", false);

        if (isAgreed) {
            timer = new Timer();
            // After 1000 ms it starts MainActivity, finishes the splash and cancels this task, so
            // it runs once.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                    cancel();
                }
            }, 1 * 1000);

        } else {
            // Agreeing saves the flag so later launches skip the dialog. Disagreeing finishes the
            // splash without opening MainActivity.
            new AgreementDialog(this, new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    PrefsHelper.getInstance(SplashActivity.this).putBoolean("IS_AGREE_AGREEMENT", true);

                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                            cancel();
                        }
                    }, 1 * 1000);

                }

                @Override
                public void onDisagree() {
                    finish();
                }
            }).show();

        }

    }

    /**
     * The dialog cannot be cancelled, so the user must choose retry or exit. A message that
     * StringUtils.isEmptyJson flags is replaced with generic text. Any exception from building or
     * showing the dialog is caught and only printed.
     */
    private void showErrorDialog(String msg) {
        try{
            new MaterialDialog.Builder(this)
                    .content(StringUtils.isEmptyJson(msg) ? "当前访问网络有问题，请检查重试" : msg)
                    .positiveText("重试")
                    .cancelable(false)
                    .onPositive(this::retryLoad)
                    .negativeText("退出程序")
                    .onNegative(this::exitApp)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets ApiClient, then runs checkUpdate again from the start.
     */
    private void retryLoad(MaterialDialog dialog, DialogAction which) {
        ApiClient.reset();

        checkUpdate();
    }

    /**
     * Finishes the splash, then kills the app's own process, with System.exit following.
     */
    private void exitApp(MaterialDialog dialog, DialogAction which) {
        this.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending update-checker missions and the timer before the activity goes away.
        // Nulling the timer makes a repeat call skip the cancel.
        com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance().cancelAllMission();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
