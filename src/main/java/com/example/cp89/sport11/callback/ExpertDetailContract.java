package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ExpertDtBean;
import com.example.cp89.sport11.bean.ExpertDtListBean;
import com.example.cp89.sport11.bean.FollowBean;

public interface ExpertDetailContract {

    interface Callback extends BaseView {

        void showExpertDetail(ExpertDtBean expertDtBean);

        /**
         * Header and list come through separate methods, and this contract fixes no order between
         * them.
         */
        void showExpertDetailList(ExpertDtListBean expertDtListBean);

        void showFollow(FollowBean followBean);

        void updateFollow(FollowBean followBean);
    }
}
