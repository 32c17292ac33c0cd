/*
 * Issues basketball match requests through ApiClient and routes each answer to the
 * MatchListBBContract.Callback given at construction: a full detail load, a realtime refresh, and
 * follow and unfollow actions. Each method puts the match id under "id", passes a module and
 * action name plus the type to decode into, and on success hands the bean or message to a view
 * method. Errors pass the message to a_2.error, and the two match loads also hide the loading
 * dialog. Only realtime refreshes are recorded in calls, so cancelAll stops those alone, while the
 * other requests run until they answer.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.callback.MatchListBBContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;

public class BasketballDetailApi {
    // realtime requests, kept so they can be cancelled together
    ArrayList<Call<String>> calls = new ArrayList<>();

    /**
     * Receives every result and supplies the host activity passed along with each request.
     */
    private final MatchListBBContract.Callback view;

    public BasketballDetailApi(MatchListBBContract.Callback view) {
        this.view = view;
    }

    public void getMatchDetail(String matchId) {
        // The loading indicator goes up before the request is sent, and both onSuccess and onError
        // lower it, so either outcome clears it.
        view.showDefaultLoading();
        final HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        ApiClient.request("BBMatch", "Detail", paramMaps,
                MatchBBBean.MatchListBean.class, view.getHostActivity(), new ApiCallback<MatchBBBean.MatchListBean>() {
                    @Override
                    public void onSuccess(MatchBBBean.MatchListBean data) {
                        view.hideLoadingDialog();
                        // The first load goes to showMatchList, while realtime refreshes go to
                        // updateMatchList.
                        view.showMatchList(data);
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

    public void getDetailInfoRealtime(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        // A local variable cannot be read inside its own initializer, so the callback reaches its
        // Call through this holder, which is filled once request returns.
        final AtomicReference<Call<String>> self = new AtomicReference<>();
        final Call<String> call = ApiClient.request("BBMatch", "DetailInfoReal", paramMaps,
                MatchBBBean.MatchListBean.class, view.getHostActivity(),
                new ApiCallback<MatchBBBean.MatchListBean>() {

                    @Override
                    public void onSuccess(MatchBBBean.MatchListBean matchListBean) {
                        calls.remove(self.get());
                        view.hideLoadingDialog();
                        // Realtime data goes to updateMatchList, separate from the showMatchList
                        // used by getMatchDetail.
                        view.updateMatchList(matchListBean);
                    }

                    @Override
                    public void onError(int errorcode, String msg) {
                        calls.remove(self.get());
                        view.hideLoadingDialog();
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
        // Each call leaves the list when it answers.
        self.set(call);
        // Registering the call lets cancelAll stop it while it is still pending.
        calls.add(call);
    }

    public void follow(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        ApiClient.request("BBFollowApp", "Follow", paramMaps, String.class,
                view.getHostActivity(), new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String msg) {
                        // A follow success goes to showWarning, while unfollow uses showNotice;
                        // failures in both show a toast.
                        view.showWarning(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    public void cancelFollow(String matchId) {
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("id", matchId);
        // Takes the same parameters as follow, and only the action name differs.
        ApiClient.request("BBFollowApp", "CancleFollow", paramMaps, String.class,
                view.getHostActivity(), new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String msg) {
                        view.showNotice(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.showToast(msg);
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Cancels each realtime call still in the list, then empties it. Calls that already answered
     * removed themselves, so the loop touches only outstanding ones, and on an empty list it does
     * nothing.
     */
    public void cancelAll() {
        for (int i = 0; i < calls.size(); i++) {
            calls.get(i).cancel();
        }
        calls.clear();
    }

}
