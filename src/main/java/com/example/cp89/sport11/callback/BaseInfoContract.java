package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.BaseInfoBean;

public interface BaseInfoContract {

    /**
     * Every class implementing this callback must also add any method added here.
     */
    interface Callback extends BaseView {

        void showBaseInfo(BaseInfoBean baseInfoBean);
    }
}
