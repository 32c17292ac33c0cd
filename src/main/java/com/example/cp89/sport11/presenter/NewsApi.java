/*
 * Drives a news detail page through the News module of ApiClient. It loads the article and its
 * paged comments, posts a comment, likes an article or a comment, and deletes a comment. Each
 * method puts its arguments into a string map and registers an anonymous ApiCallback. That
 * callback hides the loading dialog on both outcomes, then passes a success to one
 * NewsDetailContract.Callback method or logs a failure. The three string-returning writes each
 * reach a different view method, so the view can tell which action finished.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.NewsCommentListBean;
import com.example.cp89.sport11.bean.NewsDetailBean;
import com.example.cp89.sport11.callback.NewsDetailContract;
import com.example.cp89.sport11.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;

public class NewsApi {

    private final NewsDetailContract.Callback view;

    public NewsApi(NewsDetailContract.Callback view) {
        this.view = view;
    }

    /**
     * This is the only method here that returns the Retrofit Call, so the caller can keep it and
     * cancel the request.
     */
    public Call<String> loadNewsDetail(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        return ApiClient.request("News", "Detail", mapParam, NewsDetailBean.class, view.getHostActivity(), new ApiCallback<NewsDetailBean>() {

            @Override
            public void onSuccess(NewsDetailBean data) {
                view.hideLoadingDialog();
                view.showNewsDetail(data);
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
     * The page numbers are sent as decimal strings, so pageIndex 1 becomes "1". The view gets the
     * whole NewsCommentListBean for that page.
     */
    public void loadNewsComments(String newsId, int pageIndex, int pageSize) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("news_id", newsId);
        mapParam.put("pageIndex", pageIndex + "");
        mapParam.put("pageSize", pageSize + "");
        ApiClient.request("News", "NewsCommentList", mapParam, NewsCommentListBean.class, view.getHostActivity(), new ApiCallback<NewsCommentListBean>() {

            @Override
            public void onSuccess(NewsCommentListBean data) {
                view.hideLoadingDialog();
                view.showNewsComments(data);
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
     * member_id is the int id as text, so 42 becomes "42". newsId + "" leaves a non-null string
     * unchanged and turns a null newsId into the text "null" rather than a null map value.
     */
    public void postNewsComment(String s, int id, String newsId) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("content", s);
        mapParam.put("member_id", id+"");
        mapParam.put("news_id", newsId + "");
        ApiClient.request("News", "Comment", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                view.hideLoadingDialog();
                view.showMessage(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                view.hideLoadingDialog();
                // A failed post is shown to the user as a toast as well as logged, while the loads
                // here only log.
                ToastUtils.showToast(errMsg);
                a_2.log(errMsg);
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    /**
     * type 1 sends id as news_id, and any other value sends it as comment_id, so thumbUp("5", 2)
     * likes comment 5. type is final so the callback can give it back through showMessageCode.
     */
    public void thumbUp(final String id, final int type) {
        HashMap<String, String> mapParam = new HashMap<>();
        if (type == 1) {
            mapParam.put("news_id", id);
        } else {
            mapParam.put("comment_id", id);
        }
        mapParam.put("type", type + "");
        ApiClient.request("News", "ThumbUp", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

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
        },null);
    }

    /**
     * Success goes to showWarning, and a failure is only logged, so the view gets no call in that
     * case.
     */
    public void deleteComment(String id) {
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        ApiClient.request("News", "DeleteComment", mapParam, String.class, view.getHostActivity(), new ApiCallback<String>() {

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
