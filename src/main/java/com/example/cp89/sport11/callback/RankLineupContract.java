package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.RankLineupBean;

public interface RankLineupContract {

    interface Callback extends BaseView {

        /**
         * Uses RankLineupBean, not MatchDetailLineupBean; the two lineup contracts are unrelated.
         */
        void showRankLineup(RankLineupBean rankLineupBean);
    }
}
