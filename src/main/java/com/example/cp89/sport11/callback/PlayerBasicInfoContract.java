package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;

public interface PlayerBasicInfoContract {

    interface Callback extends BaseView {

        /**
         * Only one callback is declared here beyond whatever BaseView provides.
         */
        void showPlayerBasicInfo(PlayerBasicInfoBean playerBasicInfoBean);
    }
}
