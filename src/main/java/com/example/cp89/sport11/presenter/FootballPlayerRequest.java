/*
 * Sends one text query to the FBMatchevent QueryCompTeamPlayer action and delivers the parsed
 * QueryCompTeamPlayerBean, or the error text, to the CompTeamPlayerContract.Callback passed in at
 * construction.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;
import com.example.cp89.sport11.callback.CompTeamPlayerContract;

import java.util.HashMap;

public class FootballPlayerRequest {

    private final CompTeamPlayerContract.Callback view;

    public FootballPlayerRequest(CompTeamPlayerContract.Callback view) {
        this.view = view;
    }

    /**
     * content is sent unchanged as the only parameter. The callback hides the loading dialog on
     * both outcomes. On failure it also shows the error as a toast before passing it to a_2.b.
     */
    public void queryCompTeamPlayer(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        ApiClient.request("FBMatchevent", "QueryCompTeamPlayer", params, QueryCompTeamPlayerBean.class,
                view.getHostActivity(), new ApiCallback<QueryCompTeamPlayerBean>() {
                    @Override
                    public void onSuccess(QueryCompTeamPlayerBean result) {
                        view.hideLoadingDialog();
                        view.showCompTeamPlayer(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        view.showToast(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);

    }

}
