/*
 * Fetches one page of a team's matches from the FBTeam Matches endpoint and passes the parsed
 * RankMatchBean to showRankMatch after hiding the loading dialog. On error the dialog is hidden
 * and the message goes only to a_2.log.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.RankMatchBean;
import com.example.cp89.sport11.callback.RankMatchContract;

import java.util.HashMap;

public class TeamMatchesApi {

    private final RankMatchContract.Callback view;

    public TeamMatchesApi(RankMatchContract.Callback view) {
        this.view = view;
    }

    /**
     * Paging values arrive as strings and go into the map unchanged, so the caller must format
     * them itself, for example "1" and "20". A null or non-numeric string is not caught here.
     */
    public void getTeamMatches(String teamId,String pageIndex,String pageSize){
        HashMap<String,String> param=new HashMap<>();
        param.put("team_id",teamId);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        ApiClient.request("FBTeam",
                "Matches",
                param,
                RankMatchBean.class,
                view.getHostActivity(),
                new ApiCallback<RankMatchBean>() {
                    @Override
                    public void onSuccess(RankMatchBean rankMatchBean) {
                        view.hideLoadingDialog();
                        view.showRankMatch(rankMatchBean);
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
