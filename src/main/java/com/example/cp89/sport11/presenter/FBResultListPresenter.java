/*
 * Loads the football result list for one date from FBMatch/ResultList. On success the MatchBean
 * goes to the view's showMatch, and on error the text goes to a_2.b; either way the loading dialog
 * is hidden.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.callback.MatchContract;

import java.util.HashMap;

public class FBResultListPresenter {

    private final MatchContract.Callback view;

    public FBResultListPresenter(MatchContract.Callback view) {
        this.view = view;
    }

    public void loadResults(String date,boolean isShowLoading) {
        // With isShowLoading false no indicator is shown, yet both callbacks still call
        // hideLoadingDialog.
        if (isShowLoading)  view.showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        // The date string is sent unchanged under "date"; no formatting or validation happens
        // here.
        params.put("date",date);
        ApiClient.request(
                "FBMatch",
                "ResultList",
                params,
                MatchBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchBean>() {
                    @Override
                    public void onSuccess(MatchBean matchBean) {
                        view.hideLoadingDialog();
                        view.showMatch(matchBean);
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
