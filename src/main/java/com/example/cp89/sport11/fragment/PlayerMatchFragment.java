/*
 * Lists one player's matches grouped by competition, loading them page by page. onCreateView binds
 * the list and sets up the presenter and adapter, and onLazyLoad fetches page 1. Each load-more
 * request increments page and fetches the next page. showPlayerMatches flattens each competition
 * into a header row followed by its match rows. It replaces the list on page 1 and appends on
 * later pages, then either ends load-more or enables it again by comparing page with the
 * response's page count.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.PlayerMatchAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.PlayerMatcheBean;
import com.example.cp89.sport11.callback.PlayerMatchContract;
import com.example.cp89.sport11.presenter.PlayerMatchesApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 【球员】比赛
 */

public class PlayerMatchFragment extends LazyFragment implements PlayerMatchContract.Callback {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private PlayerDtActivity activity;
    private PlayerMatchesApi presenter;
    private PlayerMatchAdapter matchAdapter;

    /**
     * One-based number of the page to request; only the load-more callback increases it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (PlayerDtActivity) getActivity();
        tryLazyLoad();
        return view;
    }

    private void tryLazyLoad() {
        presenter = new PlayerMatchesApi(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        matchAdapter = new PlayerMatchAdapter(new ArrayList<PlayerMatcheBean.DataBean>());
        mRecyclerView.setAdapter(matchAdapter);

        // The empty layout is attached to the list's parent and appears while the adapter has no
        // rows.
        matchAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows open the competition's RankDtActivity page in MATCH_FLAG mode; match
                // rows carry the match in t and open its detail page.
                if (matchAdapter.getItem(position).isHeader) {
                    RankDtActivity.start(activity, RankDtActivity.MATCH_FLAG, matchAdapter.getItem(position).getEvents_id() + "");
                } else {
                    MatchDetailActivity.start(activity, matchAdapter.getItem(position).t.getId());
                }
            }
        });
        matchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 1000 ms delay, page is incremented and the fetch runs, so the page
                // number changes only when the request is actually sent.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                    }
                }, 1000);
            }
        }, mRecyclerView);
    }

    @Override
    protected void onLazyLoad() {
        loadData();
    }

    private void loadData() {
        // Requests the current page, with a page size of 10, for the host activity's player.
        presenter.getMatches(page, 10, activity.getPlayerId());
    }

    @Override
    public void showPlayerMatches(PlayerMatcheBean bean) {
        List<PlayerMatcheBean.DataBean> origins = bean.getData();
        ArrayList<PlayerMatcheBean.DataBean> data = new ArrayList<>();
        // For example, competition A with 2 matches and competition B with 1 give header A, match,
        // match, header B, match: 5 rows in total.
        for (int j = 0; j < origins.size(); j++) {
            data.add(new PlayerMatcheBean.DataBean(true, origins.get(j).getEvents_name(), origins.get(j).getEvents_id()));
            for (int i = 0; i < origins.get(j).getMatches().size(); i++) {
                data.add(new PlayerMatcheBean.DataBean(origins.get(j).getMatches().get(i)));
            }
        }

        if (page == 1)
            matchAdapter.setNewData(data);
        else
            matchAdapter.addData(data);
        matchAdapter.notifyDataSetChanged();
        // pageCount arrives as a string and must parse as an integer, or parseInt throws
        // NumberFormatException. With "3", pages 1 and 2 keep load-more enabled and page 3 ends
        // it.
        if (page >= Integer.parseInt(bean.getPageCount())) {
            matchAdapter.loadMoreEnd();
        } else {
            matchAdapter.loadMoreComplete();
            matchAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView through the binding.
        unbinder.unbind();
    }
}
