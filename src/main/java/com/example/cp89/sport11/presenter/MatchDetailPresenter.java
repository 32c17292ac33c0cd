/*
 * Serves a football match detail screen. loadDetail fetches FBMatch/Detail with a loading
 * indicator and hands the MatchListBean to showMatchList. loadDetailReal repeats that request
 * without the indicator and tracks each such Call in calls, so cancelAll can stop the pending
 * ones. follow and cancelFollow post to FBFollowApp and take the reply as a plain String. They
 * never touch the loading dialog: success text goes to showMessage or showWarning, and errors go
 * to showToast as well as a_2.b.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.callback.MatchListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;

public class MatchDetailPresenter {

    // Real-time requests, kept so that cancelAll() can stop them
    ArrayList<Call<String>> calls = new ArrayList<>();

    /**
     * Screen that receives every result; its host Activity is passed with each request.
     */
    private final MatchListContract.Callback view;

    public MatchDetailPresenter(MatchListContract.Callback view) {
        this.view = view;
    }

    public void loadDetail(String id) {
        // The indicator is shown before the request starts, and both callbacks hide it, so it
        // stays up until the answer or error arrives.
        view.showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request(
                "FBMatch",
                "Detail",
                params,
                MatchBean.MatchListBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchBean.MatchListBean>() {
                    @Override
                    public void onSuccess(MatchBean.MatchListBean t) {
                        view.hideLoadingDialog();
                        view.showMatchList(t);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                null);
    }

    /**
     * Same FBMatch/Detail request and bean as loadDetail, but it shows no loading indicator. The
     * result goes to updateMatchList instead of showMatchList.
     */
    public void loadDetailReal(String mid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",mid);
        // The callback needs the Call that request returns, but that Call does not exist yet when
        // the anonymous callback is built, and Java lets it capture only effectively final locals.
        // A final holder is therefore created now and filled in once request returns.
        final AtomicReference<Call<String>> self = new AtomicReference<>();
        Call<String> call=ApiClient.request(
                "FBMatch",
                "Detail",
                params,
                MatchBean.MatchListBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchBean.MatchListBean>() {
                    @Override
                    public void onSuccess(MatchBean.MatchListBean t) {
                        // Untracks this request when it answers, so cancelAll reaches only
                        // requests still pending.
                        calls.remove(self.get());
                        view.hideLoadingDialog();
                        view.updateMatchList(t);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        calls.remove(self.get());
                        view.hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                null
        );
        // The holder is filled in before the Call is tracked, so it already names that Call when
        // the callbacks call remove.
        self.set(call);
        calls.add(call);
    }

    public void follow(String id) {
        HashMap<String, String> params = new HashMap<>();
        // The id goes under "id", the same key the detail requests use.
        params.put("id",id);
        ApiClient.request(
                "FBFollowApp",
                "Follow",
                params,
                String.class,
                view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The reply is decoded as a String and passed to showMessage unchanged; no
                        // bean is built.
                        view.showMessage(s);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // Unlike the detail requests, errors here reach the user through
                        // showToast, besides being passed to a_2.b.
                        view.showToast(msg);
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                null
        );
    }

    public void cancelFollow(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        ApiClient.request(
                "FBFollowApp",
                "CancleFollow",
                params,
                String.class,
                view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A successful cancel reports through showWarning, whereas follow reports
                        // through showMessage.
                        view.showWarning(s);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        view.showToast(msg);
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                null
        );
    }

    public void cancelAll(){
        // Each tracked Call is cancelled in list order with Retrofit's Call.cancel; follow and
        // cancelFollow are never tracked, so they are not affected.
        for (int i=0;i<calls.size();i++){
            calls.get(i).cancel();
        }
        // Entries otherwise leave the list only through the callbacks' remove. Clearing here keeps
        // cancelled Calls from staying tracked.
        calls.clear();
    }
}
