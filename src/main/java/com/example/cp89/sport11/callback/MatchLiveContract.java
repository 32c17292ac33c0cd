package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailLiveBean;

public interface MatchLiveContract {

    interface Callback extends BaseView {

        void showMatchLive(MatchDetailLiveBean matchDetailLiveBean);

        /**
         * Takes the same bean type as showMatchLive; the implementer decides whether it replaces
         * or merges.
         */
        void updateMatchLive(MatchDetailLiveBean matchDetailLiveBean);
    }
}
