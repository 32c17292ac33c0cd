/*
 * Shows the competition results of a database search as a paged list that loads more when
 * scrolled. A query asks for pages of 15 items of type "1". showTeamPlayerItem maps each returned
 * item to the adapter's bean and replaces the list on page 1 or appends to it on later pages. It
 * then either allows another load-more or ends paging. The shared page field links the request to
 * the response, so results must come back in request order for the replace-or-append choice to be
 * right.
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
import com.example.cp89.sport11.adapter.SearchMatchAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;
import com.example.cp89.sport11.bean.QueryTeamPlayerItemBean;
import com.example.cp89.sport11.callback.TeamPlayerItemContract;
import com.example.cp89.sport11.presenter.FootballTeamPlayerItemRequest;

import java.util.ArrayList;

public class SearchMatchFragment extends BaseFragment implements TeamPlayerItemContract.Callback {
    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;

    private Unbinder unbinder;
    private DatabaseSearchActivity activity;

    private SearchMatchAdapter matchAdapter;

    private FootballTeamPlayerItemRequest presenter;

    /**
     * This is the last page asked for. It starts at 1 and is read back when the response arrives.
     */
    private int page = 1;
    /**
     * The most recently posted load-more runnable. It is kept so a reset to page 1 can cancel one
     * that has not run yet.
     */
    private Runnable loadMoreTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (DatabaseSearchActivity) getActivity();

        initViews();
        // The first load uses the field's starting value, page 1.
        loadPage(page);

        return view;
    }

    private void initViews() {
        presenter = new FootballTeamPlayerItemRequest(this);

        mRvMatch.setLayoutManager(new LinearLayoutManager(activity));
        matchAdapter = new SearchMatchAdapter(new ArrayList<QueryCompTeamPlayerBean.MatcheventsBean>());
        mRvMatch.setAdapter(matchAdapter);
        // The adapter shows this layout inside the list's parent whenever it holds no data.
        matchAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());
        // When the list scrolls to its end, the next page is requested after a 1000 ms delay,
        // through a runnable posted on the RecyclerView.
        matchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreTask = new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised only when the delayed task runs, so cancelling the
                        // task leaves page unchanged.
                        page += 1;
                        loadPage(page);
                    }
                };
                mRvMatch.postDelayed(loadMoreTask, 1000);
            }
        }, mRvMatch);

        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RankDtActivity.start(activity, RankDtActivity.MATCH_FLAG, matchAdapter.getItem(position).getId() + "");
            }
        });
    }

    /**
     * Stores the page in the field, which showTeamPlayerItem reads, so a new search starts again
     * from page 1.
     */
    public void loadPage(int page) {
        this.page = page;
        if (!TextUtils.isEmpty(activity.getSearchText())) {
            if (page == 1) {
                // Cancelling a pending load-more keeps it from raising page and appending to the
                // new result set after the reset.
                mRvMatch.removeCallbacks(loadMoreTask);
                mRvMatch.smoothScrollToPosition(0);
            }
            // Requests 15 items a page for type "1" with the current search text. Nothing is sent
            // when the text is empty.
            presenter.queryTeamPlayerItems(page, 15, activity.getSearchText(), "1");
        }
    }

    @Override
    public void showTeamPlayerItem(QueryTeamPlayerItemBean bean) {
        ArrayList<QueryCompTeamPlayerBean.MatcheventsBean> resultBeans = new ArrayList<>();

        // Only id, logo and name are copied into a MatcheventsBean, so other fields on the
        // adapter's bean stay at their defaults.
        for (QueryTeamPlayerItemBean.DataBean dataBean : bean.getData()) {
            QueryCompTeamPlayerBean.MatcheventsBean resultBean = new QueryCompTeamPlayerBean.MatcheventsBean();
            resultBean.setId(dataBean.getId());
            resultBean.setLogo(dataBean.getLogo());
            resultBean.setName(dataBean.getName());
            resultBeans.add(resultBean);
        }

        // Page 1 replaces the list and later pages append. For example, page 2 of 15 items grows a
        // 15-row list to 30.
        if (page == 1) {
            matchAdapter.setNewData(resultBeans);
        } else {
            matchAdapter.addData(resultBeans);
        }
        matchAdapter.notifyDataSetChanged();

        // With a page count of 3, pages 1 and 2 finish the load and re-enable it, while page 3
        // marks the end so no more load-more requests are made.
        if (page >= bean.getPageCount()) {
            matchAdapter.loadMoreEnd();
        } else {
            matchAdapter.loadMoreComplete();
            matchAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
