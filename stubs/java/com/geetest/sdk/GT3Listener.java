// Stands in for the Geetest GT3 captcha SDK's GT3Listener (com.geetest.sdk): the callbacks the code
// overrides, each doing nothing unless overridden.
package com.geetest.sdk;

public abstract class GT3Listener {

    public void onButtonClick() {
    }

    public void onDialogResult(String result) {
    }

    public void onDialogReady(String duration) {
    }

    public void onApi1Result(String result) {
    }

    public void onApi2Result(String result) {
    }

    public void onStatistics(String result) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }

    public void onClosed(int num) {
    }
}
