/*
 * Backs a ranking view with two requests: one lists the available publication times from FBRanking
 * QueryPubTimeList, and the other loads the FBFifaManList ranking for a given pub_time. Both
 * return the Retrofit Call from ApiClient.request so the caller can cancel it. Both callbacks hide
 * the view's loading dialog before delivering data or passing an error to a_2.log. Nothing from
 * the first reply is stored here or passed to the second; the caller supplies pub_time itself.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.FBFifaManListBean;
import com.example.cp89.sport11.bean.QueryPubTimeListBean;
import com.example.cp89.sport11.callback.FifaManContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class RankingApi {
    private final FifaManContract.Callback view;

    public RankingApi(FifaManContract.Callback view) {
        this.view = view;
    }

    /**
     * No parameters are needed, so an empty map is sent rather than null. The TypeToken tells the
     * parser to read the reply as a list of QueryPubTimeListBean.
     */
    public Call<String> getQueryPubTimeList(){
        Type listType = new TypeToken<List<QueryPubTimeListBean>>() {}.getType();
        return ApiClient.request("FBRanking",
                "QueryPubTimeList",
                new HashMap<String, String>(),
                listType,
                view.getHostActivity(),
                new ApiCallback<ArrayList<QueryPubTimeListBean>>(){
                    @Override
                    public void onSuccess(ArrayList<QueryPubTimeListBean> queryPubTimeListBeans) {
                        view.hideLoadingDialog();
                        view.showPubTimes(queryPubTimeListBeans);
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
     * pub_time is sent exactly as the caller supplies it, with no format check, so it must already
     * be in the form the endpoint takes.
     */
    public Call<String> getFifaManList(String pub_time){
        HashMap<String, String> param = new HashMap<>();
        param.put("pub_time", pub_time);
        return ApiClient.request("FBRanking",
                "FBFifaManList",
                param,
                FBFifaManListBean.class,
                view.getHostActivity(),
                new ApiCallback<FBFifaManListBean>() {
                    @Override
                    public void onSuccess(FBFifaManListBean fbFifaManListBean) {
                        view.hideLoadingDialog();
                        view.showFifaManList(fbFifaManListBean);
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
