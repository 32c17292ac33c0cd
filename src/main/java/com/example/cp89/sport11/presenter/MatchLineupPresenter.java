/*
 * Loads the football lineup for one match from FBMatch/Lineup. On success the
 * MatchDetailLineupBean goes to the view's showMatchLineup, and on error the text goes to a_2.b;
 * either way the loading dialog is hidden.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailLineupBean;
import com.example.cp89.sport11.callback.MatchLineupContract;

import java.util.HashMap;

public class MatchLineupPresenter {

    private final MatchLineupContract.Callback view;

    public MatchLineupPresenter(MatchLineupContract.Callback view) {
        this.view = view;
    }

    public void loadLineup(String mid) {
        HashMap<String, String> params = new HashMap<>();
        // The match id is sent under "id", the key the other FBMatch requests use.
        params.put("id",mid);
        ApiClient.request(
                "FBMatch",
                "Lineup",
                params,
                MatchDetailLineupBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchDetailLineupBean>() {
                    @Override
                    public void onSuccess(MatchDetailLineupBean baseInfoBean) {
                        view.hideLoadingDialog();
                        // The bean is passed to the view as decoded; no field is checked or
                        // changed here.
                        view.showMatchLineup(baseInfoBean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                null
        );
    }
}
