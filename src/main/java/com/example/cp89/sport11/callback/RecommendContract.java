package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.bean.RecommendMatchBean;

public interface RecommendContract {

    interface Callback extends BaseView {

        /**
         * The expert and recommendation lists reuse the beans of ExpertListContract and
         * RecommendListContract.
         */
        void showExpertList(ExpertListBean expertListBean);

        void showRecommendList(RecommendListBean recommendListBean);

        /**
         * Each of the three results arrives through its own call, with no order fixed here.
         */
        void showRecommendMatch(RecommendMatchBean recommendMatchBean);
    }
}
