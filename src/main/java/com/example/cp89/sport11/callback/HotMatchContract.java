package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.bean.HotMatchBean;

import java.util.ArrayList;

public interface HotMatchContract {

    interface Callback extends BaseView {

        /**
         * The hot and all-match lists use different bean types and arrive in separate calls.
         */
        void showHotMatches(ArrayList<HotMatchBean> hotMatchBeans);

        void showAllMatches(ArrayList<AllMatchBean> allMatchBeans);
    }
}
