package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;

import java.util.List;

public interface LiveOddsListContract {

    interface Callback extends BaseView {

        /**
         * Same methods as LiveOddsContract.Callback, but the two interfaces are distinct types.
         */
        void showMatchIndex(List<MatchDetailIndexBean> matchDetailIndexBeanList);

        void showLiveOdds(List<MatchDetailIndexBean.LiveOddsBean> liveOddsBeanList);
    }
}
