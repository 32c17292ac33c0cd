/*
 * Loads the banner slides and the category list of the News module for one
 * ClassifyContract.Callback. Both requests send an empty map and describe the response as a typed
 * list with a TypeToken. Each hides the loading dialog on either outcome and hands its list to
 * showSlides or showClassifies.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ClassifyBean;
import com.example.cp89.sport11.bean.SlideBean;
import com.example.cp89.sport11.callback.ClassifyContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsSlideApi {

    private final ClassifyContract.Callback view;

    public NewsSlideApi(ClassifyContract.Callback view) {
        this.view = view;
    }

    public void loadSlides() {
        // The anonymous TypeToken subclass keeps the List<SlideBean> type argument at runtime,
        // which type erasure would otherwise drop, so the response can be parsed into beans.
        Type type = new TypeToken<List<SlideBean>>() {}.getType();
        ApiClient.request("News", "Slide", new HashMap<String, String>(), type, view.getHostActivity(), new ApiCallback<ArrayList<SlideBean>>() {

            @Override
            public void onSuccess(ArrayList<SlideBean> data) {
                view.hideLoadingDialog();
                view.showSlides(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                // Only a failed slide load is reported to the user through showToast; a failed
                // category load is just logged.
                view.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    public void loadClassifies() {
        Type type = new TypeToken<List<ClassifyBean>>() {}.getType();
        ApiClient.request("News", "Classify", new HashMap<String, String>(), type, view.getHostActivity(), new ApiCallback<ArrayList<ClassifyBean>>() {

            @Override
            public void onSuccess(ArrayList<ClassifyBean> data) {
                view.hideLoadingDialog();
                view.showClassifies(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }
}
