/*
 * Shows the combined "all" tab of a database search: competitions, teams and players that match
 * the host activity's search text. onCreateView binds the views, builds the presenter and three
 * adapters, and then asks for results. The presenter answers through showCompTeamPlayer, which
 * fills each section or hides it when it is empty. Errors come back through showToast, which turns
 * the loading tip into a no-network or server-error state, and its reload button repeats the
 * query. The "show" links switch the host activity to the matching dedicated tab.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DatabaseSearchActivity;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.SearchMatchAdapter;
import com.example.cp89.sport11.adapter.SearchPlayerAdapter;
import com.example.cp89.sport11.adapter.SearchTeamAdapter;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;
import com.example.cp89.sport11.callback.CompTeamPlayerContract;
import com.example.cp89.sport11.presenter.FootballPlayerRequest;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.utils.NetworkUtils;

import java.util.ArrayList;

public class SearchAllFragment extends BaseFragment implements CompTeamPlayerContract.Callback {
    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;
    @BindView(R.id.tv_show_match)
    TextView mTvShowMatch;
    @BindView(R.id.rv_team)
    RecyclerView mRvTeam;
    @BindView(R.id.tv_show_team)
    TextView mTvShowTeam;
    @BindView(R.id.ll_match)
    LinearLayout mLlMatch;
    @BindView(R.id.ll_team)
    LinearLayout mLlTeam;
    @BindView(R.id.rv_player)
    RecyclerView mRvPlayer;
    @BindView(R.id.tv_show_player)
    TextView mTvShowPlayer;
    @BindView(R.id.ll_player)
    LinearLayout mLlPlayer;
    @BindView(R.id.loading_tip)
    LoadingTip mLoadingTip;
    @BindView(R.id.ll_list)
    LinearLayout mLlList;

    private Unbinder unbinder;
    /**
     * The host must be a DatabaseSearchActivity, or the cast in onCreateView throws. The search
     * text and tab switching both come from it.
     */
    private DatabaseSearchActivity activity;

    private SearchMatchAdapter matchAdapter;
    private SearchTeamAdapter teamAdapter;
    private SearchPlayerAdapter playerAdapter;

    private FootballPlayerRequest presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        // Binding has to come before initViews, which uses the bound RecyclerViews and LoadingTip
        // right away.
        unbinder = ButterKnife.bind(this, view);
        activity = (DatabaseSearchActivity) getActivity();

        initViews();
        // loadData runs after initViews because it needs the presenter created there.
        loadData();

        return view;
    }

    private void initViews() {
        // The presenter is given this fragment as its Callback, so results come back into
        // showCompTeamPlayer or showToast.
        presenter = new FootballPlayerRequest(this);

        mRvMatch.setLayoutManager(new LinearLayoutManager(activity));
        // Each adapter starts with an empty list. The data is swapped in later with setNewData
        // once a response arrives.
        matchAdapter = new SearchMatchAdapter(new ArrayList<QueryCompTeamPlayerBean.MatcheventsBean>());
        mRvMatch.setAdapter(matchAdapter);

        mRvTeam.setLayoutManager(new LinearLayoutManager(activity));
        teamAdapter = new SearchTeamAdapter(new ArrayList<QueryCompTeamPlayerBean.TeamsBean>());
        mRvTeam.setAdapter(teamAdapter);

        mRvPlayer.setLayoutManager(new LinearLayoutManager(activity));
        playerAdapter = new SearchPlayerAdapter(new ArrayList<QueryCompTeamPlayerBean.PlayersBean>());
        mRvPlayer.setAdapter(playerAdapter);

        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A competition id is turned into a String with + "" before it is passed. Both the
                // competition and team listeners open RankDtActivity and differ only in the flag.
                RankDtActivity.start(activity, RankDtActivity.MATCH_FLAG, matchAdapter.getItem(position).getId() + "");
            }
        });

        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, teamAdapter.getItem(position).getId() + "");
            }
        });

        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The player id is passed as it is, with no string conversion, unlike the
                // competition and team listeners.
                PlayerDtActivity.start(activity, playerAdapter.getItem(position).getId());
            }
        });

        // The reload button on an error or empty state simply repeats the same query with the
        // current search text.
        mLoadingTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        });
    }

    /**
     * When the search text is empty, no request is sent and the loading tip stays as it is.
     */
    public void loadData() {
        if (!TextUtils.isEmpty(activity.getSearchText()))
            presenter.queryCompTeamPlayer(activity.getSearchText());
    }

    @Override
    public void showCompTeamPlayer(QueryCompTeamPlayerBean bean) {
        // The response may come after onDestroyView has nulled the bound views. A null mLlList
        // means the view is gone, so nothing is touched.
        if (mLlList == null) return;
        mLlList.setVisibility(View.VISIBLE);
        // The tip is set to finish first, and it may be switched to empty below if every section
        // has no results.
        mLoadingTip.setLoadingTip(LoadingTip.LoadingState.finish);

        // Each section is filled and shown only when its list has items, and hidden otherwise. So
        // with 2 teams and no matches or players, only the team block shows.
        if (!CollectionUtils.isEmpty(bean.getMatchevents())) {
            matchAdapter.setNewData(bean.getMatchevents());
            matchAdapter.notifyDataSetChanged();
            mLlMatch.setVisibility(View.VISIBLE);
        } else {
            mLlMatch.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(bean.getTeams())) {
            teamAdapter.setNewData(bean.getTeams());
            teamAdapter.notifyDataSetChanged();
            mLlTeam.setVisibility(View.VISIBLE);
        } else {
            mLlTeam.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(bean.getPlayers())) {
            playerAdapter.setNewData(bean.getPlayers());
            playerAdapter.notifyDataSetChanged();
            mLlPlayer.setVisibility(View.VISIBLE);
        } else {
            mLlPlayer.setVisibility(View.GONE);
        }

        // The empty state appears only when all three lists are empty, and it replaces the finish
        // state set above.
        if (CollectionUtils.isEmpty(bean.getMatchevents()) && CollectionUtils.isEmpty(bean.getTeams()) && CollectionUtils.isEmpty(bean.getPlayers())) {
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.empty);
        }
    }

    /**
     * The base toast is shown first. The null check then covers an error that comes back after the
     * views were unbound.
     */
    @Override
    public void showToast(String message) {
        super.showToast(message);
        if (mLoadingTip == null) return;

        // Network availability decides which error state appears. Any failure while a network is
        // present is shown as a server error.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.no_network);
        } else {
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.serever_error);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ButterKnife bindings, which nulls every bound view field. Callbacks that
        // arrive later must check for null, as the two methods above do.
        unbinder.unbind();
    }

    /**
     * Each "show" link switches the host activity to tab 1, 2 or 3, the dedicated competition,
     * team and player lists.
     */
    @OnClick({R.id.tv_show_match, R.id.tv_show_team, R.id.tv_show_player})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_match:
                activity.setCurrentTab(1);
                break;
            case R.id.tv_show_team:
                activity.setCurrentTab(2);
                break;
            case R.id.tv_show_player:
                activity.setCurrentTab(3);
                break;
        }
    }
}
