/*
 * Loads league-table data from the backend: stage lists and tables for a competition season, the
 * competition's rule text, and stage lists and tables for a single team. Each method copies its id
 * arguments into a fresh parameter map and calls ApiClient.request with a controller and action
 * pair. It then forwards the parsed result to one TableContract.Callback. Every error path only
 * hides the loading dialog and passes the text to a_2.b. The calls share no state besides the view
 * and may run in any order.
 */
package com.example.cp89.sport11.presenter;

import com.c.a.a_2;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.RankTableStagesBean;
import com.example.cp89.sport11.bean.TableBean;
import com.example.cp89.sport11.bean.TableStagesBean;
import com.example.cp89.sport11.callback.TableContract;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootballSeasonRequest {
    /**
     * Provides the host activity for each request and receives all results. It is final and
     * assigned once, so every method in this class reports to the same view.
     */
    private final TableContract.Callback view;

    public FootballSeasonRequest(TableContract.Callback view) {
        this.view = view;
    }

    /**
     * matchevent_id and season_id go into the map as given. The TypeToken records
     * List<TableStagesBean>, so the JSON array can be parsed into a typed list for
     * showTableStages.
     */
    public void loadStages(String matchevent_id, String season_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchevent_id", matchevent_id);
        params.put("season_id", season_id);
        Type type = new TypeToken<List<TableStagesBean>>() {
        }.getType();
        ApiClient.request("FBSeason", "TableStages", params, type,
                view.getHostActivity(), new ApiCallback<ArrayList<TableStagesBean>>() {

                    @Override
                    public void onSuccess(ArrayList<TableStagesBean> result) {
                        view.hideLoadingDialog();
                        view.showTableStages(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        // No method in this class shows errors to the user. An error only closes
                        // the loading dialog and goes to a_2.b.
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Adds stage_id to the same two ids used by loadStages, and the parsed TableBean goes to
     * showTable.
     */
    public void loadTable(String matchevent_id, String season_id, String stage_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchevent_id", matchevent_id);
        params.put("season_id", season_id);
        params.put("stage_id", stage_id);
        ApiClient.request("FBSeason", "Table", params, TableBean.class,
                view.getHostActivity(), new ApiCallback<TableBean>() {
                    @Override
                    public void onSuccess(TableBean result) {
                        view.hideLoadingDialog();
                        view.showTable(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * The rule arrives as a plain string and is handed to showMessage rather than to a dedicated
     * view method.
     */
    public void loadMatchEventRule(String matchevent_id, String season_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("matchevent_id", matchevent_id);
        params.put("season_id", season_id);
        ApiClient.request("FBSeason", "MatcheventRule", params, String.class,
                view.getHostActivity(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.hideLoadingDialog();
                        view.showMessage(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Uses the FBTeam controller instead of FBSeason and sends only team_id. The stage list goes
     * to updateRankTableStages, not showTableStages, so team results and season results reach
     * different view methods.
     */
    public void loadTeamStages(String team_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", team_id);
        // The TypeToken captures List<RankTableStagesBean> so the response can be parsed as a
        // typed list, which a Class literal cannot describe.
        Type type = new TypeToken<List<RankTableStagesBean>>() {
        }.getType();
        ApiClient.request("FBTeam", "TableStage", params, type,
                view.getHostActivity(), new ApiCallback<ArrayList<RankTableStagesBean>>() {
                    @Override
                    public void onSuccess(ArrayList<RankTableStagesBean> result) {
                        view.hideLoadingDialog();

                        view.updateRankTableStages(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * Team counterpart of loadTable: it builds the same three-key map shape keyed by team_id,
     * calls FBTeam/Table, and delivers to updateTable instead of showTable.
     */
    public void loadTeamTable(String team_id, String season_id, String stage_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", team_id);
        params.put("season_id", season_id);
        params.put("stage_id", stage_id);
        ApiClient.request("FBTeam", "Table", params, TableBean.class,
                view.getHostActivity(), new ApiCallback<TableBean>() {
                    @Override
                    public void onSuccess(TableBean result) {
                        view.hideLoadingDialog();
                        view.updateTable(result);
                    }

                    @Override
                    public void onError(int messageCode, String error) {
                        view.hideLoadingDialog();
                        a_2.b(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);

    }
}
