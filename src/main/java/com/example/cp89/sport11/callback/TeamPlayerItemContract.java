package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.QueryTeamPlayerItemBean;

public interface TeamPlayerItemContract {

    interface Callback extends BaseView {

        /**
         * Single callback that receives QueryTeamPlayerItemBean whole, not as a list.
         */
        void showTeamPlayerItem(QueryTeamPlayerItemBean queryTeamPlayerItemBean);
    }
}
