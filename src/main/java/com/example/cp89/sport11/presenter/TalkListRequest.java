/*
 * Loads a page of a user's own talk posts, likes a post, and deletes a post through Talk
 * controller actions, reporting to the TalkListContract.Callback held from construction. Each
 * callback hides the loading dialog on success and on failure. Errors only go to a_2.b and are
 * never shown to the user here.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.TalkListBean;
import com.example.cp89.sport11.callback.TalkListContract;

import java.util.HashMap;

public class TalkListRequest {
    private final TalkListContract.Callback view;

    public TalkListRequest(TalkListContract.Callback view) {
        this.view = view;
    }

    /**
     * uid is sent as "userId", and the paging ints are sent as decimal text, so page 1 of size 10
     * becomes "1" and "10".
     */
    public void loadMyList(int pageIndex, int pageSize, String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("userId", uid);
        ApiClient.request("Talk", "MyList", params, TalkListBean.class,
                view.getHostActivity(), new ApiCallback<TalkListBean>() {
                    @Override
                    public void onSuccess(TalkListBean result) {
                        view.hideLoadingDialog();
                        view.showTalkList(result);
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

    /**
     * Unlike TalkCommentRequest.thumbUp, the id is always sent as talk_id whatever type is. The
     * reply goes to showMessage without the type.
     */
    public void thumbUp(String id, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("talk_id", id);
        params.put("type", type + "");
        ApiClient.request("Talk", "ThumbUp", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.hideLoadingDialog();
                        view.showMessage(result);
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

    /**
     * Calls DeleteContent with the id. The success string goes to showWarning rather than
     * showMessage.
     */
    public void deleteContent(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request("Talk", "DeleteContent", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.hideLoadingDialog();
                        view.showWarning(result);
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
