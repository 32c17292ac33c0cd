package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ReclassifyMoreBean;

public interface ReclassifyMoreContract {

    interface Callback extends BaseView {

        /**
         * Takes one ReclassifyMoreBean, not a list as ReclassifyContract does.
         */
        void showReclassifyMore(ReclassifyMoreBean reclassifyMoreBean);
    }
}
