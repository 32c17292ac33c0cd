/*
 * Requests a team's basic info from the FBTeam BasicInfo endpoint and parses it as
 * RankBaseInfoBean. The result goes to showRankBaseInfo after the loading dialog is hidden. The
 * Retrofit Call returned by ApiClient.request is passed back, so the caller can keep it and cancel
 * the request.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.RankBaseInfoBean;
import com.example.cp89.sport11.callback.RankBaseInfoContract;

import java.util.HashMap;

import retrofit2.Call;

public class RankBaseInfoApi {

    private final RankBaseInfoContract.Callback view;

    public RankBaseInfoApi(RankBaseInfoContract.Callback callback) {
        this.view=callback;
    }

    /**
     * TeamInfoApi.getTeamBasicInfo sends the same action and team_id key but parses into
     * BasicInfoBean, so the two differ only in the bean and the view method that receives it.
     */
    public Call<String> getRankBaseInfo(String teamId){
        HashMap<String,String> param=new HashMap<>();
        param.put("team_id",teamId);
        return ApiClient.request("FBTeam",
                "BasicInfo", param, RankBaseInfoBean.class,view.getHostActivity(), new ApiCallback<RankBaseInfoBean>() {
                    @Override
                    public void onSuccess(RankBaseInfoBean rankBaseInfoBean) {
                        view.hideLoadingDialog();
                        view.showRankBaseInfo(rankBaseInfoBean);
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
}
