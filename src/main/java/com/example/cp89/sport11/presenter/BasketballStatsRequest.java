/*
 * Requests basketball statistics for one match id through ApiClient and hands the parsed
 * StatisticsBBBean, or the error text, to the StatisticsBBContract.Callback given at construction.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.StatisticsBBBean;
import com.example.cp89.sport11.callback.StatisticsBBContract;

import java.util.HashMap;

public class BasketballStatsRequest {
    private final StatisticsBBContract.Callback view;

    public BasketballStatsRequest(StatisticsBBContract.Callback view) {
        this.view = view;
    }

    /**
     * hideLoadingDialog runs on both outcomes, even though this method never shows a loading
     * indicator itself.
     */
    public void loadStats(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request("BBMatch", "stats", params, StatisticsBBBean.class,
                view.getHostActivity(), new ApiCallback<StatisticsBBBean>() {
                    @Override
                    public void onSuccess(StatisticsBBBean result) {
                        view.hideLoadingDialog();
                        view.showStatisticsBB(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        // On failure nothing is shown to the user; the error text only goes to
                        // a_2.b.
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
