package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;

public interface CompTeamPlayerContract {

    interface Callback extends BaseView {

        /**
         * Takes the full QueryCompTeamPlayerBean in one call; no update variant is declared.
         */
        void showCompTeamPlayer(QueryCompTeamPlayerBean queryCompTeamPlayerBean);
    }
}
