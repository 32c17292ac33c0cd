/*
 * Requests team statistics for one competition season from FBSeason/TeamStat and passes the parsed
 * BestTeamTypeBean, or the error, to the BestTeamTypeContract.Callback given at construction.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.BestTeamTypeBean;
import com.example.cp89.sport11.callback.BestTeamTypeContract;

import java.util.HashMap;

public class TeamStatRequest {

    private final BestTeamTypeContract.Callback view;

    public TeamStatRequest(BestTeamTypeContract.Callback view) {
        this.view = view;
    }

    /**
     * Both ids are sent unchanged. The loading dialog is hidden on both outcomes, and a failure
     * reaches only a_2.b, not the user.
     */
    public void loadTeamStat(String matchevent_id, String season_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchevent_id", matchevent_id);
        params.put("season_id", season_id);
        ApiClient.request("FBSeason", "TeamStat", params, BestTeamTypeBean.class,
                view.getHostActivity(), new ApiCallback<BestTeamTypeBean>() {
                    @Override
                    public void onSuccess(BestTeamTypeBean result) {
                        view.hideLoadingDialog();
                        view.showBestTeamType(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
