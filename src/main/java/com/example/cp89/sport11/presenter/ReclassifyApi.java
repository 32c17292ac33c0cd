/*
 * Loads more pages of news for one reclassify group, using the News module's ReclassifyMore
 * action, and reports them to a ReclassifyMoreContract.Callback.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ReclassifyMoreBean;
import com.example.cp89.sport11.callback.ReclassifyMoreContract;

import java.util.HashMap;

public class ReclassifyApi {

    private final ReclassifyMoreContract.Callback view;

    public ReclassifyApi(ReclassifyMoreContract.Callback view) {
        this.view = view;
    }

    /**
     * The group key is sent as given and the page numbers as decimal strings, so pageIndex 3 and
     * pageSize 10 become "3" and "10". On a response the loading dialog is hidden. A success
     * passes the whole ReclassifyMoreBean to the view, and a failure is only logged.
     */
    public void loadReclassifyMore(String reclassify, int pageIndex, int pageSize) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("reclassify", reclassify);
        mapParam.put("pageIndex", pageIndex+"");
        mapParam.put("pageSize", pageSize + "");
        ApiClient.request("News", "ReclassifyMore", mapParam, ReclassifyMoreBean.class, view.getHostActivity(), new ApiCallback<ReclassifyMoreBean>() {
            @Override
            public void onSuccess(ReclassifyMoreBean data) {
                view.hideLoadingDialog();
                view.showReclassifyMore(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }
}
