package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;

import java.util.List;

public interface LiveOddsContract {

    interface Callback extends BaseView {

        void showMatchIndex(List<MatchDetailIndexBean> matchDetailIndexBeanList);

        /**
         * Receives only the nested LiveOddsBean entries, separately from the full index list.
         */
        void showLiveOdds(List<MatchDetailIndexBean.LiveOddsBean> liveOddsBeanList);
    }
}
