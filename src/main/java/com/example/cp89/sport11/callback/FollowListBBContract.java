package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FollowListBBBean;
import com.example.cp89.sport11.bean.MatchBBBean;

import java.util.List;

public interface FollowListBBContract {

    interface Callback extends BaseView {

        void showFollowListBB(List<FollowListBBBean> followListBBBeans);

        /**
         * Besides the follow list, this also receives a full MatchBBBean, the same type
         * MatchBBContract uses.
         */
        void showMatchBB(MatchBBBean matchBBBean);

        void showMessage(String msg);

        void showNotice(String msg);

        void showWarning(String msg);
    }
}
