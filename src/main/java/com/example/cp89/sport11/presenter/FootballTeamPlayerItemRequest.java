/*
 * Fetches one page of items from FBMatchevent QueryCompTeamPlayerItems and passes the parsed
 * QueryTeamPlayerItemBean, or the error, to the TeamPlayerItemContract.Callback held from
 * construction.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.QueryTeamPlayerItemBean;
import com.example.cp89.sport11.callback.TeamPlayerItemContract;

import java.util.HashMap;

public class FootballTeamPlayerItemRequest {

    private final TeamPlayerItemContract.Callback view;

    public FootballTeamPlayerItemRequest(TeamPlayerItemContract.Callback view) {
        this.view = view;
    }

    /**
     * The parameter names and the map keys differ: uid is sent under "content" and player_id under
     * "type", so callers must pass values in that order. The paging ints become decimal text, so
     * pageIndex 1 and pageSize 20 are sent as "1" and "20".
     */
    public void queryTeamPlayerItems(int pageIndex, int pageSize, String uid, String player_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("content", uid);
        params.put("type", player_id);
        ApiClient.request("FBMatchevent", "QueryCompTeamPlayerItems", params, QueryTeamPlayerItemBean.class,
                view.getHostActivity(), new ApiCallback<QueryTeamPlayerItemBean>() {
                    @Override
                    public void onSuccess(QueryTeamPlayerItemBean result) {
                        view.hideLoadingDialog();
                        view.showTeamPlayerItem(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        // A failure closes the loading dialog but shows nothing to the user; the
                        // text only goes to a_2.b.
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

}
