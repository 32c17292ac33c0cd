package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;

public interface MatchIntelligenceViewContract {

    interface Callback extends BaseView {

        /**
         * Identical to MatchIntelligenceContract.Callback, yet not assignable to it.
         */
        void showMatchIntelligence(MatchDetailIntelligenceBean matchDetailIntelligenceBean);
    }
}
