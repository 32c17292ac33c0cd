/*
 * Shows the player results of a database search as a paged list that loads more when scrolled. It
 * queries pages of 15 items of type "3" and maps each item to a PlayersBean. The list is replaced
 * on page 1 and appended to on later pages. Paging ends once the current page reaches the reported
 * page count. The page field links each request to its response, and clicking a row opens the
 * player detail screen.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DatabaseSearchActivity;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.adapter.SearchPlayerAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;
import com.example.cp89.sport11.bean.QueryTeamPlayerItemBean;
import com.example.cp89.sport11.callback.TeamPlayerItemContract;
import com.example.cp89.sport11.presenter.FootballTeamPlayerItemRequest;

import java.util.ArrayList;

public class SearchPlayerFragment extends BaseFragment implements TeamPlayerItemContract.Callback {
    @BindView(R.id.rv_player)
    RecyclerView mRvPlayer;

    private Unbinder unbinder;
    private DatabaseSearchActivity activity;

    private SearchPlayerAdapter playerAdapter;

    private FootballTeamPlayerItemRequest presenter;

    /**
     * This is the last page asked for, starting at 1. showTeamPlayerItem reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * The pending delayed load-more, kept so that loadPlayers(1) can cancel it.
     */
    private Runnable loadMoreTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_player, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (DatabaseSearchActivity) getActivity();

        initViews();
        // The first load uses the starting page of 1.
        loadPlayers(page);

        return view;
    }

    private void initViews() {
        presenter = new FootballTeamPlayerItemRequest(this);

        mRvPlayer.setLayoutManager(new LinearLayoutManager(activity));
        playerAdapter = new SearchPlayerAdapter(new ArrayList<QueryCompTeamPlayerBean.PlayersBean>());
        mRvPlayer.setAdapter(playerAdapter);
        // The empty layout is shown in the list's parent while the adapter holds no players.
        playerAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvPlayer.getParent());
        playerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // At the end of the list the next page is fetched 1000 ms later. page grows only
                // when the posted task actually runs.
                loadMoreTask = new Runnable() {
                    @Override
                    public void run() {
                        page += 1;
                        loadPlayers(page);
                    }
                };
                mRvPlayer.postDelayed(loadMoreTask, 1000);
            }
        }, mRvPlayer);

        playerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerDtActivity.start(activity, playerAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Stores the page in the field and sends it, so a new search starts again from page 1 and drops
     * a load-more still waiting. There is no scroll to the top here, unlike the match tab.
     */
    public void loadPlayers(int page) {
        this.page = page;
        if (page == 1) mRvPlayer.removeCallbacks(loadMoreTask);
        // Type "3" with 15 a page. The pending load-more is cancelled above even when the search
        // text is empty and no request goes out.
        if (!TextUtils.isEmpty(activity.getSearchText()))
            presenter.queryTeamPlayerItems(page, 15, activity.getSearchText(), "3");
    }

    @Override
    public void showTeamPlayerItem(QueryTeamPlayerItemBean bean) {
        ArrayList<QueryCompTeamPlayerBean.PlayersBean> resultBeans = new ArrayList<>();

        for (QueryTeamPlayerItemBean.DataBean dataBean : bean.getData()) {
            QueryCompTeamPlayerBean.PlayersBean resultBean = new QueryCompTeamPlayerBean.PlayersBean();
            // The numeric id is turned into a String with + "" because PlayersBean stores it as
            // text.
            resultBean.setId(dataBean.getId() + "");
            resultBean.setLogo(dataBean.getLogo());
            resultBean.setName(dataBean.getName());
            resultBeans.add(resultBean);
        }

        // Page 1 replaces the list and later pages append. Page 3 of 15 items grows a 30-row list
        // to 45.
        if (page == 1) {
            playerAdapter.setNewData(resultBeans);
        } else {
            playerAdapter.addData(resultBeans);
        }
        playerAdapter.notifyDataSetChanged();

        // Reaching the page count ends load-more for good. Otherwise the current load is finished
        // and paging is turned back on for the next scroll to the end.
        if (page >= bean.getPageCount()) {
            playerAdapter.loadMoreEnd();
        } else {
            playerAdapter.loadMoreComplete();
            playerAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
