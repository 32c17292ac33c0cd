/*
 * Base activity for screens that change account data through the server. Each method puts string
 * parameters into a map and sends them with ApiClient.request to the "User" module. Success and
 * failure come back through ApiCallback, and every error path shows the message as a toast and
 * passes it to a_2.b. Results reach subclasses through the abstract onModifySuccess and the
 * overridable onSmsVerified. The SMS-sending methods also take a Geetest result JSON and the
 * Geetest helper, whose dialog is closed with either a success display or a dismiss once the
 * server answers.
 */
package com.example.cp89.sport11.activity;

import android.text.TextUtils;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.utils.UserManager;
import com.geetest.sdk.GT3GeetestUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ModifyUserinfoActivity extends BaseActivity {
    /**
     * Codes passed as type to modifyInfo and sent as their decimal strings; 3 and 5 have no name
     * here.
     */
    public static int TYPE_NICKNAME = 1;
    public static int TYPE_GENDER = 2;
    public static int TYPE_SIGNATURE = 4;
    public static int TYPE_BIRTHDAY = 6;
    public static int TYPE_HEIGHT = 7;
    public static int TYPE_WEIGHT = 8;

    /**
     * Sends an empty other value, e.g. modifyInfo(TYPE_NICKNAME, "Tom") posts type "1", value
     * "Tom", other "".
     */
    public void modifyInfo(int type, String value) {
        modifyInfo(type, value, "");
    }

    /**
     * 修改个人信息
     *
     * @param type  类型
     * @param value 新值
     */
    public void modifyInfo(int type, String value, String other) {
        // When not logged in it opens login and returns before any loading dialog or request, so
        // onModifySuccess is not called.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(this);
            return;
        }
        showDefaultLoading();
        HashMap params = new HashMap();
        // type + "" turns the int into its decimal string, e.g. TYPE_HEIGHT becomes "7".
        params.put("type", type + "");
        params.put("value", value);
        params.put("other", other);
        ApiClient.request("User", "ModifyUserInfo", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String userInfoEntity) {
                // The loading dialog is hidden before the subclass hook runs, and it is hidden on
                // the error path too.
                hideLoadingDialog();
                onModifySuccess(userInfoEntity);
            }

            @Override
            public void onError(int i, String s) {
                hideLoadingDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String mobile, String verifyCode, String password) {
        // No login check here; the request carries the mobile number and SMS code alongside the
        // new password.
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sms", verifyCode);
        params.put("password", password);
        ApiClient.request("User", "ModifyPassword", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String string) {
                hideLoadingDialog();
                onModifySuccess(string);
            }

            @Override
            public void onError(int i, String s) {
                hideLoadingDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号码
     */
    public void sendSms(String mobile, String geetestResult, GT3GeetestUtils gt3GeetestUtils) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Geetest fields are added only when a result is given, so a null or empty result sends
        // just the mobile. If parsing fails or a key is absent, the JSONException is printed and
        // the request still goes out with whatever fields were put before the failure.
        if (!TextUtils.isEmpty(geetestResult)) {
            try {
                JSONObject jsonObject = new JSONObject(geetestResult);
                params.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
                params.put("geetest_seccode", jsonObject.getString("geetest_seccode"));
                params.put("geetest_validate", jsonObject.getString("geetest_validate"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiClient.request("User", "SendSms", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String string) {
                // The Geetest flow ends either way: the success dialog here, or a dismiss on
                // error.
                gt3GeetestUtils.showSuccessDialog();
                showToast("验证码发送成功");
            }

            @Override
            public void onError(int i, String s) {
                gt3GeetestUtils.dismissGeetestDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号码
     */
    public void sendSmsForPassword(String mobile, String geetestResult, GT3GeetestUtils gt3GeetestUtils) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(geetestResult)) {
            try {
                JSONObject jsonObject = new JSONObject(geetestResult);
                params.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
                params.put("geetest_seccode", jsonObject.getString("geetest_seccode"));
                params.put("geetest_validate", jsonObject.getString("geetest_validate"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiClient.request("User", "SendSmsModifyPassword", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String string) {
                gt3GeetestUtils.showSuccessDialog();
                // Unlike sendSms, this one also hides the loading dialog on both paths.
                hideLoadingDialog();
                showToast("验证码发送成功");
            }

            @Override
            public void onError(int i, String s) {
                gt3GeetestUtils.dismissGeetestDialog();
                hideLoadingDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * Carries only the Geetest fields, so when the result is null or empty the parameter map is
     * sent empty.
     */
    public void sendSmsForAuthorization(String geetestResult, GT3GeetestUtils gt3GeetestUtils) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(geetestResult)) {
            try {
                JSONObject jsonObject = new JSONObject(geetestResult);
                params.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
                params.put("geetest_seccode", jsonObject.getString("geetest_seccode"));
                params.put("geetest_validate", jsonObject.getString("geetest_validate"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiClient.request("User", "SendSmsAuthorization", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String string) {
                // The success path leaves the loading dialog as it is, while the error path below
                // hides it.
                gt3GeetestUtils.showSuccessDialog();
                showToast("验证码发送成功");
            }

            @Override
            public void onError(int i, String s) {
                gt3GeetestUtils.dismissGeetestDialog();
                hideLoadingDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * Sends only the code, with no mobile, and shows the loading dialog before the request;
     * success calls onSmsVerified.
     */
    public void verifySms(String verifyCode) {
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("sms", verifyCode);
        ApiClient.request("User", "SmsVerify", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String string) {
                hideLoadingDialog();
                onSmsVerified();
            }

            @Override
            public void onError(int i, String s) {
                hideLoadingDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * Shows no loading dialog of its own; on success it calls onSmsVerified without hiding one,
     * and on error it hides it.
     */
    public void checkSms(String mobile, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sms", verifyCode);
        ApiClient.request("User", "SmsCheck", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String string) {
                onSmsVerified();
            }

            @Override
            public void onError(int i, String s) {
                hideLoadingDialog();
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * Empty by default; subclasses override it to continue after verifySms or checkSms succeeds.
     */
    public void onSmsVerified() {
    }

    /**
     * Receives the server's response string from modifyInfo or modifyPassword after the loading
     * dialog is hidden.
     */
    public abstract void onModifySuccess(String string);
}
