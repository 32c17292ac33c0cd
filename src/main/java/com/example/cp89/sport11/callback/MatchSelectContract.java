package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchSelectBean;

import java.util.List;

public interface MatchSelectContract {

    interface Callback extends BaseView {

        /**
         * Receives only the nested DataBean list, not the enclosing MatchSelectBean.
         */
        void showMatchSelect(List<MatchSelectBean.DataBean> dataBeans);
    }
}
