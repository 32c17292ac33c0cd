/*
 * Sends user feedback and fetches the list of feedback categories through the User module, for one
 * FeedbackContract.Callback. Each method builds its string parameters and starts
 * ApiClient.request. An anonymous ApiCallback then hides the loading dialog and either hands the
 * parsed result to the view or logs the error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.bean.FaceBackTypeBean;
import com.example.cp89.sport11.bean.FeedbackBean;
import com.example.cp89.sport11.callback.FeedbackContract;
import com.example.cp89.sport11.utils.AppVersionUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class FeedbackApi {

    private final FeedbackContract.Callback view;

    public FeedbackApi(FeedbackContract.Callback view) {
        this.view = view;
    }

    /**
     * Besides the text and the type chosen by the user, the request carries the system version and
     * the app version, read with the application instance as context. The caller never supplies
     * these two values.
     */
    public void submitFeedback(String content, String feedbackType) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("content", content);
        mapParam.put("systemVersion", AppVersionUtils.getSystemVersion());
        mapParam.put("appVersion", AppVersionUtils.getAppVersion(MyApplication.getInstance()));
        mapParam.put("type", feedbackType);
        ApiClient.request("User", "Feedback", mapParam, FeedbackBean.class, view.getHostActivity(), new ApiCallback<FeedbackBean>() {

            @Override
            public void onSuccess(FeedbackBean data) {
                view.hideLoadingDialog();
                view.showFeedback(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                // A failed submit calls no view method and shows no toast, so showFeedback is the
                // only result the view can receive.
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    public void loadFeedbackTypes() {
        // No parameters are needed, so an empty map is sent. The anonymous TypeToken subclass
        // keeps the List<FaceBackTypeBean> type argument at runtime, which a class literal cannot
        // express, so the response can be parsed into a typed list.
        ApiClient.request("User", "FeedbackType", new HashMap<String, String>(), new TypeToken<List<FaceBackTypeBean>>() {}.getType(), view.getHostActivity(), new ApiCallback<List<FaceBackTypeBean>>() {

            @Override
            public void onSuccess(List<FaceBackTypeBean> datas) {
                view.hideLoadingDialog();
                view.showFaceBackTypes(datas);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }
}
