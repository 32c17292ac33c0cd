package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.CommentReplyBean;

public interface CommentReplyContract {

    interface Callback extends BaseView {

        /**
         * Same methods as CommentReplyDetailContract.Callback, but the two interfaces are separate
         * types.
         */
        void showCommentReply(CommentReplyBean commentReplyBean);

        void showMessage(String msg);

        void showNotice(String msg);

        void showMessageCode(String msg, int code);

        void showWarning(String msg);
    }
}
