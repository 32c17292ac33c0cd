package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchRecommendBean;

public interface MatchRecommendContract {

    interface Callback extends BaseView {

        /**
         * Takes the full MatchRecommendBean; this contract declares no message callback of its
         * own.
         */
        void showMatchRecommend(MatchRecommendBean matchRecommendBean);
    }
}
