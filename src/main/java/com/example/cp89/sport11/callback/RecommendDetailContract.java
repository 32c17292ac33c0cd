package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.RecommendDtBean;

public interface RecommendDetailContract {

    interface Callback extends BaseView {

        void showRecommendDetail(RecommendDtBean recommendDtBean);

        void showFollow(FollowBean followBean);

        void updateFollow(FollowBean followBean);

        /**
         * This message callback sits beside the follow pair and carries text only, with no code.
         */
        void showMessage(String msg);
    }
}
