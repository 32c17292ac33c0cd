/*
 * Issues two requests to the FBOdds endpoint through ApiClient. loadMatchOdds fetches a list of
 * MatchDetailIndexBean for a match and odds type. loadCompanyOdds narrows the same query to one
 * company and returns LiveOddsBean rows. Only loadCompanyOdds shows the loading indicator first,
 * and both hide it after success or error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.callback.LiveOddsListContract;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class MatchOddsApi {
    private final LiveOddsListContract.Callback view;

    public MatchOddsApi(LiveOddsListContract.Callback mCallback) {
        view = mCallback;
    }

    public void loadMatchOdds(String matchId, String type) {

        HashMap<String, String> param = new HashMap<>();
        // These requests use "match_id", not the "id" key used by the intelligence calls.
        param.put("match_id", matchId);
        param.put("type", type);

        // The anonymous TypeToken subclass keeps the generic List element type at runtime, so the
        // response is parsed as a list of beans rather than raw maps.
        ApiClient.request("FBOdds", "MatchOdds", param, new TypeToken<List<MatchDetailIndexBean>>() {
        }.getType(), view.getHostActivity(),new ApiCallback<List<MatchDetailIndexBean>>() {

            @Override
            public void onSuccess(List<MatchDetailIndexBean> data) {
                view.hideLoadingDialog();
                view.showMatchIndex(data);
            }

            @Override
            public void onError(int error, String message) {
                view.hideLoadingDialog();
                a_2.error(message);
            }

            // Completion needs no handling here.
            @Override
            public void onComplete() {

            }

        },null);
    }


    public void loadCompanyOdds(String matchId, String type, String companyId) {

        // Shown before the request so that hideLoadingDialog in either callback has something to
        // close.
        view.showDefaultLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("match_id", matchId);
        param.put("type", type);
        // The company id is the only parameter added beyond those sent by loadMatchOdds.
        param.put("company_id", companyId);
        // The element type here is the nested LiveOddsBean, so the result goes to showLiveOdds
        // instead of showMatchIndex.
        ApiClient.request("FBOdds", "CompanyOdds", param, new TypeToken<List<MatchDetailIndexBean.LiveOddsBean>>() {
        }.getType(), view.getHostActivity(),new ApiCallback<List<MatchDetailIndexBean.LiveOddsBean>>() {

            @Override
            public void onSuccess(List<MatchDetailIndexBean.LiveOddsBean> data) {
                view.hideLoadingDialog();
                view.showLiveOdds(data);
            }

            @Override
            public void onError(int error, String message) {
                view.hideLoadingDialog();
                a_2.error(message);
            }

            // Left empty, because success and error already hide the dialog.
            @Override
            public void onComplete() {

            }

        },null);
    }
}
