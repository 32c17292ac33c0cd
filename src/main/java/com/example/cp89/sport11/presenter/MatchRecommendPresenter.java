/*
 * Requests the entries for one match from Recommend/All and passes the decoded MatchRecommendBean
 * to the view's showMatchRecommend. On error the text goes to a_2.b. No state is kept between
 * calls.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchRecommendBean;
import com.example.cp89.sport11.callback.MatchRecommendContract;

import java.util.HashMap;

public class MatchRecommendPresenter {

    private final MatchRecommendContract.Callback view;

    public MatchRecommendPresenter(MatchRecommendContract.Callback view) {
        this.view = view;
    }

    public void loadRecommend(String matchId) {
        HashMap<String, String> params = new HashMap<>();
        // This endpoint takes the snake_case key "match_id", not the "matchId" used by
        // Recommend/Plays.
        params.put("match_id",matchId);
        // Page size and index are fixed strings, so each call asks only for page "1" with size
        // "100". No other page is requested anywhere here.
        params.put("pageSize","100");
        params.put("pageIndex","1");
        ApiClient.request(
                "Recommend",
                "All",
                params,
                MatchRecommendBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchRecommendBean>() {
                    @Override
                    public void onSuccess(MatchRecommendBean bean) {
                        // Both the success and error paths hide the loading dialog.
                        view.hideLoadingDialog();
                        view.showMatchRecommend(bean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        // The error code is ignored; only the message text is used.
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
