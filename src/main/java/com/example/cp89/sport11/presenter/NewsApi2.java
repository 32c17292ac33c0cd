/*
 * Loads news categories and paged news lists from the "News" module and sends likes, reporting
 * each result to a NewsListContract.Callback. getClassifies decodes a JSON list through a Gson
 * TypeToken, getNewsList decodes one NewsListBean page, and thumbUp returns the server message
 * together with the like type. Every error path hides the loading dialog and passes the message to
 * a_2.error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ClassifyBean;
import com.example.cp89.sport11.bean.NewsListBean;
import com.example.cp89.sport11.callback.NewsListContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsApi2 {

    private final NewsListContract.Callback view;

    public NewsApi2(NewsListContract.Callback view) {
        this.view = view;
    }

    public void getClassifies() {
        // The category list takes no filters, so an empty map is sent.
        HashMap<String, String> paramMaps = new HashMap<>();
        // A Class object cannot carry the list's element type because of erasure, so an anonymous
        // TypeToken subclass captures List<ClassifyBean> for decoding.
        ApiClient.request("News", "Classify", paramMaps,
                new TypeToken<List<ClassifyBean>>() {
                }.getType(), view.getHostActivity(), new ApiCallback<ArrayList<ClassifyBean>>() {

                    @Override
                    public void onSuccess(ArrayList<ClassifyBean> data) {
                        view.hideLoadingDialog();
                        view.showClassifies(data);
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

    public void getNewsList(String classifyId, String query, int pageindex, int pagesize) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("classifyId", classifyId);
        // The query string goes under the "title" key.
        paramMaps.put("title", query);
        // Page values become decimal strings, so pageindex 3 sends "3".
        paramMaps.put("pageIndex", pageindex + "");
        paramMaps.put("pageSize", pagesize + "");
        ApiClient.request("News", "List", paramMaps,
                NewsListBean.class, view.getHostActivity(), new ApiCallback<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean data) {
                        view.hideLoadingDialog();
                        view.showNewsList(data);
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
     * Type 1 sends the id as "news_id" and any other value sends it as "comment_id". The final
     * type is handed back through showMessageCode, so the view learns which kind of like answered.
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
}
