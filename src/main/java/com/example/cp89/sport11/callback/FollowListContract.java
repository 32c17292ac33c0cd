package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FollowListBean;
import com.example.cp89.sport11.bean.MatchBean;

import java.util.List;

public interface FollowListContract {

    interface Callback extends BaseView {

        void showFollowList(List<FollowListBean> followListBeans);

        /**
         * Also receives a full MatchBean, the same type that MatchContract.showMatch takes.
         */
        void showMatch(MatchBean matchBean);

        void showMessage(String msg);

        void showNotice(String msg);

        void showWarning(String msg);
    }
}
