package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.RankBaseInfoBean;

public interface RankBaseInfoContract {

    interface Callback extends BaseView {

        /**
         * Separate from BaseInfoContract, because RankBaseInfoBean and BaseInfoBean are different
         * types.
         */
        void showRankBaseInfo(RankBaseInfoBean rankBaseInfoBean);
    }
}
