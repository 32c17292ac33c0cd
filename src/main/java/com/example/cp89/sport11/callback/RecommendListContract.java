package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.RecommendListBean;

public interface RecommendListContract {

    interface Callback extends BaseView {

        /**
         * RecommendListBean is also delivered by RecommendContract.showRecommendList.
         */
        void showRecommendList(RecommendListBean recommendListBean);
    }
}
