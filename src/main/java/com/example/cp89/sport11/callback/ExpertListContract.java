package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.bean.FollowBean;

public interface ExpertListContract {

    interface Callback extends BaseView {

        void showExpertList(ExpertListBean expertListBean);

        void showFollow(FollowBean followBean);

        /**
         * Shares FollowBean with showFollow; only the method called tells the two cases apart.
         */
        void updateFollow(FollowBean followBean);
    }
}
