/*
 * startCaptcha builds a GT3ConfigBean, registers a listener, then calls init and startCustomFlow;
 * nothing is fetched until the user presses the captcha button. The listener's onButtonClick
 * requests captcha data through ApiClient, stores the parsed JSON in the same config bean and only
 * then calls getGeetest, so the bean changed there must be the one passed to init. The three
 * constructor arguments are kept for the helper's whole life and are used from the listener
 * callbacks.
 */
package com.example.cp89.sport11.utils;

import android.app.Activity;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Runs the Geetest captcha: on the button click the API1 JSON is fetched from Captcha/GetCaptcha
 * and verification starts; the dialog result (JSON text with geetest_challenge, geetest_validate
 * and geetest_seccode) goes to the VerifyCallback.
 */
public class CaptchaHelper {

    public interface VerifyCallback {
        void onVerifyResult(String result);
    }

    private final GT3GeetestUtils geetestUtils;
    private final Activity activity;
    private final VerifyCallback callback;

    public CaptchaHelper(GT3GeetestUtils geetestUtils, Activity activity, VerifyCallback callback) {
        this.geetestUtils = geetestUtils;
        this.activity = activity;
        this.callback = callback;
    }

    public void startCaptcha() {
        final GT3ConfigBean configBean = new GT3ConfigBean();
        // The settings are fixed: pattern 1, no dismissal on an outside touch, a null language,
        // and 10000 ms timeouts for both the request and the web view.
        configBean.setPattern(1);
        configBean.setCanceledOnTouchOutside(false);
        configBean.setLang(null);
        configBean.setTimeout(10000);
        configBean.setWebviewTimeout(10000);
        configBean.setListener(new GT3Listener() {
            @Override
            public void onButtonClick() {
                ApiClient.request("Captcha", "GetCaptcha", new HashMap<String, String>(), String.class, activity, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        configBean.setApi1Json(object);
                        geetestUtils.getGeetest();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // After a failed request getGeetest is not called, so verification does
                        // not go on; the message is passed to a_2.b.
                        a_2.b(msg);
                    }
                }, null);
            }

            @Override
            public void onDialogResult(String result) {
                callback.onVerifyResult(result);
            }
        });
        geetestUtils.init(configBean);
        geetestUtils.startCustomFlow();
    }
}
