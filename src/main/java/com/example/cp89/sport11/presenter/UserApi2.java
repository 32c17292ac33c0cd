/*
 * Handles sign-in and account data for a LoginViewContract.Callback: a plain login with an image
 * code, a login that also carries captcha verification fields, a validate-code URL, and user info.
 * Both login methods post to "User"/"Login" with the same base fields and deliver a LoginBean to
 * showLogin. Failures hide the loading dialog, show a toast and pass the message to a_2.error, and
 * the captcha flow also dismisses the captcha dialog on error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.LoginBean;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.callback.LoginViewContract;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi2 {

    private final LoginViewContract.Callback view;

    public UserApi2(LoginViewContract.Callback view) {
        this.view = view;
    }

    public void login(String userName, String password, String imgCode) {
        // The loading dialog goes up before the request, and both callbacks take it down.
        view.showDefaultLoading();
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("userName", userName);
        paramMaps.put("password", password);
        paramMaps.put("validateCode", imgCode);
        // isApp is always the string "true" on both login paths.
        paramMaps.put("isApp", "true");
        ApiClient.request("User", "Login", paramMaps, LoginBean.class,
                view.getHostActivity(), new ApiCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        view.hideLoadingDialog();
                        view.showLogin(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    public void loginWithGeetest(String userName, String password, String validateCode,
                                 String geetestResult) {
        view.showDefaultLoading();
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("userName", userName);
        paramMaps.put("password", password);
        paramMaps.put("validateCode", validateCode);
        paramMaps.put("isApp", "true");
        // copy the captcha verification fields into the login request
        try {
            // If geetestResult is not valid JSON or lacks a key, the JSONException is caught and
            // printed. The request still goes out with only the fields copied before the failure,
            // which are copied in the order challenge, seccode, validate.
            JSONObject object = new JSONObject(geetestResult);
            paramMaps.put("geetest_challenge", object.getString("geetest_challenge"));
            paramMaps.put("geetest_seccode", object.getString("geetest_seccode"));
            paramMaps.put("geetest_validate", object.getString("geetest_validate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("User", "Login", paramMaps, LoginBean.class,
                view.getHostActivity(), new ApiCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        view.hideLoadingDialog();
                        view.showLogin(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // On failure the captcha dialog is closed before the loading dialog, so
                        // neither stays on screen after a failed attempt.
                        view.dismissCaptchaDialog();
                        view.hideLoadingDialog();
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * No request is made here. buildUrl builds the validate-code address from an empty map, and
     * the resulting URL string itself goes to showMessage.
     */
    public void getValidateCode() {
        HashMap<String, String> paramMaps = new HashMap<>();
        String code = ApiClient.buildUrl("User", "ValidateCode", paramMaps);
        view.showMessage(code);
    }


    /**
     * Sends an empty map, passes the decoded UserInfoBean to showUserInfo, and shows failures as a
     * toast.
     */
    public void getUserInfo() {
        HashMap<String, String> paramMaps = new HashMap<>();
        ApiClient.request("User", "UserInfo", paramMaps, UserInfoBean.class,
                view.getHostActivity(), new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        view.hideLoadingDialog();
                        view.showUserInfo(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
