package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.CommentReplyBean;

public interface CommentReplyDetailContract {

    interface Callback extends BaseView {

        /**
         * Its method set is identical to CommentReplyContract.Callback, but the types do not
         * substitute for each other.
         */
        void showCommentReply(CommentReplyBean commentReplyBean);

        void showMessage(String msg);

        void showNotice(String msg);

        void showMessageCode(String msg, int code);

        void showWarning(String msg);
    }
}
