/*
 * Requests one player's info from the FBPlayer Info endpoint by id. The reply is parsed as
 * FBPlayerInfoBean and handed to showFBPlayerInfo once the loading dialog is hidden. On error the
 * dialog is hidden and the message goes only to a_2.log, so the view gets no data call for that
 * request.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.FBPlayerInfoBean;
import com.example.cp89.sport11.callback.FBPlayerInfoContract;

import java.util.HashMap;

public class PlayerInfoApi {
    private final FBPlayerInfoContract.Callback view;

    public PlayerInfoApi(FBPlayerInfoContract.Callback view) {
        this.view = view;
    }

    public void getPlayerInfo(String playerId) {
        HashMap<String, String> param = new HashMap<>();
        // The id is sent as given under player_id; a null is not checked here.
        param.put("player_id", playerId);

        ApiClient.request("FBPlayer",
                "Info",
                param,
                FBPlayerInfoBean.class,
                view.getHostActivity(),
                new ApiCallback<FBPlayerInfoBean>() {
                    @Override
                    public void onSuccess(FBPlayerInfoBean fbPlayerInfoBean) {
                        view.hideLoadingDialog();
                        view.showFBPlayerInfo(fbPlayerInfoBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        // Hiding the dialog in this branch as well keeps a failed request from
                        // leaving the view in a loading state.
                        view.hideLoadingDialog();
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
