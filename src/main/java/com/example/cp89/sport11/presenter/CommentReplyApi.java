/*
 * Sends the Talk module's comment-reply requests to the server and routes each answer back to one
 * CommentReplyContract.Callback. Every public method puts its arguments into a HashMap of strings
 * and passes it to ApiClient.request, together with a module name, an action name, the expected
 * response type and the view's host activity. It then returns, and the anonymous ApiCallback
 * reacts when the response comes. On both outcomes the callback hides the loading dialog first.
 * Success then forwards the parsed data to a view method, and failure logs the message.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.CommentReplyBean;
import com.example.cp89.sport11.callback.CommentReplyContract;
import com.example.cp89.sport11.utils.ToastUtils;

import java.util.HashMap;

public class CommentReplyApi {

    /**
     * Receives every response; being final, all requests made through one instance report to the
     * same view.
     */
    private final CommentReplyContract.Callback view;

    public CommentReplyApi(CommentReplyContract.Callback view) {
        this.view = view;
    }

    /**
     * Asks for one page of replies under a reply. The int page arguments become strings by
     * concatenation, so pageIndex 2 and pageSize 20 are sent as "2" and "20". The Call that
     * ApiClient.request returns is dropped here.
     */
    public void loadCommentReplies(String replyId, int pageIndex, int pageSize) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("reply_id", replyId);
        mapParam.put("pageIndex", pageIndex+"");
        mapParam.put("pageSize", pageSize+"");
        ApiClient.request("Talk", "CommentReplyList", mapParam, CommentReplyBean.class, view.getHostActivity(), new ApiCallback<CommentReplyBean>() {
            @Override
            public void onSuccess(CommentReplyBean data) {
                view.hideLoadingDialog();
                view.showCommentReply(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // A failed load calls no view method, so the view only sees the dialog go away.
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {
            }
        },null);
    }

    /**
     * Posts the text s as a reply under parentId, and the server's string result goes to
     * showMessage.
     */
    public void postReply(String s, String parentId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("content", s);
        mapParam.put("parent_id", parentId);
        ApiClient.request("Talk", "CommentReply", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showMessage(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                // A failed post is also shown to the user as a toast before it is logged, unlike
                // the list load.
                ToastUtils.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    /**
     * Takes the same parameters as postReply but uses the CommentReplyRef action. Success goes to
     * showWarning instead of showMessage, so the view can tell the two posts apart by which method
     * fires.
     */
    public void postReplyReference(String s, String parentId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("content", s);
        mapParam.put("parent_id", parentId);
        ApiClient.request("Talk", "CommentReplyRef", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showWarning(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                ToastUtils.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    /**
     * type chooses the id key: 1 sends id as talk_id, and any other value sends it as comment_id.
     * For example, thumbUp("7", 2) sends comment_id=7 and type=2. type is final so the callback
     * can hand it back through showMessageCode.
     */
    public void thumbUp(final String id, final int type) {
        HashMap<String, String> mapParam = new HashMap<>();
        if (type == 1) {
            mapParam.put("talk_id", id);
        } else {
            mapParam.put("comment_id", id);
        }
        mapParam.put("type", type + "");
        ApiClient.request("Talk", "ThumbUp", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showMessageCode(data,type);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Success goes to showNotice, and a failure is only logged.
     */
    public void deleteComment(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        ApiClient.request("Talk", "DeleteComment", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showNotice(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }
}
