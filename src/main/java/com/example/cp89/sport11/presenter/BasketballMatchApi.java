/*
 * Requests basketball match analysis and vote data through ApiClient and delivers results to the
 * MatchAnalysisBBContract.Callback passed in. Reads use the "BBMatch" and "BBVote" modules with
 * the match id under "id", while vote and cancelVote add a "type" value and get back the server's
 * message string. Every callback lowers the loading dialog on both outcomes, and the two write
 * actions also toast the error text.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBBBean;
import com.example.cp89.sport11.bean.VoteDetailBean;
import com.example.cp89.sport11.callback.MatchAnalysisBBContract;

import java.util.HashMap;

public class BasketballMatchApi {

    /**
     * Target for all results and source of the host activity for each request.
     */
    private final MatchAnalysisBBContract.Callback view;

    public BasketballMatchApi(MatchAnalysisBBContract.Callback view) {
        this.view = view;
    }

    /**
     * Decodes the reply into MatchDetailAnalysisBBBean and passes it to showMatchAnalysisBB.
     */
    public void getMatchAnalysis(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        ApiClient.request("BBMatch", "Analysis", paramMaps,
                MatchDetailAnalysisBBBean.class, view.getHostActivity(), new ApiCallback<MatchDetailAnalysisBBBean>() {
                    @Override
                    public void onSuccess(MatchDetailAnalysisBBBean data) {
                        view.hideLoadingDialog();
                        view.showMatchAnalysisBB(data);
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
     * Fetches the vote details for a match as a VoteDetailBean for showVoteDetail.
     */
    public void getVoteDetail(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        ApiClient.request("BBVote", "Detail", paramMaps,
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
     * type is forwarded unchanged as a string, so the caller's value decides what the vote is for,
     * and the server's reply string goes to showMessage.
     */
    public void vote(String matchId, String type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        paramMaps.put("type", type);
        ApiClient.request("BBVote", "Vote", paramMaps, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoadingDialog();
                        view.showMessage(data);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        // Unlike the two read requests, failed writes are also shown as a toast.
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Works like vote but uses the "CancleVote" action, and a success message goes to showWarning
     * instead of showMessage.
     */
    public void cancelVote(String matchId, String type) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        paramMaps.put("type", type);
        ApiClient.request("BBVote", "CancleVote", paramMaps, String.class,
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
