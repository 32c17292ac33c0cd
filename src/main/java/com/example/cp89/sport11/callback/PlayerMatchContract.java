package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.PlayerMatcheBean;

public interface PlayerMatchContract {

    interface Callback extends BaseView {

        /**
         * The bean class is spelled PlayerMatcheBean, and imports must use that exact name.
         */
        void showPlayerMatches(PlayerMatcheBean playerMatcheBean);
    }
}
