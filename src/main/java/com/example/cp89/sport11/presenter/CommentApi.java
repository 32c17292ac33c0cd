/*
 * Sends comment-thread requests to the "News" module and reports results to a
 * CommentReplyDetailContract.Callback: paging through the replies to one comment, posting a reply
 * or a reference reply, liking news or a comment, and deleting a comment. Each request stands
 * alone, and nothing besides the view is kept between calls. Each action sends its success to its
 * own view method. Every error path hides the loading dialog, and the two reply actions also show
 * the error through ToastUtils.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.CommentReplyBean;
import com.example.cp89.sport11.callback.CommentReplyDetailContract;
import com.example.cp89.sport11.utils.ToastUtils;

import java.util.HashMap;

public class CommentApi {

    private final CommentReplyDetailContract.Callback view;

    public CommentApi(CommentReplyDetailContract.Callback view) {
        this.view = view;
    }


    public void getCommentReplies(String commentId, int pageindex, int pagesize) {
        HashMap<String, String> paramMaps = new HashMap<>();
        // The parent comment's id goes under "reply_id", not "id".
        paramMaps.put("reply_id", commentId);
        // Paging values are sent as decimal strings, so page 1 of size 20 gives pageIndex "1" and
        // pageSize "20".
        paramMaps.put("pageIndex", pageindex + "");
        paramMaps.put("pageSize", pagesize + "");
        ApiClient.request("News", "CommentReplyList", paramMaps,
                CommentReplyBean.class, view.getHostActivity(), new ApiCallback<CommentReplyBean>() {
                    @Override
                    public void onSuccess(CommentReplyBean data) {
                        view.hideLoadingDialog();
                        view.showCommentReply(data);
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

    /**
     * Posts content as a reply whose parent is comentId, and the server's message is shown through
     * showMessage.
     */
    public void replyComment(String content, String comentId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("content", content);
        paramMaps.put("parent_id", comentId);
        ApiClient.request("News", "CommentReply", paramMaps, String.class, view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        view.hideLoadingDialog();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        // Failures here are shown with the static ToastUtils rather than through
                        // the view.
                        ToastUtils.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Sends the same parameters as replyComment to the "CommentReplyRef" action and reports
     * success through showWarning instead.
     */
    public void replyCommentRef(String content, String comentId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("content", content);
        paramMaps.put("parent_id", comentId);
        ApiClient.request("News", "CommentReplyRef", paramMaps, String.class, view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        view.hideLoadingDialog();
                        view.showWarning(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        ToastUtils.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * type chooses the id key: 1 sends the id as "news_id", and any other value sends it as
     * "comment_id". For example, thumbUp("42", 2) sends comment_id "42" and type "2". type is
     * final so the callback can hand it back to showMessageCode along with the message.
     */
    public void thumbUp(String commentId, final int type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        if (type == 1)
            paramMaps.put("news_id", commentId);
        else
            paramMaps.put("comment_id", commentId);
        paramMaps.put("type", type + "");
        ApiClient.request("News", "ThumbUp", paramMaps, String.class, view.getHostActivity(),
                new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String msg) {
                        view.hideLoadingDialog();
                        view.showMessageCode(msg, type);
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

    /**
     * Deletes by id, and the server's reply goes to showNotice.
     */
    public void deleteComment(String commentId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", commentId);
        ApiClient.request("News", "DeleteComment", paramMaps, String.class, view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        view.hideLoadingDialog();
                        view.showNotice(msg);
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
