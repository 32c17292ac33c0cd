package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBean;
import com.example.cp89.sport11.bean.VoteDetailBean;

public interface MatchAnalysisContract {

    interface Callback extends BaseView {

        void showMatchAnalysis(MatchDetailAnalysisBean matchDetailAnalysisBean);

        /**
         * Vote detail arrives separately from the analysis bean, with no order fixed here.
         */
        void showVoteDetail(VoteDetailBean voteDetailBean);

        void showMessage(String msg);

        void showWarning(String msg);
    }
}
