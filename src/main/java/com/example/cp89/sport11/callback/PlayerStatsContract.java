package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.PlayerStatsBean;

import java.util.ArrayList;

public interface PlayerStatsContract {

    interface Callback extends BaseView {

        /**
         * Takes a bare ArrayList of PlayerStatsBean rather than a wrapper bean.
         */
        void showPlayerStats(ArrayList<PlayerStatsBean> playerStatsBeanList);
    }
}
