package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;

public interface MatchIntelligenceContract {

    /**
     * Same single method as MatchIntelligenceViewContract.Callback, but the two types are not
     * interchangeable.
     */
    interface Callback extends BaseView {

        void showMatchIntelligence(MatchDetailIntelligenceBean matchDetailIntelligenceBean);
    }
}
