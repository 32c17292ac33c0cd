package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.LoginBean;
import com.example.cp89.sport11.bean.UserInfoBean;

public interface LoginViewContract {

    interface Callback extends BaseView {

        /**
         * Duplicates LoginContract.Callback method for method, so edits to one do not carry over.
         */
        void dismissCaptchaDialog();

        void showLogin(LoginBean loginBean);

        void showUserInfo(UserInfoBean userInfoBean);

        void showMessage(String msg);
    }
}
