package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchIMJoinBean;

public interface MatchIMJoinContract {

    interface Callback extends BaseView {

        /**
         * Single callback that takes the whole MatchIMJoinBean; no message variant is declared.
         */
        void showMatchIMJoin(MatchIMJoinBean matchIMJoinBean);
    }
}
