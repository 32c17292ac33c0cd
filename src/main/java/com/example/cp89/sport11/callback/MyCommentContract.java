package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MyCommentBean;

public interface MyCommentContract {

    interface Callback extends BaseView {

        void showMyComment(MyCommentBean myCommentBean);

        void showMessage(String msg);

        /**
         * Same message pair as TalkCommentContract, and the code argument is an int.
         */
        void showMessageCode(String msg, int code);
    }
}
