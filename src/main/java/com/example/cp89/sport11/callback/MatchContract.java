package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchBean;

public interface MatchContract {

    interface Callback extends BaseView {

        /**
         * MatchBean is also passed to FollowListContract.showMatch, so bean changes affect both
         * callbacks.
         */
        void showMatch(MatchBean matchBean);
    }
}
