package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchBean;

public interface MatchListContract {

    interface Callback extends BaseView {

        /**
         * Takes only the nested MatchBean.MatchListBean, and the update method uses the same type
         * as show.
         */
        void showMatchList(MatchBean.MatchListBean matchListBean);

        void showMessage(String msg);

        void updateMatchList(MatchBean.MatchListBean matchListBean);

        void showWarning(String msg);
    }
}
