/*
 * Loads football match lists and schedules and manages followed matches, for one
 * FollowListContract.Callback. Every request goes through ApiClient.request with a string
 * parameter map and an anonymous ApiCallback. The two list loads can show the default loading view
 * before sending, and they hide the loading dialog on either outcome. The follow calls never touch
 * the loading dialog and report errors through view.showToast. Both list loads deliver to
 * showMatch, so the view gets a MatchBean the same way whichever list it asked for.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.FollowListBean;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.callback.FollowListContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MatchApi {
    private final FollowListContract.Callback view;

    public MatchApi(FollowListContract.Callback view) {
        this.view = view;
    }

    /**
     * isShowLoading lets a silent refresh skip the loading view. The response path hides the
     * dialog whatever this flag was.
     */
    public void loadMatches(boolean isShowLoading, int type) {
        if(isShowLoading){
            view.showDefaultLoading();
        }
        HashMap<String, String> mapParam = new HashMap<>();
        // The int type is sent as its decimal text, for example 1 becomes "1".
        mapParam.put("type", type+"");
        ApiClient.request("FBMatch", "List", mapParam, MatchBean.class, view.getHostActivity(), new ApiCallback<MatchBean>() {

            @Override
            public void onSuccess(MatchBean data) {
                view.hideLoadingDialog();
                view.showMatch(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                // Only this load passes the error text to the view as well as logging it;
                // loadSchedule just logs.
                view.showMessage(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }


    /**
     * date is sent exactly as given, and this method does no formatting or checking of it.
     */
    public void loadSchedule(String date, boolean isShowLoading) {
        if(isShowLoading){
            view.showDefaultLoading();
        }
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("date", date);
        ApiClient.request("FBMatch", "ScheduleList", mapParam, MatchBean.class, view.getHostActivity(), new ApiCallback<MatchBean>() {

            @Override
            public void onSuccess(MatchBean data) {
                view.hideLoadingDialog();
                view.showMatch(data);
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

    /**
     * Follow and cancel send the same id key but use different success methods, showWarning and
     * showNotice. That is how the view tells the two results apart.
     */
    public void follow(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        ApiClient.request("FBFollowApp", "Follow", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showWarning(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    public void cancelFollow(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        ApiClient.request("FBFollowApp", "CancleFollow", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                view.showNotice(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    /**
     * An empty map is sent. The TypeToken carries the List<FollowListBean> generic type so the
     * response can be parsed into the callback's list.
     */
    public void loadFollowList() {
        HashMap<String, String> mapParam = new HashMap<>();
        Type type = new TypeToken<List<FollowListBean>>() {}.getType();
        ApiClient.request("FBFollowApp", "List", mapParam, type, view.getHostActivity(), new ApiCallback<List<FollowListBean>>() {

            @Override
            public void onSuccess(List<FollowListBean> data) {
                view.showFollowList(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }
}
