// Stands in for the Geetest GT3 captcha SDK's GT3GeetestUtils (com.geetest.sdk). There is no
// captcha dialog: startCustomFlow() reports the button click, and getGeetest() passes at once,
// handing onDialogResult the result JSON (geetest_challenge from the API1 JSON's challenge,
// geetest_validate, geetest_seccode), so the flows behind the captcha go on.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {

    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        if (config != null && config.getListener() != null) {
            config.getListener().onButtonClick();
        }
    }

    public void getGeetest() {
        if (config == null || config.getListener() == null) {
            return;
        }
        JSONObject api1 = config.getApi1Json();
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", api1 == null ? "" : api1.optString("challenge"));
            result.put("geetest_validate", "stub-validate");
            result.put("geetest_seccode", "stub-seccode");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        config.getListener().onDialogResult(result.toString());
    }

    public void showSuccessDialog() {
    }

    public void dismissGeetestDialog() {
    }

    public void destory() {
    }
}
