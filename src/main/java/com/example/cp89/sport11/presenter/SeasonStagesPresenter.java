/*
 * Loads season structure from FBSeason for the MatchStagesContract view. loadStages fetches the
 * stages of an event season, and loadMatches fetches the matches for one stage of that same
 * season. The view supplies the ids for both calls. Both hide the loading dialog on every answer
 * and send error text to a_2.b. No state is kept between the two calls.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.MatchMatchBean;
import com.example.cp89.sport11.bean.MatchStagesBean;
import com.example.cp89.sport11.callback.MatchStagesContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeasonStagesPresenter {
    /**
     * Screen that receives both results; its host Activity is passed with each request.
     */
    private final MatchStagesContract.Callback view;

    public SeasonStagesPresenter(MatchStagesContract.Callback view) {
        this.view = view;
    }

    /**
     * Sends the event and season ids to FBSeason/Stages. The single MatchStagesBean goes to
     * showMatchStages.
     */
    public void loadStages(String matchevent_id, String season_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchevent_id",matchevent_id);
        params.put("season_id",season_id);
        ApiClient.request(
                "FBSeason",
                "Stages",
                params,
                MatchStagesBean.class,
                view.getHostActivity(),
                new ApiCallback<MatchStagesBean>() {
                    @Override
                    public void onSuccess(MatchStagesBean matchStagesBean) {
                        view.hideLoadingDialog();
                        view.showMatchStages(matchStagesBean);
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
     * Sends the same two ids as loadStages plus stage_id to FBSeason/Match. All three values are
     * passed as given, with no null check.
     */
    public void loadMatches(String matchevent_id, String season_id,String stage_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchevent_id",matchevent_id);
        params.put("season_id",season_id);
        params.put("stage_id",stage_id);
        ApiClient.request(
                "FBSeason",
                "Match",
                params,
                new TypeToken<List<MatchMatchBean>>(){}.getType(),
                view.getHostActivity(),
                new ApiCallback<ArrayList<MatchMatchBean>>() {
                    @Override
                    public void onSuccess(ArrayList<MatchMatchBean> matchMatchBeans) {
                        view.hideLoadingDialog();
                        // The decoded list goes to showMatches; an empty list is passed on like
                        // any other.
                        view.showMatches(matchMatchBeans);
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
}
