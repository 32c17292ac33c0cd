package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.RecommendPlayBean;

import java.util.ArrayList;

public interface RecommendPlayContract {

    interface Callback extends BaseView {

        void showMessage(String msg);

        /**
         * Declared as ArrayList, so passing another List implementation will not compile.
         */
        void showRecommendPlays(ArrayList<RecommendPlayBean> recommendPlayBeans);
    }
}
