/*
 * Fetches football live data for one match through ApiClient and hands it to the MatchLiveContract
 * view. loadLive asks FBMatch/Live once and passes the bean to showMatchLive. loadLiveReal asks
 * FBMatch/LiveReal, passes the bean to updateMatchLive, and tracks each of those Calls in calls.
 * cancelAll cancels every tracked Call and empties the list. Every answer hides the loading
 * dialog, and error text goes to a_2.b.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchDetailLiveBean;
import com.example.cp89.sport11.callback.MatchLiveContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;

public class FBLivePresenter {

    // Real-time requests, kept so that cancelAll() can stop them
    ArrayList<Call<String>> calls=new ArrayList<>();

    /**
     * Screen that every callback reports to; its getHostActivity supplies the Activity passed with
     * each request.
     */
    private final MatchLiveContract.Callback view;

    public FBLivePresenter(MatchLiveContract.Callback view) {
        this.view = view;
    }

    public void loadLive(String mid) {
        HashMap<String, String> params = new HashMap<>();
        // The match id is sent under the key "id"; a null mid is stored in the HashMap as is and
        // is not checked here.
        params.put("id",mid);
        ApiClient.request(
                "FBMatch",
                "Live",
                params,
                MatchDetailLiveBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchDetailLiveBean>() {
                    @Override
                    public void onSuccess(MatchDetailLiveBean baseInfoBean) {
                        view.hideLoadingDialog();
                        view.showMatchLive(baseInfoBean);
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
                null
        );
    }

    /**
     * Real-time refresh. The Call that request returns is kept in calls until it answers.
     */
    public void loadLiveReal(String mid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",mid);
        // The callback needs the Call that request returns, but that Call does not exist yet when
        // the anonymous callback is built, and Java lets it capture only effectively final locals.
        // A final holder is therefore created now and filled in once request returns.
        final AtomicReference<Call<String>> self = new AtomicReference<>();
        Call<String> call=ApiClient.request(
                "FBMatch",
                "LiveReal",
                params,
                MatchDetailLiveBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchDetailLiveBean>() {
                    @Override
                    public void onSuccess(MatchDetailLiveBean baseInfoBean) {
                        // Untracks this request when it answers, so cancelAll reaches only
                        // requests still pending.
                        calls.remove(self.get());
                        view.hideLoadingDialog();
                        view.updateMatchLive(baseInfoBean);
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

    public void cancelAll(){
        // Each tracked Call is cancelled in list order with Retrofit's Call.cancel; an empty list
        // makes this a no-op.
        for (int i=0;i<calls.size();i++){
            calls.get(i).cancel();
        }
        // Entries otherwise leave the list only through the callbacks' remove. Clearing here keeps
        // cancelled Calls from staying tracked.
        calls.clear();
    }
}
