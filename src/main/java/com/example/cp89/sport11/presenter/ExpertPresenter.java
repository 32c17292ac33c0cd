/*
 * Loads an expert's profile from Expert/Detail and a paged list for that expert from
 * Recommend/Expert. It also follows or unfollows the expert through User/FollowOn and
 * User/FollowOff. Every answer is reported to the ExpertDetailContract view. The four requests
 * share no state here, so they can be issued in any order, and nothing in this class orders their
 * answers. Each callback hides the loading dialog and sends error text to a_2.b.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ExpertDtBean;
import com.example.cp89.sport11.bean.ExpertDtListBean;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.callback.ExpertDetailContract;

import java.util.HashMap;

public class ExpertPresenter {

    /**
     * Screen that receives every result; its host Activity is passed with each request.
     */
    private final ExpertDetailContract.Callback view;

    public ExpertPresenter(ExpertDetailContract.Callback view) {
        this.view = view;
    }

    /**
     * Sends userId alone to Expert/Detail. The ExpertDtBean goes to showExpertDetail.
     */
    public void loadExpertDetail(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);
        ApiClient.request(
                "Expert",
                "Detail",
                params,
                ExpertDtBean.class,
                view.getHostActivity(),
                new ApiCallback<ExpertDtBean>() {
                    @Override
                    public void onSuccess(ExpertDtBean bean) {
                        view.hideLoadingDialog();
                        view.showExpertDetail(bean);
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
     * Three keys go out: pageIndex and pageSize as decimal strings, plus userId. A call with (1,
     * 10, id) sends "1", "10" and id to Recommend/Expert. The result goes to showExpertDetailList.
     */
    public void loadExpertList(int pageIndex, int pageSize,String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex",pageIndex+"");
        params.put("pageSize",pageSize+"");
        params.put("userId",userId);
        ApiClient.request(
                "Recommend",
                "Expert",
                params,
                ExpertDtListBean.class,
                view.getHostActivity(),
                new ApiCallback<ExpertDtListBean>() {
                    @Override
                    public void onSuccess(ExpertDtListBean dtListBean) {
                        view.hideLoadingDialog();
                        view.showExpertDetailList(dtListBean);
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
     * Sends userId to User/FollowOn and passes the FollowBean to showFollow. It matches
     * ExpertListPresenter.follow request for request.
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
     * Sends userId to User/FollowOff. The answer goes to updateFollow, not showFollow, so the view
     * handles unfollow results separately.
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
