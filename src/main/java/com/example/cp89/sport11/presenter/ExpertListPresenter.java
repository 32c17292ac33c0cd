/*
 * Drives an expert list screen with two paged fetches of Expert/List and follow and unfollow
 * requests on User/FollowOn and User/FollowOff. Each request reports to the ExpertListContract
 * view. searchExperts and loadExperts differ only in the extra nickname key, and both feed
 * showExpertList. follow reports through showFollow and unfollow through updateFollow, though both
 * decode a FollowBean. Every answer hides the loading dialog and sends error text to a_2.b; none
 * of these methods shows that dialog itself.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.callback.ExpertListContract;

import java.util.HashMap;

public class ExpertListPresenter {

    /**
     * Screen that receives every result; its host Activity is passed with each request.
     */
    private final ExpertListContract.Callback view;

    public ExpertListPresenter(ExpertListContract.Callback view) {
        this.view = view;
    }

    public void searchExperts(String nickName,int pageIndex, int pageSize){
        HashMap<String, String> params = new HashMap<>();
        // Page numbers go out as decimal strings, so pageIndex 2 and pageSize 20 become "2" and
        // "20"; no range check is made here.
        params.put("pageIndex",pageIndex+"");
        params.put("pageSize",pageSize+"");
        // The nickname is sent as given. A null or empty value is not checked or dropped here, so
        // the key is always present in the map.
        params.put("nickname",nickName);
        ApiClient.request(
                "Expert",
                "List",
                params,
                ExpertListBean.class,
                view.getHostActivity(),
                new ApiCallback<ExpertListBean>() {
                    @Override
                    public void onSuccess(ExpertListBean bean) {
                        view.hideLoadingDialog();
                        view.showExpertList(bean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                null
        );
    }

    /**
     * Same Expert/List request as searchExperts but without the nickname key, so no nickname
     * filter is sent.
     */
    public void loadExperts(int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex",pageIndex+"");
        params.put("pageSize",pageSize+"");
        ApiClient.request(
                "Expert",
                "List",
                params,
                ExpertListBean.class,
                view.getHostActivity(),
                new ApiCallback<ExpertListBean>() {
                    @Override
                    public void onSuccess(ExpertListBean bean) {
                        view.hideLoadingDialog();
                        view.showExpertList(bean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                null
        );
    }

    /**
     * Sends userId to User/FollowOn. The decoded FollowBean goes to showFollow.
     */
    public void follow(String userId){
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);
        ApiClient.request(
                "User",
                "FollowOn",
                params,
                FollowBean.class,
                view.getHostActivity(),
                new ApiCallback<FollowBean>() {
                    @Override
                    public void onSuccess(FollowBean followBean) {
                        view.hideLoadingDialog();
                        view.showFollow(followBean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                null
        );
    }

    /**
     * Sends userId to User/FollowOff and decodes the same FollowBean type as follow. The answer
     * goes to updateFollow rather than showFollow, which keeps the two outcomes on separate view
     * methods.
     */
    public void unfollow(String userId){
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);
        ApiClient.request(
                "User",
                "FollowOff",
                params,
                FollowBean.class,
                view.getHostActivity(),
                new ApiCallback<FollowBean>() {
                    @Override
                    public void onSuccess(FollowBean followBean) {
                        view.hideLoadingDialog();
                        view.updateFollow(followBean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                null
        );
    }

}
