package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.NewsListBean;

public interface NewsListPageContract {

    interface Callback extends BaseView {

        /**
         * Same as NewsListContract minus showClassifies, and the two types are unrelated.
         */
        void showNewsList(NewsListBean newsListBean);

        void showMessageCode(String msg, int code);
    }
}
