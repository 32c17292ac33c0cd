/*
 * Loads the paged talk feed and lets the user like or delete a talk, for one
 * TalkFeedContract.Callback through the Talk module. Each method fills a string map and starts
 * ApiClient.request. When the response arrives, the loading dialog is hidden before the result
 * goes to the view or the error is logged.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.TalkListBean;
import com.example.cp89.sport11.callback.TalkFeedContract;

import java.util.HashMap;

public class TalkListApi {

    private final TalkFeedContract.Callback view;

    public TalkListApi(TalkFeedContract.Callback view) {
        this.view = view;
    }

    /**
     * title goes into the map unchanged; a null title is allowed, since a HashMap accepts null
     * values. The int arguments become decimal strings, so type 0 becomes "0".
     */
    public void loadTalkList(int pageIndex, int pageSize, String title, int type) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("pageIndex", pageIndex + "");
        mapParam.put("pageSize", pageSize + "");
        mapParam.put("title", title);
        mapParam.put("type", type + "");
        ApiClient.request("Talk", "List", mapParam, TalkListBean.class, view.getHostActivity(), new ApiCallback<TalkListBean>() {
            @Override
            public void onSuccess(TalkListBean data) {
                view.hideLoadingDialog();
                view.showTalkList(data);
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

    /**
     * This method always sends talk_id and passes type on only as a parameter. Success goes to
     * showMessage without the type.
     */
    public void thumbUp(String talkId, int type) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("talk_id", talkId);
        mapParam.put("type", type + "");
        ApiClient.request("Talk", "ThumbUp", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showMessage(data);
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

    /**
     * Deletes a whole talk by id through the DeleteContent action. Success goes to showWarning,
     * and a failure is only logged.
     */
    public void deleteContent(String id) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("id", id); // 讨论列表id
        ApiClient.request("Talk", "DeleteContent", mapParams, String.class, view.getHostActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showWarning(data);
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
