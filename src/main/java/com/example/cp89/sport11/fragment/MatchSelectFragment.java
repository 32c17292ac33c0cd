/*
 * Lists the matches of one date for a given match type. newInstance stores the date and type as
 * arguments; onCreateView reads them and sets up the adapter, presenter and click handling. The
 * lazy-load hook requests matches with mode 0 and an empty filter, while filterMatches requests
 * again with mode 1 and the given competition ids. Each response replaces the adapter's data, and
 * tapping a match opens its detail screen with a "home VS away" label.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.example.cp89.sport11.activity.MatchSelectDtActivity;
import com.example.cp89.sport11.adapter.MatchSelectAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.MatchSelectBean;
import com.example.cp89.sport11.callback.MatchSelectContract;
import com.example.cp89.sport11.presenter.MatchSelectPresenter;

import java.util.ArrayList;
import java.util.List;

public class MatchSelectFragment extends LazyFragment implements MatchSelectContract.Callback {
    private static String ARG_MATCH_DATE = "match_date";
    private static String ARG_TYPE = "type";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private MatchSelectPresenter presenter;
    private FragmentActivity activity;
    private MatchSelectAdapter adapter;
    private String matchDate;
    /**
     * Default 1, both here and when the argument is missing.
     */
    private int matchType = 1;

    public static MatchSelectFragment newInstance(String param1, int param2) {
        MatchSelectFragment fragment = new MatchSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MATCH_DATE, param1);
        args.putInt(ARG_TYPE, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();

        if (getArguments() != null) {
            matchDate = getArguments().getString(ARG_MATCH_DATE);
            matchType = getArguments().getInt(ARG_TYPE, 1);
        }

        // Sets up the list and creates the presenter without making a request; onLazyLoad loads,
        // and filterMatches needs this to have run first.
        tryLazyLoad();
        return view;
    }

    private void tryLazyLoad() {
        presenter = new MatchSelectPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MatchSelectAdapter(new ArrayList<MatchSelectBean.DataBean>());
        mRecyclerView.setAdapter(adapter);
        // The adapter shows this layout inside the recycler's parent whenever its data is empty,
        // including before the first response.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // e.g. home "A" and away "B" give "A VS B".
                String teamVS = MatchSelectFragment.this.adapter.getItem(position).getHome_name() + " VS "
                        + MatchSelectFragment.this.adapter.getItem(position).getAway_name();
                MatchSelectDtActivity.start(activity, "" + MatchSelectFragment.this.adapter.getItem(position).getId(), teamVS, matchType);
            }
        });
    }


    @Override
    protected void onLazyLoad() {
        loadMatches();
    }

    private void loadMatches() {
        presenter.loadMatchSelect(matchDate, 0, "", matchType);
    }

    /**
     * Mode 1 with the given ids; the result replaces the shown list through showMatchSelect.
     */
    public void filterMatches(String competition_ids) {
        presenter.loadMatchSelect(matchDate, 1, competition_ids, matchType);
    }


    @Override
    public void showMatchSelect(List<MatchSelectBean.DataBean> matches) {
        // Replaces rather than appends, so each load or filter shows only its own result.
        adapter.setNewData(matches);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
