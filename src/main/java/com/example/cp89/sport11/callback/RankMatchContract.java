package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.RankMatchBean;

public interface RankMatchContract {

    interface Callback extends BaseView {

        /**
         * Receives the full RankMatchBean in one call; no update variant exists.
         */
        void showRankMatch(RankMatchBean rankMatchBean);
    }
}
