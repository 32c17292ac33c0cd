package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;

public interface ToastContract {

    interface Callback extends BaseView {

        /**
         * Same method as MessageContract.Callback.showMessage, but neither interface can
         * substitute for the other.
         */
        void showMessage(String msg);
    }
}
