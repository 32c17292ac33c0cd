package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.bean.TalkDtBean;

public interface TalkDetailContract {

    interface Callback extends BaseView {

        /**
         * Detail, follow state, comments and four text channels each arrive through separate
         * methods.
         */
        void showTalkDetail(TalkDtBean talkDtBean);

        void showFollow(FollowBean followBean);

        void updateFollow(FollowBean followBean);

        void showTalkComments(TalkCommentListBean talkCommentListBean);

        void showMessage(String msg);

        /**
         * showNotice, showMessage and showWarning all take a String, so only the method name tells
         * them apart.
         */
        void showNotice(String msg);

        void showMessageCode(String msg, int code);

        void showWarning(String msg);
    }
}
