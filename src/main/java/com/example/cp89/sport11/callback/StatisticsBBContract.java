package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.StatisticsBBBean;

public interface StatisticsBBContract {

    interface Callback extends BaseView {

        /**
         * Only one callback is declared, and implementers get the whole StatisticsBBBean at once.
         */
        void showStatisticsBB(StatisticsBBBean statisticsBBBean);
    }
}
