/*
 * Requests a team's lineup from the FBTeam Lineup endpoint by team_id. The parsed RankLineupBean
 * goes to showRankLineup after the loading dialog is hidden. A failure hides the dialog and passes
 * the message to a_2.log only.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.RankLineupBean;
import com.example.cp89.sport11.callback.RankLineupContract;

import java.util.HashMap;

public class TeamLineupApi {

    private final RankLineupContract.Callback view;

    public TeamLineupApi(RankLineupContract.Callback view) {
        this.view = view;
    }

    /**
     * Unlike the TeamInfoApi methods, this returns nothing, so the caller gets no Call to cancel.
     */
    public void getTeamLineup(String teamId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("team_id", teamId);
        ApiClient.request("FBTeam",
                "Lineup",
                param,
                RankLineupBean.class,
                view.getHostActivity(),
                new ApiCallback<RankLineupBean>() {
                    @Override
                    public void onSuccess(RankLineupBean rankLineupBean) {
                        view.hideLoadingDialog();
                        view.showRankLineup(rankLineupBean);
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
