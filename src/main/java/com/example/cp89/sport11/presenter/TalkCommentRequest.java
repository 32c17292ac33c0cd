/*
 * Works against the Talk controller: it loads a page of a user's talk comments, likes a talk post
 * or a comment, and deletes a comment. Each request builds its own parameter map and reports to
 * the TalkCommentContract.Callback set at construction. Every callback hides the loading dialog,
 * and errors only go to a_2.b, so the user sees no failure text from this class.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.callback.TalkCommentContract;

import java.util.HashMap;

public class TalkCommentRequest {
    private final TalkCommentContract.Callback view;

    public TalkCommentRequest(TalkCommentContract.Callback view) {
        this.view = view;
    }

    /**
     * Takes the user id last, after the paging values. The paging values become decimal text, so
     * page 3 is sent as "3".
     */
    public void loadMyComments(final int pageIndex, int pageSize, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("userId", userId);
        ApiClient.request("Talk", "MyComment", params, TalkCommentListBean.class,
                view.getHostActivity(), new ApiCallback<TalkCommentListBean>() {
                    @Override
                    public void onSuccess(TalkCommentListBean result) {
                        view.hideLoadingDialog();
                        view.showTalkComments(result);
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
     * Type 1 sends id under talk_id, and any other value sends it under comment_id. type is final
     * because the callback echoes it back.
     */
    public void thumbUp(String id, final int type) {
        HashMap<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("talk_id", id);
        } else {
            params.put("comment_id", id);
        }
        params.put("type", type + "");
        ApiClient.request("Talk", "ThumbUp", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.hideLoadingDialog();
                        // showMessageCode receives the type so the view knows whether a post or a
                        // comment was liked.
                        view.showMessageCode(result, type);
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
     * Sends only the comment id. The string reply goes to showMessage on success.
     */
    public void deleteComment(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request("Talk", "DeleteComment", params, String.class,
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
}
