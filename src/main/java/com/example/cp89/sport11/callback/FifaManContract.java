package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FBFifaManListBean;
import com.example.cp89.sport11.bean.QueryPubTimeListBean;

import java.util.ArrayList;

public interface FifaManContract {

    interface Callback extends BaseView {

        /**
         * showPubTimes and showFifaManList are independent calls, and this contract imposes no
         * order on them.
         */
        void showPubTimes(ArrayList<QueryPubTimeListBean> queryPubTimeListBeans);

        void showFifaManList(FBFifaManListBean fbFifaManListBean);
    }
}
