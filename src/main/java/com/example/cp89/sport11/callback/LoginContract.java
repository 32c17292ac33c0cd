package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.LoginBean;
import com.example.cp89.sport11.bean.UserInfoBean;

public interface LoginContract {

    interface Callback extends BaseView {

        /**
         * Same methods as LoginViewContract.Callback, so a change here is not reflected there.
         */
        void dismissCaptchaDialog();

        void showLogin(LoginBean loginBean);

        void showUserInfo(UserInfoBean userInfoBean);

        void showMessage(String msg);
    }
}
