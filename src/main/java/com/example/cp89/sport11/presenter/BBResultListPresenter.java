/*
 * Loads the basketball result list for one date from BBMatch/ResultList. On success the
 * MatchBBBean goes to the view's showMatchBB, and on error the text goes to a_2.b; either way the
 * loading dialog is hidden.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.callback.MatchBBContract;

import java.util.HashMap;

public class BBResultListPresenter {

    private final MatchBBContract.Callback view;

    public BBResultListPresenter(MatchBBContract.Callback view) {
        this.view = view;
    }

    public void loadResults(String date,boolean isShowLoading) {
        // With isShowLoading false no indicator is shown, yet both callbacks still call
        // hideLoadingDialog.
        if (isShowLoading) view.showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        // The date string is sent unchanged under "date"; no formatting or validation happens
        // here.
        params.put("date",date);
        ApiClient.request(
                "BBMatch",
                "ResultList",
                params,
                MatchBBBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchBBBean>() {
                    @Override
                    public void onSuccess(MatchBBBean matchBean) {
                        view.hideLoadingDialog();
                        view.showMatchBB(matchBean);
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
