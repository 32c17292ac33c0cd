// Stands in for the Geetest GT3 captcha SDK's GT3ConfigBean (com.geetest.sdk). Keeps the listener
// and the API1 JSON; the dialog settings (pattern, touch, language, timeouts) have no effect here.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {

    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
    }

    public void setLang(String lang) {
    }

    public void setTimeout(int timeout) {
    }

    public void setWebviewTimeout(int timeout) {
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    public JSONObject getApi1Json() {
        return api1Json;
    }
}
