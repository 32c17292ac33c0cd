package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.BasicInfoBean;
import com.example.cp89.sport11.bean.MatchEventInfoBean;
import com.example.cp89.sport11.bean.RankInfoBean;

public interface BasicInfoContract {

    interface Callback extends BaseView {

        /**
         * Three independent results arrive here, so an implementer must cope with any subset
         * having arrived.
         */
        void showBasicInfo(BasicInfoBean basicInfoBean);

        void showRankInfo(RankInfoBean rankInfoBean);

        void showMatchEventInfo(MatchEventInfoBean matchEventInfoBean);
    }
}
