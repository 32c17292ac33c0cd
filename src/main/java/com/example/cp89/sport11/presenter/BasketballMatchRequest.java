/*
 * Issues basketball match and follow-list requests to the backend through ApiClient and sends each
 * outcome back to one FollowListBBContract.Callback. Every method builds a fresh parameter map,
 * names a controller and action pair, and passes an anonymous ApiCallback whose onSuccess and
 * onError forward to the view, while onComplete does nothing. The only state shared across calls
 * is the view, which is set once in the constructor, so calls are independent and may be made in
 * any order.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.FollowListBBBean;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.callback.FollowListBBContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class BasketballMatchRequest {

    /**
     * Supplies the host activity for every request and receives every result and error. It is
     * final and is never null-checked here.
     */
    private final FollowListBBContract.Callback view;

    public BasketballMatchRequest(FollowListBBContract.Callback view) {
        this.view = view;
    }

    /**
     * Shows the default loading indicator only when isDefault is true, yet both callbacks call
     * hideLoadingDialog unconditionally. mType is sent as its decimal text, so 3 becomes "3".
     */
    public void loadList(boolean isDefault, int mType) {
        if (isDefault) {
            view.showDefaultLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", mType + "");
        ApiClient.request("BBMatch", "List", params, MatchBBBean.class,
                view.getHostActivity(), new ApiCallback<MatchBBBean>() {
                    @Override
                    public void onSuccess(MatchBBBean result) {
                        view.hideLoadingDialog();
                        view.showMatchBB(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        // Errors here reach the user through showMessage and are also passed to
                        // a_2.b.
                        view.showMessage(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * date goes into the map as given, with no format check. A null date is stored as a null
     * value, because HashMap permits null values.
     */
    public void loadScheduleList(String date, boolean isDefault) {
        if (isDefault) {
            view.showDefaultLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        ApiClient.request("BBMatch", "ScheduleList", params, MatchBBBean.class,
                view.getHostActivity(), new ApiCallback<MatchBBBean>() {
                    @Override
                    public void onSuccess(MatchBBBean result) {
                        view.hideLoadingDialog();
                        view.showMatchBB(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        // Unlike loadList, an error here is not shown to the user. It only hides
                        // the loading dialog and goes to a_2.b.
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Neither follow nor cancelFollow shows or hides a loading indicator. The server's string
     * reply goes to showWarning on success, and the error text goes to showToast on failure.
     */
    public void follow(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request("BBFollowApp", "Follow", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.showWarning(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.showToast(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    public void cancelFollow(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Uses the same id-only parameter map as follow, but the success string goes to showNotice
        // instead of showWarning.
        ApiClient.request("BBFollowApp", "CancleFollow", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.showNotice(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.showToast(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Sends an empty parameter map. The TypeToken captures the generic List<FollowListBBBean>
     * type, which a plain Class literal cannot express, so the response can be parsed as a typed
     * list.
     */
    public void loadFollowList() {
        HashMap<String, String> params = new HashMap<>();
        Type type = new TypeToken<List<FollowListBBBean>>() {
        }.getType();
        ApiClient.request("BBFollowApp", "List", params, type,
                view.getHostActivity(), new ApiCallback<List<FollowListBBBean>>() {
                    @Override
                    public void onSuccess(List<FollowListBBBean> result) {
                        // No loading dialog is hidden here, because this method never shows one.
                        view.showFollowListBB(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.showToast(error);
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }
}
