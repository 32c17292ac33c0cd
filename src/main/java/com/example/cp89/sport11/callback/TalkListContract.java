package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.TalkListBean;

public interface TalkListContract {

    interface Callback extends BaseView {

        void showTalkList(TalkListBean talkListBean);

        void showMessage(String msg);

        /**
         * Same methods as TalkFeedContract.Callback, yet the two types are not interchangeable.
         */
        void showWarning(String msg);
    }
}
