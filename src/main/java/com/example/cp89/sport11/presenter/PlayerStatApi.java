/*
 * Serves two statistics requests to one view: a season-wide player statistics object from FBSeason
 * PlayerStat, and a per-team list of player statistics from FBTeam PlayerStat. The first reply is
 * parsed with a plain class. The second uses a Gson TypeToken, because a class literal cannot
 * carry the element type of a generic list. Both callbacks hide the loading dialog before handing
 * data over, and both only log errors through a_2.log.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.PlayerStatBean;
import com.example.cp89.sport11.bean.RankPlayerStatBean;
import com.example.cp89.sport11.callback.RankPlayerStatContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerStatApi {
    private final RankPlayerStatContract.Callback view;

    public PlayerStatApi(RankPlayerStatContract.Callback view) {
        this.view = view;
    }

    /**
     * Both ids go into the map as given, under matchevent_id and season_id; neither is checked for
     * null or empty.
     */
    public void getPlayerStats(String matchEventId,String seasonId){
        HashMap<String,String> param=new HashMap<>();
        param.put("matchevent_id",matchEventId);
        param.put("season_id",seasonId);

        ApiClient.request("FBSeason",
                "PlayerStat",
                param,
                PlayerStatBean.class,
                view.getHostActivity(),
                new ApiCallback<PlayerStatBean>() {
                    @Override
                    public void onSuccess(PlayerStatBean playerStatBean) {
                        view.hideLoadingDialog();
                        view.showPlayerStat(playerStatBean);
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

    public void getTeamPlayerStats(String teamId){
        HashMap<String,String> param=new HashMap<>();
        param.put("team_id",teamId);
        // The anonymous TypeToken subclass keeps List<RankPlayerStatBean> available at run time,
        // which List.class alone would lose to erasure, so the parser knows to build each element
        // as a RankPlayerStatBean.
        Type listType = new TypeToken<List<RankPlayerStatBean>>() {}.getType();
        ApiClient.request("FBTeam",
                "PlayerStat",
                param,
                listType,
                view.getHostActivity(),
                new ApiCallback<ArrayList<RankPlayerStatBean>>() {
                    @Override
                    public void onSuccess(ArrayList<RankPlayerStatBean> rankPlayerStats) {
                        view.hideLoadingDialog();
                        // The view receives the whole list in one call rather than item by item.
                        view.showRankPlayerStats(rankPlayerStats);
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
