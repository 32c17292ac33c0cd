/*
 * Requests the BBMatch endpoint's Intelligence action for one match id and passes the parsed
 * MatchDetailIntelligenceBean to the view callback. On both success and error it hides the loading
 * dialog, which this class never shows itself. Error messages go to a_2.error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;
import com.example.cp89.sport11.callback.MatchIntelligenceViewContract;

import java.util.HashMap;

public class BBMatchDetailApi {
    private final MatchIntelligenceViewContract.Callback view;

    public BBMatchDetailApi(MatchIntelligenceViewContract.Callback mCallback) {
        view = mCallback;
    }

    public void loadBBIntelligence(String matchId) {

        HashMap<String, String> param = new HashMap<>();

        // The server expects the match under the key "id".
        param.put("id", matchId);

        // The response is parsed into MatchDetailIntelligenceBean by its class. The callback is
        // tied to the view's host activity.
        ApiClient.request("BBMatch", "Intelligence", param, MatchDetailIntelligenceBean.class, view.getHostActivity(),new ApiCallback<MatchDetailIntelligenceBean>() {

            @Override
            public void onSuccess(MatchDetailIntelligenceBean data) {
                view.hideLoadingDialog();
                // The dialog is hidden before the data is shown, so the view gets the result with
                // no loading overlay.
                view.showMatchIntelligence(data);
            }

            @Override
            public void onError(int error, String message) {
                view.hideLoadingDialog();
                a_2.error(message);
            }

            // Nothing happens on completion. All the work is in onSuccess and onError.
            @Override
            public void onComplete() {

            }

        },null);
    }
}
