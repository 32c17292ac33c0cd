package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.TalkListBean;

public interface TalkFeedContract {

    interface Callback extends BaseView {

        /**
         * Mirrors TalkListContract.Callback method for method, and edits to one do not carry over
         * to the other.
         */
        void showTalkList(TalkListBean talkListBean);

        void showMessage(String msg);

        void showWarning(String msg);
    }
}
