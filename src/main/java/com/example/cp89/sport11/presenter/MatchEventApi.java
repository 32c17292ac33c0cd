/*
 * Fetches the hot match list and the full match list of the FBMatchevent module for one
 * HotMatchContract.Callback. Neither request takes parameters, so each sends an empty map and
 * describes its response with a TypeToken for a list of beans. When a response arrives, the
 * loading dialog is hidden and then either the list goes to its own view method or the error is
 * logged.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.bean.HotMatchBean;
import com.example.cp89.sport11.callback.HotMatchContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchEventApi {

    private final HotMatchContract.Callback view;

    public MatchEventApi(HotMatchContract.Callback view) {
        this.view = view;
    }

    public void loadHotMatches() {
        ApiClient.request("FBMatchevent", "HotList", new HashMap<String, String>(), new TypeToken<List<HotMatchBean>>() {
        }.getType(), view.getHostActivity(), new ApiCallback<ArrayList<HotMatchBean>>() {

            @Override
            public void onSuccess(ArrayList<HotMatchBean> datas) {
                // The loading indicator is hidden, then the list goes to the view.
                view.hideLoadingDialog();
                view.showHotMatches(datas);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // A failure calls no view method, so the view keeps whatever it showed before.
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Works like loadHotMatches but with the List action and AllMatchBean elements, and success
     * goes to showAllMatches.
     */
    public void loadAllMatches() {
        ApiClient.request("FBMatchevent", "List", new HashMap<String, String>(), new TypeToken<List<AllMatchBean>>() {
        }.getType(), view.getHostActivity(), new ApiCallback<ArrayList<AllMatchBean>>() {

            @Override
            public void onSuccess(ArrayList<AllMatchBean> datas) {
                view.hideLoadingDialog();
                view.showAllMatches(datas);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }
}
