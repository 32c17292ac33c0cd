/*
 * Backs a talk detail screen for one TalkDetailContract.Callback. It loads a talk and its paged
 * comments, likes a talk or a comment, follows and unfollows a user, and posts, deletes and
 * reports comments. Every method builds a string map and calls ApiClient.request with a module
 * name, an action name and the expected response type, then lets an anonymous ApiCallback react.
 * Every callback hides the loading dialog first. Success then calls one view method per action,
 * and failure is only logged, so this class never sends the view an error call. Talk actions use
 * the Talk module and follow actions use the User module.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.bean.TalkDtBean;
import com.example.cp89.sport11.callback.TalkDetailContract;

import java.util.HashMap;

public class TalkApi2 {

    /**
     * Receives all results; it is set once in the constructor and shared by every request.
     */
    private final TalkDetailContract.Callback view;

    public TalkApi2(TalkDetailContract.Callback view) {
        this.view = view;
    }

    public void loadTalkDetail(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        ApiClient.request("Talk", "Detail", mapParam, TalkDtBean.class, view.getHostActivity(), new ApiCallback<TalkDtBean>() {

            @Override
            public void onSuccess(TalkDtBean data) {
                view.hideLoadingDialog();
                view.showTalkDetail(data);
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
     * The argument order is page index, page size, then talk id. The page numbers are sent as
     * decimal strings, so 1 and 20 become "1" and "20".
     */
    public void loadTalkComments(int pageIndex, int pageSize, String talkId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("pageIndex", pageIndex + "");
        mapParam.put("pageSize", pageSize + "");
        mapParam.put("talk_id", talkId); // 讨论列表id
        ApiClient.request("Talk", "TalkCommentList", mapParam, TalkCommentListBean.class, view.getHostActivity(), new ApiCallback<TalkCommentListBean>() {

            @Override
            public void onSuccess(TalkCommentListBean data) {
                view.hideLoadingDialog();
                view.showTalkComments(data);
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
     * type 1 sends id as talk_id, and any other value sends it as comment_id. type is final so
     * showMessageCode can get it back and the view knows which kind of item was liked.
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
     * Follow and unfollow send the same userId key, to the User module's FollowOn and FollowOff
     * actions, and both parse a FollowBean. The only other difference is the view method that
     * receives it.
     */
    public void followUser(String userId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", userId);
        ApiClient.request("User", "FollowOn", mapParam, FollowBean.class, view.getHostActivity(), new ApiCallback<FollowBean>() {

            @Override
            public void onSuccess(FollowBean data) {
                view.hideLoadingDialog();
                view.showFollow(data);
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

    public void unfollowUser(String userId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", userId);
        ApiClient.request("User", "FollowOff", mapParam, FollowBean.class, view.getHostActivity(), new ApiCallback<FollowBean>() {

            @Override
            public void onSuccess(FollowBean data) {
                view.hideLoadingDialog();
                // An unfollow result goes to updateFollow rather than showFollow, so the view can
                // tell it from a follow result.
                view.updateFollow(data);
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
     * Posts the text s as a new comment on talkId, and the server's string reply goes to
     * showMessage. A failure here shows no toast, only a log entry.
     */
    public void postComment(String s, String talkId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("content", s);
        mapParam.put("talk_id", talkId);
        ApiClient.request("Talk", "Comment", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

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
        }, null);
    }

    /**
     * Success goes to showWarning, while reportComplaint's goes to showNotice, so each string
     * result reaches its own view method.
     */
    public void deleteComment(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        ApiClient.request("Talk", "DeleteComment", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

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
        }, null);
    }

    /**
     * Sends the comment id to the Complaint action, and the result string goes to showNotice.
     */
    public void reportComplaint(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id); // 评论id
        ApiClient.request("Talk", "Complaint", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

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
