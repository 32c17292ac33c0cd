package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailLiveBBBean;

public interface MatchLiveBBContract {

    interface Callback extends BaseView {

        void showMatchLiveBB(MatchDetailLiveBBBean matchDetailLiveBBBean);

        /**
         * Kept apart from showMatchLiveBB, so implementers can treat refreshes differently from
         * the first load.
         */
        void updateMatchLiveBB(MatchDetailLiveBBBean matchDetailLiveBBBean);
    }
}
