/*
 * Requests one page of a user's recommendation list from Recommend/MyList and passes the parsed
 * RecommendListBean, or the error, to the RecommendListContract.Callback given at construction.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.callback.RecommendListContract;

import java.util.HashMap;

public class RecommendListRequest {

    private final RecommendListContract.Callback view;

    public RecommendListRequest(RecommendListContract.Callback view) {
        this.view = view;
    }

    /**
     * All four arguments are sent as strings: uid under "userId", and type, pageIndex and pageSize
     * as decimal text. For example, type 1 on page 2 of size 15 sends "1", "2" and "15". On
     * failure nothing is shown to the user; the dialog is hidden and the text goes to a_2.b.
     */
    public void loadMyList(String uid, int type, int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("type", type + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        ApiClient.request("Recommend", "MyList", params, RecommendListBean.class,
                view.getHostActivity(), new ApiCallback<RecommendListBean>() {
                    @Override
                    public void onSuccess(RecommendListBean result) {
                        view.hideLoadingDialog();
                        view.showRecommendList(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
