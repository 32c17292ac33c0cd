package com.example.cp89.sport11.callback;

import com.example.cp89.sport11.base.BaseView;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBBBean;
import com.example.cp89.sport11.bean.VoteDetailBean;

public interface MatchAnalysisBBContract {

    interface Callback extends BaseView {

        void showMatchAnalysisBB(MatchDetailAnalysisBBBean matchDetailAnalysisBBBean);

        /**
         * VoteDetailBean is shared with MatchAnalysisContract; only the analysis bean type
         * differs.
         */
        void showVoteDetail(VoteDetailBean voteDetailBean);

        void showMessage(String msg);

        void showWarning(String msg);

    }
}
