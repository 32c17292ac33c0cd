/*
 * Sends four paged list requests for experts and recommendations, each through ApiClient.request
 * with the bean class to parse into and the view's host activity. Every request carries an
 * anonymous ApiCallback. On success it hides the view's loading dialog, then passes the parsed
 * bean to one of the view's show methods. On error it hides the dialog and hands the message to
 * a_2.log, without showing it to the user. The only state is the view given to the constructor,
 * which all four methods share.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.bean.RecommendMatchBean;
import com.example.cp89.sport11.callback.RecommendContract;

import java.util.HashMap;

public class ExpertRecommendApi {
    /**
     * Receives every result from this object's requests and supplies the host activity sent with
     * each request; getHostActivity is read again on every call rather than cached.
     */
    private final RecommendContract.Callback view;

    public ExpertRecommendApi(RecommendContract.Callback view) {
        this.view = view;
    }

    /**
     * Integers become strings by concatenation, so pageIndex 2 and pageSize 20 are sent as "2" and
     * "20". No range check is made, so zero or a negative page goes out unchanged.
     */
    public void getExpertList(int pageIndex, int pageSize) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pageIndex", pageIndex+"");
        param.put("pageSize", pageSize+"");
        ApiClient.request("Expert",
                "List",
                param,
                ExpertListBean.class,
                view.getHostActivity(),
                new ApiCallback<ExpertListBean>() {
                    @Override
                    public void onSuccess(ExpertListBean expertListBean) {
                        // The dialog is hidden before the list is handed over, so the view is out
                        // of its loading state when it draws the result.
                        view.hideLoadingDialog();
                        view.showExpertList(expertListBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        // Hiding the dialog here too keeps a failed request from leaving the view
                        // in a loading state; the message is only passed to a_2.log and the view
                        // gets no show call.
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Same paging as getExpertList plus a type filter sent as its decimal string, so type 1
     * becomes "1".
     */
    public void getRecommendList(int type, int pageIndex, int pageSize) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type + "");
        param.put("pageIndex", pageIndex+"");
        param.put("pageSize", pageSize+"");
        ApiClient.request("Recommend",
                "List",
                param,
                RecommendListBean.class,
                view.getHostActivity(),
                new ApiCallback<RecommendListBean>() {
                    @Override
                    public void onSuccess(RecommendListBean recommendListBean) {
                        view.hideLoadingDialog();
                        view.showRecommendList(recommendListBean);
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

    public void getRecommendMatchList(int type, int pageIndex, int pageSize) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type+"");
        param.put("pageIndex", pageIndex+"");
        param.put("pageSize", pageSize+"");
        // Uses the MatchList action and parses into RecommendMatchBean, so its result goes to
        // showRecommendMatch rather than showRecommendList.
        ApiClient.request("Recommend",
                "MatchList",
                param,
                RecommendMatchBean.class,
                view.getHostActivity(),
                new ApiCallback<RecommendMatchBean>() {
                    @Override
                    public void onSuccess(RecommendMatchBean recommendMatchBean) {
                        view.hideLoadingDialog();
                        view.showRecommendMatch(recommendMatchBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },null);
    }

    /**
     * Parses into the same RecommendListBean and calls the same showRecommendList as
     * getRecommendList, so the view cannot tell from the callback which of the two requests
     * produced the list.
     */
    public void getConcernList(int type, int pageIndex, int pageSize) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type+"");
        param.put("pageIndex", pageIndex+"");
        param.put("pageSize", pageSize+"");
        ApiClient.request("Recommend",
                "ConcernList",
                param,
                RecommendListBean.class,
                view.getHostActivity(),
                new ApiCallback<RecommendListBean>() {
                    @Override
                    public void onSuccess(RecommendListBean recommendListBean) {
                        view.hideLoadingDialog();
                        view.showRecommendList(recommendListBean);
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
