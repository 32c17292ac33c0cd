package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchBBBean;

public interface MatchListBBContract {

    interface Callback extends BaseView {

        /**
         * Takes only the nested MatchBBBean.MatchListBean, not the whole MatchBBBean.
         */
        void showMatchList(MatchBBBean.MatchListBean matchListBean);

        void updateMatchList(MatchBBBean.MatchListBean matchListBean);

        void showWarning(String msg);

        void showNotice(String msg);
    }
}
