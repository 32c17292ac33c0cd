/*
 * Asks the FBPlayer BasicInfo endpoint for one player's basic details and gives the parsed
 * PlayerBasicInfoBean to showPlayerBasicInfo, after first hiding the loading dialog. Unlike most
 * request helpers in this package, an error here is shown to the user as a toast and is also
 * passed to a_2.log.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.callback.PlayerBasicInfoContract;

import java.util.HashMap;

public class PlayerBasicInfoApi {
    private final PlayerBasicInfoContract.Callback view;

    public PlayerBasicInfoApi(PlayerBasicInfoContract.Callback view){
        this.view = view;
    }
    public void getBasicInfo(String playerId){
        HashMap<String, String> param = new HashMap<>();
        // HashMap accepts null values, so a null or empty playerId is put into the map unchecked.
        param.put("player_id", playerId);
        ApiClient.request( "FBPlayer",
                "BasicInfo",
                param,
                PlayerBasicInfoBean.class,
                view.getHostActivity(),
                new ApiCallback<PlayerBasicInfoBean>() {
                    @Override
                    public void onSuccess(PlayerBasicInfoBean playerBasicInfoBean) {
                        view.hideLoadingDialog();
                        view.showPlayerBasicInfo(playerBasicInfoBean);
                    }

                    @Override
                    public void onError(int returnCode, String msg) {
                        view.hideLoadingDialog();
                        // Showing the server's message tells the user why the details did not
                        // load; the dialog is hidden before it in both branches.
                        view.showToast(msg);
                        a_2.log(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
