package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ClassifyBean;
import com.example.cp89.sport11.bean.NewsListBean;

import java.util.ArrayList;

public interface NewsListContract {

    interface Callback extends BaseView {

        void showNewsList(NewsListBean newsListBean);

        /**
         * Shares the ArrayList<ClassifyBean> signature of showClassifies with ClassifyContract,
         * but not its slides method.
         */
        void showClassifies(ArrayList<ClassifyBean> classifyBeans);

        void showMessageCode(String msg, int code);
    }
}
