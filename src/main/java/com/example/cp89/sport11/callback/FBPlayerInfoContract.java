package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FBPlayerInfoBean;

public interface FBPlayerInfoContract {

    interface Callback extends BaseView {

        /**
         * Declares one method, and every implementer must also satisfy BaseView.
         */
        void showFBPlayerInfo(FBPlayerInfoBean fbPlayerInfoBean);
    }
}
