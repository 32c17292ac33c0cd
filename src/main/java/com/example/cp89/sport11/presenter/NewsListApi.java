/*
 * Loads paged news lists and sends likes for a NewsListPageContract.Callback, using the same
 * "News" actions and parameter shapes as NewsApi2 but without the category request. Results go to
 * showNewsList or showMessageCode, and failures hide the loading dialog and pass the message to
 * a_2.error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.NewsListBean;
import com.example.cp89.sport11.callback.NewsListPageContract;

import java.util.HashMap;

public class NewsListApi {

    private final NewsListPageContract.Callback view;

    public NewsListApi(NewsListPageContract.Callback view) {
        this.view = view;
    }

    public void getNewsList(String classifyId, String query, int pageindex, int pagesize) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("classifyId", classifyId);
        // The query is sent under "title", and the paging ints become strings such as "2" and
        // "10".
        paramMaps.put("title", query);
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
     * With type 1 the id goes out as "news_id", otherwise as "comment_id". For example, type 1
     * with id "7" sends news_id "7" and type "1". Because type is final, the callback can return
     * it through showMessageCode.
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
