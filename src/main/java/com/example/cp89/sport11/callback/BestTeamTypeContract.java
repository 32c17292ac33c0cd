package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.BestTeamTypeBean;

public interface BestTeamTypeContract {

    interface Callback extends BaseView {

        /**
         * Receives one BestTeamTypeBean per call; no list or update method exists.
         */
        void showBestTeamType(BestTeamTypeBean bestTeamTypeBean);
    }
}
