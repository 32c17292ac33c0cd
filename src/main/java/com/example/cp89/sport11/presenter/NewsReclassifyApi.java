/*
 * Requests the "Reclassify" list for one classifyId from the "News" module and hands the decoded
 * list to showReclassifies, while failures hide the loading dialog and pass the message to
 * a_2.error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ReclassifyBean;
import com.example.cp89.sport11.callback.ReclassifyContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsReclassifyApi {

    private final ReclassifyContract.Callback view;

    public NewsReclassifyApi(ReclassifyContract.Callback view) {
        this.view = view;
    }

    public void reclassify(String classifyId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("classifyId", classifyId);
        // The TypeToken keeps the List<ReclassifyBean> element type, which a plain Class object
        // would lose to erasure.
        ApiClient.request("News", "Reclassify", paramMaps,
                new TypeToken<List<ReclassifyBean>>() {
                }.getType(), view.getHostActivity(), new ApiCallback<ArrayList<ReclassifyBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ReclassifyBean> data) {
                        view.hideLoadingDialog();
                        view.showReclassifies(data);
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
