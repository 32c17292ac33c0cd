/*
 * Backs a recommendation detail view with four requests that share one view: load the detail,
 * spend points on it through UseScore, and follow or unfollow a user. Each method builds a
 * one-entry parameter map and calls ApiClient.request with the reply type and host activity. In
 * its callback it hides the loading dialog before passing the result on. UseScore is the only one
 * whose error also reaches the user as a toast; the others only pass the message to a_2.log.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.RecommendDtBean;
import com.example.cp89.sport11.callback.RecommendDetailContract;

import java.util.HashMap;

public class RecommendApi {
    private final RecommendDetailContract.Callback view;

    public RecommendApi(RecommendDetailContract.Callback view) {
        this.view = view;
    }

    /**
     * The id goes under the key id; no null or empty check is made here.
     */
    public void getRecommendDetail(String id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        ApiClient.request("Recommend",
                "Detail",
                param,
                RecommendDtBean.class,
                view.getHostActivity(),
                new ApiCallback<RecommendDtBean>() {
                    @Override
                    public void onSuccess(RecommendDtBean recommendDtBean) {
                        view.hideLoadingDialog();
                        view.showRecommendDetail(recommendDtBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * The reply is parsed as a plain String and passed straight to showMessage, so whatever text
     * the endpoint returns on success is what the view shows.
     */
    public void useScore(String id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        ApiClient.request("Recommend",
                "UseScore",
                param,
                String.class,
                view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        view.hideLoadingDialog();
                        view.showMessage(msg);
                    }

                    // A refusal, such as too few points, is shown to the user.
                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        view.showToast(msg);
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Follow and unfollow send the same userId key and both parse a FollowBean. They differ only
     * in the action name, FollowOn or FollowOff, and in which view method receives the result.
     */
    public void followUser(String userId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        ApiClient.request("User",
                "FollowOn",
                param,
                FollowBean.class,
                view.getHostActivity(),
                new ApiCallback<FollowBean>() {
                    @Override
                    public void onSuccess(FollowBean followBean) {
                        view.hideLoadingDialog();
                        // A successful follow goes to showFollow, while unfollowUser reports
                        // through updateFollow, so the view needs both methods to track the two
                        // changes.
                        view.showFollow(followBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    public void unfollowUser(String userId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        ApiClient.request("User",
                "FollowOff",
                param,
                FollowBean.class,
                view.getHostActivity(),
                new ApiCallback<FollowBean>() {
                    @Override
                    public void onSuccess(FollowBean followBean) {
                        view.hideLoadingDialog();
                        view.updateFollow(followBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
