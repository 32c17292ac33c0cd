package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchBBBean;

public interface MatchBBContract {

    interface Callback extends BaseView {

        /**
         * MatchBBBean is also passed to FollowListBBContract.showMatchBB, so bean changes affect
         * both callbacks.
         */
        void showMatchBB(MatchBBBean matchBBBean);
    }
}
