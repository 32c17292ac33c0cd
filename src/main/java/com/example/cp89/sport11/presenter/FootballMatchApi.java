/*
 * Fetches football match analysis and vote data and sends or withdraws votes through ApiClient,
 * reporting to the MatchAnalysisContract.Callback given at construction. Reads go to "FBMatch" and
 * "FBVote" with the match id under "id", and the two vote actions add the caller's type string and
 * get back a plain message. Success passes the decoded bean or message to the matching view
 * method, and every failure lowers the loading dialog before the message goes to a_2.error.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBean;
import com.example.cp89.sport11.bean.VoteDetailBean;
import com.example.cp89.sport11.callback.MatchAnalysisContract;

import java.util.HashMap;

public class FootballMatchApi {

    /**
     * Receives results and provides the host activity for each request.
     */
    private final MatchAnalysisContract.Callback view;

    public FootballMatchApi(MatchAnalysisContract.Callback view) {
        this.view = view;
    }

    /**
     * The reply is decoded into MatchDetailAnalysisBean and shown with showMatchAnalysis.
     */
    public void getMatchAnalysis(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        ApiClient.request("FBMatch", "Analysis", paramMaps,
                MatchDetailAnalysisBean.class, view.getHostActivity(), new ApiCallback<MatchDetailAnalysisBean>() {
                    @Override
                    public void onSuccess(MatchDetailAnalysisBean data) {
                        view.hideLoadingDialog();
                        view.showMatchAnalysis(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Vote details come from "FBVote"/"Detail" as a VoteDetailBean for showVoteDetail.
     */
    public void getVoteDetail(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        ApiClient.request("FBVote", "Detail", paramMaps,
                VoteDetailBean.class, view.getHostActivity(), new ApiCallback<VoteDetailBean>() {
                    @Override
                    public void onSuccess(VoteDetailBean data) {
                        view.hideLoadingDialog();
                        view.showVoteDetail(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * type is passed through as given alongside the match id, and the reply string is handed to
     * showMessage.
     */
    public void vote(String matchId, String type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        paramMaps.put("type", type);
        ApiClient.request("FBVote", "Vote", paramMaps, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoadingDialog();
                        view.showMessage(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        // Vote failures are also shown as a toast, unlike the two read requests.
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Uses the "CancleVote" action with the same parameters as vote, and success goes to
     * showWarning rather than showMessage.
     */
    public void cancelVote(String matchId, String type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        paramMaps.put("type", type);
        ApiClient.request("FBVote", "CancleVote", paramMaps, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoadingDialog();
                        view.showWarning(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
