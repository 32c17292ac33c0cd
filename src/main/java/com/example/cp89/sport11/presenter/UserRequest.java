/*
 * Handles account requests: registration with or without Geetest captcha fields, building the
 * validate-code address, and loading the user profile. Registration and profile loads go through
 * ApiClient.request and report to the LoginContract.Callback set at construction. On failure they
 * hide the loading dialog, show a toast and pass the text to a_2.b. Both register methods call the
 * same User/Register action and differ only in the extra captcha fields and in dismissing the
 * captcha dialog on error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.LoginBean;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.callback.LoginContract;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRequest {
    private final LoginContract.Callback view;

    public UserRequest(LoginContract.Callback view) {
        this.view = view;
    }

    /**
     * Shows the loading indicator before building the map, so every exit through either callback
     * must hide it, which both do. The map has four keys: userName, password, validateCode and
     * nickname.
     */
    public void register(String user, String pwd, String nickname, String validate) {
        view.showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", user);
        params.put("password", pwd);
        params.put("validateCode", validate);
        params.put("nickname", nickname);
        ApiClient.request("User", "Register", params, LoginBean.class,
                view.getHostActivity(), new ApiCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean result) {
                        view.hideLoadingDialog();
                        view.showLogin(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        view.showToast(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Sends the same four keys as register, plus three geetest_ fields read from the geetest JSON
     * string.
     */
    public void registerWithGeetest(String user, String pwd, String nickname, String validate, String geetest) {
        view.showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", user);
        params.put("password", pwd);
        params.put("validateCode", validate);
        params.put("nickname", nickname);
        // If geetest is not valid JSON or lacks one of the three keys, the JSONException is caught
        // and printed. The request is still sent with whichever geetest_ fields were added before
        // the failure, which is none when parsing itself fails.
        try {
            JSONObject jsonObject = new JSONObject(geetest);
            params.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
            params.put("geetest_seccode", jsonObject.getString("geetest_seccode"));
            params.put("geetest_validate", jsonObject.getString("geetest_validate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request("User", "Register", params, LoginBean.class,
                view.getHostActivity(), new ApiCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean result) {
                        view.hideLoadingDialog();
                        view.showLogin(result);
                    }

                    // Only this error path calls dismissCaptchaDialog, and it does so before hiding
                    // the dialog.
                    @Override
                    public void onError(int messageCode, String error) {
                        view.dismissCaptchaDialog();
                        view.hideLoadingDialog();
                        view.showToast(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Does not use ApiClient.request. It only builds the address string for User/ValidateCode from
     * an empty map and passes it to showMessage, so there is no callback, no loading dialog and no
     * error path here.
     */
    public void requestValidateCode() {
        HashMap<String, String> params = new HashMap<>();
        String result = ApiClient.buildUrl("User", "ValidateCode", params);
        view.showMessage(result);
    }

    /**
     * Sends an empty map. hideLoadingDialog runs on both outcomes, although this method shows no
     * indicator itself.
     */
    public void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("User", "UserInfo", params, UserInfoBean.class, view.getHostActivity(), new ApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                view.hideLoadingDialog();
                view.showUserInfo(result);
            }

            @Override
            public void onError(int messageCode, String error) {
                view.hideLoadingDialog();
                view.showToast(error);
                a_2.b(error);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }
}
