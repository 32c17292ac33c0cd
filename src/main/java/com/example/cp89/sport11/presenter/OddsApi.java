/*
 * Fetches odds from the "BBOdds" module for a LiveOddsContract.Callback in two steps. getOddsStats
 * loads a list of MatchDetailIndexBean for a match and odds type, and getOddsDetail loads the
 * LiveOddsBean entries for one company within that type. Both decode JSON arrays through Gson
 * TypeTokens and hide the loading dialog on either outcome.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.callback.LiveOddsContract;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class OddsApi {
    /**
     * Receives both odds lists and provides the host activity for each request.
     */
    private final LiveOddsContract.Callback view;

    public OddsApi(LiveOddsContract.Callback view) {
        this.view = view;
    }

    public void getOddsStats(String matchId, String type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        // This module keys the match as "match_id", not the "id" used by the other requests here.
        paramMaps.put("match_id", matchId);
        paramMaps.put("type", type);
        ApiClient.request("BBOdds", "OddsStats", paramMaps,
                new TypeToken<List<MatchDetailIndexBean>>() {
                }.getType(), view.getHostActivity(), new ApiCallback<List<MatchDetailIndexBean>>() {
                    @Override
                    public void onSuccess(List<MatchDetailIndexBean> data) {
                        view.hideLoadingDialog();
                        // The whole decoded list is handed over in one call to showMatchIndex.
                        view.showMatchIndex(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    public void getOddsDetail(String matchId, String type, String cId) {
        // The detail request raises the loading dialog before sending, and both of its callbacks
        // lower it.
        view.showDefaultLoading();
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("match_id", matchId);
        paramMaps.put("type", type);
        // cId narrows the detail to one company's odds under "company_id".
        paramMaps.put("company_id", cId);
        ApiClient.request("BBOdds", "OddsDetail", paramMaps,
                new TypeToken<List<MatchDetailIndexBean.LiveOddsBean>>() {
                }.getType(), view.getHostActivity(), new ApiCallback<List<MatchDetailIndexBean.LiveOddsBean>>() {
                    @Override
                    public void onSuccess(List<MatchDetailIndexBean.LiveOddsBean> data) {
                        view.hideLoadingDialog();
                        view.showLiveOdds(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
