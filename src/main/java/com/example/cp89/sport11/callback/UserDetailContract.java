package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.UserDetailBean;

public interface UserDetailContract {

    interface Callback extends BaseView {

        void showUserDetail(UserDetailBean userDetailBean);

        /**
         * The follow pair repeats ExpertListContract's, but the interfaces share no common parent
         * besides BaseView.
         */
        void showFollow(FollowBean followBean);

        void updateFollow(FollowBean followBean);
    }
}
