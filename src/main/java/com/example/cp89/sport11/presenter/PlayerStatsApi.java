/*
 * Loads a player's statistics list from the FBPlayer Stats endpoint. A Gson TypeToken describes
 * the expected reply as a List of PlayerStatsBean, and the resulting list goes to showPlayerStats
 * after the loading dialog is hidden. Errors hide the dialog and go only to a_2.log.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.PlayerStatsBean;
import com.example.cp89.sport11.callback.PlayerStatsContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerStatsApi {
    private final PlayerStatsContract.Callback view;

    public PlayerStatsApi(PlayerStatsContract.Callback view) {
        this.view = view;
    }

    public void getStats(String playerId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("player_id", playerId);
        // A TypeToken is needed because the reply is a generic list whose element type a plain
        // class literal would erase.
        Type listType = new TypeToken<List<PlayerStatsBean>>() {}.getType();
        ApiClient.request("FBPlayer",
                "Stats",
                param,
                listType,
                view.getHostActivity(),
                new ApiCallback<ArrayList<PlayerStatsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PlayerStatsBean> twoPlayerStatsBean) {
                        view.hideLoadingDialog();
                        view.showPlayerStats(twoPlayerStatsBean);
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
