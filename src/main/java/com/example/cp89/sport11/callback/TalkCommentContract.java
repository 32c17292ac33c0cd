package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.TalkCommentListBean;

public interface TalkCommentContract {

    interface Callback extends BaseView {

        void showTalkComments(TalkCommentListBean talkCommentListBean);

        void showMessage(String msg);

        /**
         * This variant carries an int code beside the text, alongside plain showMessage.
         */
        void showMessageCode(String msg, int code);
    }
}
