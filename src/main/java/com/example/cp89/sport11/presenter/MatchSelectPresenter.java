/*
 * Fetches candidate matches for one date from Recommend/MatchSelect, filtered by the given event
 * ids and flags. The reply is decoded straight into a list of MatchSelectBean.DataBean, which goes
 * to the view's showMatchSelect. Errors go to a_2.b, and both outcomes hide the loading dialog.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchSelectBean;
import com.example.cp89.sport11.callback.MatchSelectContract;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class MatchSelectPresenter {

    private final MatchSelectContract.Callback view;

    public MatchSelectPresenter(MatchSelectContract.Callback view) {
        this.view = view;
    }

    public void loadMatchSelect(String matchDate, int isFilter, String eventsId,int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("match_date",matchDate);
        // The int arguments are sent as decimal strings, so isFilter 1 and type 0 become "1" and
        // "0". eventsId is sent as given.
        params.put("is_filter",isFilter+"");
        params.put("events_id",eventsId);
        params.put("type",type+"");
        ApiClient.request(
                "Recommend",
                "MatchSelect",
                params,
                new TypeToken<List<MatchSelectBean.DataBean>>(){}.getType(),
                view.getHostActivity(),
                new ApiCallback<List<MatchSelectBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<MatchSelectBean.DataBean> beans) {
                        view.hideLoadingDialog();
                        view.showMatchSelect(beans);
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
