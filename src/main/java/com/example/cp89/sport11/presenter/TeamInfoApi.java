/*
 * Loads three kinds of team data for one view: basic info and info from FBTeam keyed by team_id,
 * and match event info from FBSeason keyed by matchevent_id. Each method returns the Retrofit Call
 * from ApiClient.request so the caller can cancel it. Each callback hides the shared loading
 * dialog, then calls its own show method, or on error passes the message to a_2.log.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.BasicInfoBean;
import com.example.cp89.sport11.bean.MatchEventInfoBean;
import com.example.cp89.sport11.bean.RankInfoBean;
import com.example.cp89.sport11.callback.BasicInfoContract;

import java.util.HashMap;

import retrofit2.Call;

public class TeamInfoApi {
    private final BasicInfoContract.Callback view;

    public TeamInfoApi(BasicInfoContract.Callback callback){
        this.view=callback;
    }
    /**
     * Same action and key as RankBaseInfoApi.getRankBaseInfo, but the reply is parsed into
     * BasicInfoBean and goes to showBasicInfo.
     */
    public Call<String> getTeamBasicInfo(String teamId){
        HashMap<String,String> params=new HashMap<>();
        params.put("team_id", teamId);
        return ApiClient.request("FBTeam",
                "BasicInfo",
                params,
                BasicInfoBean.class,
                view.getHostActivity(),
                new ApiCallback<BasicInfoBean>() {
                    @Override
                    public void onSuccess(BasicInfoBean basicInfoBean) {
                        view.hideLoadingDialog();
                        view.showBasicInfo(basicInfoBean);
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
     * Uses the FBTeam Info action with the same team_id key and parses the reply into RankInfoBean
     * for showRankInfo.
     */
    public Call<String> getRankInfo(String teamId){
        HashMap<String,String> param=new HashMap<>();
        param.put("team_id", teamId);
        return ApiClient.request("FBTeam",
                "Info",
                param,
                RankInfoBean.class,
                view.getHostActivity(),
                new ApiCallback<RankInfoBean>() {
                    @Override
                    public void onSuccess(RankInfoBean rankBaseInfoBean) {
                        view.hideLoadingDialog();
                        view.showRankInfo(rankBaseInfoBean);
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
     * Uses the matchevent_id key, as PlayerStatApi.getPlayerStats does, and the FBSeason
     * MatcheventInfo action. The reply is parsed as MatchEventInfoBean.
     */
    public Call<String> getMatchEventInfo(String matchEventId){
        HashMap<String,String> param=new HashMap<>();
        param.put("matchevent_id", matchEventId);
        return ApiClient.request("FBSeason",
                "MatcheventInfo",
                param,
                MatchEventInfoBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchEventInfoBean>() {
                    @Override
                    public void onSuccess(MatchEventInfoBean rankBaseInfoBean) {
                        view.hideLoadingDialog();
                        view.showMatchEventInfo(rankBaseInfoBean);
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
