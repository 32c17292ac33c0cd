/*
 * Fetches the plays available for a match from Recommend/Plays and submits a new entry to
 * Recommend/Add. When a Geetest captcha result is supplied, its three fields are attached to the
 * submission. addRecommend receives the GT3GeetestUtils instance in use and closes its dialog from
 * the callback: it shows the success dialog on acceptance and dismisses the dialog on error.
 * Results reach the RecommendPlayContract view, and every answer hides the loading dialog.
 */
package com.example.cp89.sport11.presenter;

import android.text.TextUtils;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.RecommendPlayBean;
import com.example.cp89.sport11.callback.RecommendPlayContract;
import com.geetest.sdk.GT3GeetestUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendPlayPresenter {

    private final RecommendPlayContract.Callback view;

    public RecommendPlayPresenter(RecommendPlayContract.Callback view) {
        this.view = view;
    }

    /**
     * Sends matchId and sptType under camel-case keys. addRecommend sends the same values under
     * spt_type and match_id.
     */
    public void loadPlays(String matchId,String sptType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchId",matchId);
        params.put("sptType",sptType);
        ApiClient.request(
                "Recommend",
                "Plays",
                params,
                new TypeToken<List<RecommendPlayBean>>(){}.getType(),
                view.getHostActivity(),
                new ApiCallback<ArrayList<RecommendPlayBean>>() {
                    @Override
                    public void onSuccess(ArrayList<RecommendPlayBean> bean) {
                        view.hideLoadingDialog();
                        view.showRecommendPlays(bean);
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
     * Builds the form from the six text fields, adds the captcha fields when geetestJson is
     * usable, then posts everything to Recommend/Add.
     */
    public void addRecommend(
            String sptType,
            String matchId,
            String plyaCode,
            String betCode,
            String reason,
            String score,
            String geetestJson,
            GT3GeetestUtils gt3GeetestUtils
    ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("spt_type",sptType);
        params.put("match_id",matchId);
        // The plyaCode parameter is sent under the key "play_code".
        params.put("play_code",plyaCode);
        params.put("bet_code",betCode);
        params.put("reason",reason);
        params.put("score",score);
        // Captcha verification result, sent along when present
        if (!TextUtils.isEmpty(geetestJson)){
            try {
                // geetestJson must be a JSON object that holds all three geetest_ keys. getString
                // throws JSONException when a key is missing, and so does the constructor on text
                // that is not a JSON object.
                JSONObject obj=new JSONObject(geetestJson);
                params.put("geetest_challenge",obj.getString("geetest_challenge"));
                params.put("geetest_seccode",obj.getString("geetest_seccode"));
                params.put("geetest_validate",obj.getString("geetest_validate"));
            } catch (JSONException e) {
                // On a parse failure any geetest_ keys already put stay in params, and the request
                // below is still sent.
                e.printStackTrace();
            }
        }

        ApiClient.request(
                "Recommend",
                "Add",
                params,
                String.class,
                view.getHostActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An accepted submission first closes the captcha flow with its success
                        // dialog, then updates the view.
                        gt3GeetestUtils.showSuccessDialog();
                        view.hideLoadingDialog();
                        view.showMessage(s);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // A refused submission dismisses the captcha dialog. The message is then
                        // shown through showToast as well as passed to a_2.b.
                        gt3GeetestUtils.dismissGeetestDialog();
                        view.hideLoadingDialog();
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

}
