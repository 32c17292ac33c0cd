/*
 * Shows a paged list of teams that match the search text held by the host DatabaseSearchActivity,
 * and opens a team's page on tap. onCreateView binds the view, builds the presenter and list, then
 * calls loadPage(1). The presenter is given this fragment as its callback, and results arrive in
 * showTeamPlayerItem. That method copies them into team rows and uses the page field to choose
 * between replacing and appending. Reaching the end of the list posts a delayed task that asks for
 * the next page, and a fresh page-1 load removes any such task that is still waiting.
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
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.SearchTeamAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;
import com.example.cp89.sport11.bean.QueryTeamPlayerItemBean;
import com.example.cp89.sport11.callback.TeamPlayerItemContract;
import com.example.cp89.sport11.presenter.FootballTeamPlayerItemRequest;

import java.util.ArrayList;

public class SearchTeamFragment extends BaseFragment implements TeamPlayerItemContract.Callback {

    @BindView(R.id.rv_team)
    RecyclerView mRvTeam;

    private SearchTeamAdapter adapter;
    /**
     * This starts at 1 and is set by loadPage. showTeamPlayerItem reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    private DatabaseSearchActivity activity;
    private FootballTeamPlayerItemRequest presenter;
    private Unbinder unbinder;
    private Runnable loadMoreTask;

    public SearchTeamFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_team, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The host must be a DatabaseSearchActivity, or this cast throws ClassCastException;
        // loadPage reads the search text from it.
        activity = (DatabaseSearchActivity) getActivity();

        initViews();

        // Runs after initViews because loadPage needs the presenter and RecyclerView set up there.
        loadPage(page);
        return rootView;
    }

    private void initViews() {
        presenter = new FootballTeamPlayerItemRequest(this);

        mRvTeam.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchTeamAdapter(new ArrayList<QueryCompTeamPlayerBean.TeamsBean>());
        mRvTeam.setAdapter(adapter);

        // The empty layout is attached to the RecyclerView's parent and is shown by the adapter
        // while it holds no rows.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvTeam.getParent());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The task is kept in a field so that loadPage(1) can remove it. A new search
                // started within the 1000 ms delay therefore drops the pending page increment.
                loadMoreTask = new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadPage(page);
                    }
                };
                mRvTeam.postDelayed(loadMoreTask, 1000);
            }
        }, mRvTeam);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // SearchTeamFragment.this is needed because the listener's adapter parameter hides
                // the field. The tapped team's id is passed to RankDtActivity as a string.
                QueryCompTeamPlayerBean.TeamsBean item = SearchTeamFragment.this.adapter.getItem(position);
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, item.getId() + "");
            }
        });
    }

    /**
     * No request is sent while activity.getSearchText() returns null or an empty string. That
     * value is also passed as the query.
     */
    public void loadPage(int page) {
        // Stored before the text check, so showTeamPlayerItem always compares against the page of
        // the latest call.
        this.page = page;
        if (!TextUtils.isEmpty(activity.getSearchText())) {
            // A page-1 load starts over. Any queued load-more task is removed so it cannot bump
            // page to 2 behind the new search, and the list scrolls back to the top.
            if (page == 1) {
                if (loadMoreTask != null) {
                    mRvTeam.removeCallbacks(loadMoreTask);
                }
                mRvTeam.smoothScrollToPosition(0);
            }
            presenter.queryTeamPlayerItems(page, 15, activity.getSearchText(), "2");
        }
    }

    @Override
    public void showTeamPlayerItem(QueryTeamPlayerItemBean teamPlayerItemBean) {
        // Each result entry becomes a TeamsBean carrying only id, logo and name, which is the type
        // the adapter lists.
        ArrayList<QueryCompTeamPlayerBean.TeamsBean> teamsBeans = new ArrayList<>();
        for (QueryTeamPlayerItemBean.DataBean dataBean : teamPlayerItemBean.getData()) {
            QueryCompTeamPlayerBean.TeamsBean teamsBean = new QueryCompTeamPlayerBean.TeamsBean();
            teamsBean.setId(dataBean.getId());
            teamsBean.setLogo(dataBean.getLogo());
            teamsBean.setName(dataBean.getName());
            teamsBeans.add(teamsBean);
        }

        if (page == 1) {
            adapter.setNewData(teamsBeans);
        } else {
            adapter.addData(teamsBeans);
        }
        adapter.notifyDataSetChanged();

        // With pageCount 3, page 3 ends loading more. Page 2 instead completes this round and
        // keeps load-more enabled so page 3 can be requested.
        if (page >= teamPlayerItemBean.getPageCount()) {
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
