/*
 * Loads basic information for one event season from FBSeason/BasicInfo. On success the
 * BaseInfoBean goes to the view's showBaseInfo, and on error the text goes to a_2.b; either way
 * the loading dialog is hidden.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.BaseInfoBean;
import com.example.cp89.sport11.callback.BaseInfoContract;

import java.util.HashMap;

public class SeasonBasicPresenter {
    /**
     * Screen that receives the result; its host Activity is passed with the request.
     */
    private final BaseInfoContract.Callback view;

    public SeasonBasicPresenter(BaseInfoContract.Callback view) {
        this.view = view;
    }

    public void loadBasicInfo(String matchevent_id,String season_id) {
        HashMap<String, String> params = new HashMap<>();
        // Both ids are sent under snake_case keys exactly as given. Neither is checked for null or
        // empty here.
        params.put("matchevent_id",matchevent_id);
        params.put("season_id",season_id);
        ApiClient.request(
                "FBSeason",
                "BasicInfo",
                params,
                BaseInfoBean.class,
                view.getHostActivity(),
                new ApiCallback<BaseInfoBean>() {
                    @Override
                    public void onSuccess(BaseInfoBean baseInfoBean) {
                        view.hideLoadingDialog();
                        // The bean is passed on as decoded; nothing is cached, so each call
                        // triggers a fresh request.
                        view.showBaseInfo(baseInfoBean);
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
