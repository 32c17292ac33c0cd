/*
 * Reads a user's news comments page by page, likes a news item or a comment, and deletes a
 * comment, each through one ApiClient.request against the News controller. Results and errors go
 * to the MyCommentContract.Callback given at construction. Each callback hides the loading dialog,
 * and errors are only passed to a_2.b.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MyCommentBean;
import com.example.cp89.sport11.callback.MyCommentContract;

import java.util.HashMap;

public class NewsCommentRequest {

    private final MyCommentContract.Callback view;

    public NewsCommentRequest(MyCommentContract.Callback view) {
        this.view = view;
    }

    /**
     * uid is sent as "userId", and the paging ints are sent as decimal text, so page 0 of size 10
     * becomes "0" and "10".
     */
    public void loadMyComments(String uid, int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        ApiClient.request("News", "MyComment", params, MyCommentBean.class,
                view.getHostActivity(), new ApiCallback<MyCommentBean>() {
                    @Override
                    public void onSuccess(MyCommentBean result) {
                        view.hideLoadingDialog();
                        view.showMyComment(result);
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
     * type selects the id key. Type 1 sends id as news_id, and any other value, such as 2 or 0,
     * sends it as comment_id. The type itself is also sent. It is final so the anonymous callback
     * can read it.
     */
    public void thumbUp(String id, final int type) {
        HashMap<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("news_id", id);
        } else {
            params.put("comment_id", id);
        }
        params.put("type", type + "");
        ApiClient.request("News", "ThumbUp", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.hideLoadingDialog();
                        // Passes type back with the server string so the view can tell which kind
                        // of item the reply is for.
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
     * Sends only the comment id. The server's string reply goes to showMessage on success.
     */
    public void deleteComment(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request("News", "DeleteComment", params, String.class,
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
