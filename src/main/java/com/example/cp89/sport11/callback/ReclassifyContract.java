package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ReclassifyBean;

import java.util.ArrayList;

public interface ReclassifyContract {

    interface Callback extends BaseView {

        /**
         * Requires an ArrayList of ReclassifyBean, so another List type will not compile.
         */
        void showReclassifies(ArrayList<ReclassifyBean> reclassifyBeans);
    }
}
