/*
 * Base fragment that gives fragments the same services as the activity. It saves and restores its
 * fields with StateSaver, shows a reusable loading dialog, shows toasts, and caches the ad image
 * from the "User/AdImage" request in preferences. It implements BaseView by using the host
 * activity obtained through getActivity.
 */
package com.example.cp89.sport11.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.evernote.android.state.StateSaver;
import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.LoadingDialog;

import java.util.HashMap;

/**
 * base fragment
 */
public class BaseFragment extends Fragment implements BaseView {

    /**
     * Created on first use and reused after that.
     */
    protected LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after super.onCreate; onSaveInstanceState saves before calling super.
        StateSaver.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        StateSaver.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    public void showLoadingDialog(boolean cancelable) {
        if (loadingDialog == null) {
            // Needs the fragment to be attached, since getActivity supplies the dialog's context.
            loadingDialog = LoadingDialog.create(getActivity());
        }
        // Uses the loading string, not the requesting string the activity shows.
        loadingDialog.setLoadingText(getString(R.string.loading));
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.show();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        // The activity is captured when the request starts, and the callback later writes
        // preferences through it.
        final Activity activity = getActivity();
        ApiClient.request("User", "AdImage", params, String.class,
                activity, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        PrefsHelper.getInstance(activity).putString("AD_IMAGE", result);
                    }

                    @Override
                    public void onError(int errorCode, String errMsg) {
                        a_2.debug(errMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    @Override
    public void showDefaultLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
