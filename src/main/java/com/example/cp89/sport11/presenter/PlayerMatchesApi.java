/*
 * Fetches one page of a player's matches from the FBPlayer Matches endpoint. The parsed
 * PlayerMatcheBean goes to showPlayerMatches after the loading dialog is hidden. Errors hide the
 * dialog and are passed to a_2.log without reaching the user.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.PlayerMatcheBean;
import com.example.cp89.sport11.callback.PlayerMatchContract;

import java.util.HashMap;

public class PlayerMatchesApi {

    private final PlayerMatchContract.Callback view;

    public PlayerMatchesApi(PlayerMatchContract.Callback view) {
        this.view = view;
    }

    /**
     * Page values are ints converted by concatenation, so pageIndex 3 and pageSize 10 become "3"
     * and "10", while player_id is sent as given. Here the id is the last argument;
     * TeamMatchesApi.getTeamMatches takes its id first.
     */
    public void getMatches(int pageIndex, int pageSize, String player_id){
        HashMap<String, String> param = new HashMap<>();
        param.put("pageIndex", pageIndex+"");
        param.put("pageSize", pageSize+"");
        param.put("player_id", player_id);
        ApiClient.request("FBPlayer",
                "Matches",
                param,
                PlayerMatcheBean.class,
                view.getHostActivity(),
                new ApiCallback<PlayerMatcheBean>() {
                    @Override
                    public void onSuccess(PlayerMatcheBean playerMatchesBean) {
                        view.hideLoadingDialog();
                        view.showPlayerMatches(playerMatchesBean);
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
