package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;

public interface MessageContract {

    interface Callback extends BaseView {

        /**
         * Identical in shape to ToastContract.Callback, but the interfaces are distinct types.
         */
        void showMessage(String msg);
    }

}
