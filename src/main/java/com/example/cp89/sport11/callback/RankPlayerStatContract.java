package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.PlayerStatBean;
import com.example.cp89.sport11.bean.RankPlayerStatBean;

import java.util.ArrayList;

public interface RankPlayerStatContract {

    interface Callback extends BaseView {

        /**
         * The list and the single PlayerStatBean arrive through separate calls, with no order
         * fixed here.
         */
        void showRankPlayerStats(ArrayList<RankPlayerStatBean> rankPlayerStatBeanList);

        void showPlayerStat(PlayerStatBean playerStatBean);
    }
}
