package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchMatchBean;
import com.example.cp89.sport11.bean.MatchStagesBean;

import java.util.ArrayList;

public interface MatchStagesContract {

    interface Callback extends BaseView {

        void showMatchStages(MatchStagesBean matchStagesBean);

        /**
         * Requires an ArrayList, not any List, so callers holding another List type must copy it
         * first.
         */
        void showMatches(ArrayList<MatchMatchBean> matchMatchBeans);
    }
}
