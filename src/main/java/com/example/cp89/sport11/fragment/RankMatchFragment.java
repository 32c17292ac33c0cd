/*
 * Shows a team's matches page by page inside RankDtActivity, grouped under an event header row.
 * The lazy load and each load-more request call TeamMatchesApi with the activity's match event id
 * and the current page. Results arrive through showRankMatch, which flattens events into header
 * and match rows. It then either replaces or appends the list and updates the load-more state from
 * the page count. Tapping a header opens that event in RankDtActivity; tapping a match opens
 * MatchDetailActivity.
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
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.RankMatchAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.RankMatchBean;
import com.example.cp89.sport11.callback.RankMatchContract;
import com.example.cp89.sport11.presenter.TeamMatchesApi;

import java.util.ArrayList;
import java.util.List;

public class RankMatchFragment extends LazyFragment
        implements RankMatchContract.Callback {

    private Unbinder unbinder;
    private RankMatchAdapter adapter;
    private RankDtActivity activity;
    /**
     * The page number is 1-based and shared by the load-more callback and showRankMatch. A value
     * of 1 means the result replaces the list rather than appending to it.
     */
    private int page = 1;
    private TeamMatchesApi presenter;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (RankDtActivity) getActivity();
        tryLazyLoad();
        return view;
    }


    private void tryLazyLoad() {
        presenter = new TeamMatchesApi(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RankMatchAdapter(new ArrayList<RankMatchBean.DataBean>());
        mRecyclerView.setAdapter(adapter);
        // The empty layout is attached to the RecyclerView's parent and shows while the adapter
        // holds no rows.
        adapter.setEmptyView(
                R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry the event id, so a tap on one opens RankDtActivity in
                // MATCH_FLAG mode for that event. Appending "" turns the id into the String that
                // start takes.
                if (((RankMatchBean.DataBean) RankMatchFragment.this.adapter.getItem(position)).isHeader) {
                    RankDtActivity.start(activity, RankDtActivity.MATCH_FLAG,
                            ((RankMatchBean.DataBean) RankMatchFragment.this.adapter.getItem(position)).getEvents_id() + "");
                } else {
                    MatchDetailActivity.start(activity,
                            ((RankMatchBean.DataBean) RankMatchFragment.this.adapter.getItem(position)).t.getId());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised only when the delayed run fires, 1000 ms after the request.
                // That way showRankMatch sees the same page number the request used.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page ++;
                        loadMatches();
                    }
                }, 1000);
            }
        }, mRecyclerView);
    }

    @Override
    protected void onLazyLoad() {
        loadMatches();
    }

    private void loadMatches() {
        // Page number and page size are sent as strings, asking for 10 entries per page.
        presenter.getTeamMatches(activity.getMatchEventId(), "" + page, "10");
    }
    @Override
    public void showRankMatch(RankMatchBean bean) {
        // A null data list would throw NullPointerException in the loop below.
        List<RankMatchBean.DataBean> data = bean.getData();

            // Each event becomes a header row followed by its matches
            ArrayList<RankMatchBean.DataBean> newdata = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Example: two events with 3 and 1 matches give 6 rows, in the order header,
                // match, match, match, header, match.
                newdata.add(new RankMatchBean.DataBean(true,
                        data.get(i).getEvents_name(), data.get(i).getEvents_id()));
                for (int j = 0; j < data.get(i).getMatches().size(); j++) {
                    newdata.add(new RankMatchBean.DataBean(data.get(i).getMatches().get(j)));
                }
            }
        // An event that spans two pages gets a second header row on the appended page, since each
        // page is grouped on its own.
        if (page == 1)
            adapter.setNewData(newdata);
        else
            adapter.addData(newdata);

        adapter.notifyDataSetChanged();
        // The page count arrives as a string; a non-numeric value throws NumberFormatException.
        // Example: on page 2 with count "2", loadMoreEnd stops further requests; on page 1 with
        // count "3", loading stays enabled.
        if (page >= Integer.parseInt(bean.getPageCount())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
