package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailLineupBean;

public interface MatchLineupContract {

    interface Callback extends BaseView {

        /**
         * Receives the whole lineup bean in one call; no incremental update method exists.
         */
        void showMatchLineup(MatchDetailLineupBean matchDetailLineupBean);
    }
}
