package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.NewsCommentListBean;
import com.example.cp89.sport11.bean.NewsDetailBean;

public interface NewsDetailContract {

    interface Callback extends BaseView {

        void showNewsDetail(NewsDetailBean newsDetailBean);

        /**
         * Comments come separately from the detail, and messages have plain, coded and warning
         * variants.
         */
        void showNewsComments(NewsCommentListBean newsCommentListBean);

        void showMessage(String msg);

        void showMessageCode(String msg, int code);

        void showWarning(String msg);
    }
}
