/*
 * Backs a user detail view with three requests to the User endpoints: load a user's detail by id,
 * and follow or unfollow that user. Each method builds a one-entry map and calls ApiClient.request
 * with the reply class and the host activity. Each callback hides the loading dialog before
 * handing the parsed bean to the view. Errors in all three only hide the dialog and pass the
 * message to a_2.log, so the user sees nothing when a request fails.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.UserDetailBean;
import com.example.cp89.sport11.callback.UserDetailContract;

import java.util.HashMap;

public class UserApi {

    private final UserDetailContract.Callback view;

    public UserApi(UserDetailContract.Callback view) {
        this.view = view;
    }

    /**
     * The detail request uses the key id, while the follow requests use userId, so the two must
     * not be swapped when building calls.
     */
    public void getUserDetail(String id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        ApiClient.request("User",
                "Detail",
                param,
                UserDetailBean.class ,
                view.getHostActivity(),
                new ApiCallback<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean mapUserDetail) {
                        view.hideLoadingDialog();
                        view.showUserDetail(mapUserDetail);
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
     * Sends the same FollowOn request as RecommendApi.followUser and reports success through
     * showFollow.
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

    /**
     * Sends FollowOff and reports success through updateFollow instead of showFollow, so the view
     * can treat the two changes differently.
     */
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
