/*
 * Shows best-team statistics in RankDtActivity as two lists: one of stat types and one of team
 * rows for the chosen type. On lazy load it asks TeamStatRequest for stats using the host's match
 * event id and season id, and the presenter answers through showBestTeamType, which selects the
 * first type and shows its rows. Tapping a type moves the single selection to it and swaps its
 * rows into the info list. Tapping a row that has an id opens RankDtActivity for that id.
 * initViews must run before any load, because the presenter and both adapters are created there.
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
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.BestTeamInfoAdapter;
import com.example.cp89.sport11.adapter.BestTeamTypeAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.BestTeamTypeBean;
import com.example.cp89.sport11.callback.BestTeamTypeContract;
import com.example.cp89.sport11.presenter.TeamStatRequest;
import com.example.cp89.sport11.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 最佳球队
 */
public class BestTeamFragment extends LazyFragment implements BestTeamTypeContract.Callback {

    /**
     * Holds the bindings made in onCreateView so onDestroyView can release them.
     */
    private Unbinder unbinder;

    private RankDtActivity activity;
    private BestTeamTypeAdapter typeAdapter;
    private BestTeamInfoAdapter infoAdapter;
    private TeamStatRequest presenter;
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_team, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Any host other than RankDtActivity fails this cast. tryLazyLoad reads the match event id
        // and season id from it.
        activity = (RankDtActivity) getActivity();
        initViews();

        return view;
    }

    private void initViews() {
        // The presenter reports back through this fragment's Callback methods, so it must exist
        // before tryLazyLoad runs.
        presenter = new TeamStatRequest(this);
        mRvType.setLayoutManager(new LinearLayoutManager(activity));
        typeAdapter = new BestTeamTypeAdapter(new ArrayList<>());
        mRvType.setAdapter(typeAdapter);

        mRvInfo.setLayoutManager(new LinearLayoutManager(activity));
        infoAdapter = new BestTeamInfoAdapter(new ArrayList<>());
        mRvInfo.setAdapter(infoAdapter);
        // While the info list has no rows, the empty layout is shown in the list's parent.
        infoAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvInfo.getParent());

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps exactly one type selected; tapping position 2
                // leaves only item 2 marked.
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    typeAdapter.getItem(i).setSelect(false);
                }
                typeAdapter.getItem(position).setSelect(true);
                typeAdapter.notifyDataSetChanged();

                // The tapped type's own rows replace the info list, and scrolling to 0 starts the
                // new list at the top.
                infoAdapter.setNewData(typeAdapter.getItem(position).getData());
                infoAdapter.notifyDataSetChanged();
                mRvInfo.smoothScrollToPosition(0);
            }
        });

        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without an id do nothing when tapped.
                if (TextUtils.isEmpty(infoAdapter.getItem(position).getId())) {
                    return;
                }
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, infoAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        tryLazyLoad();
    }

    /**
     * Public so it can be called again once the activity has a season id. With an empty id no
     * request is made.
     */
    public void tryLazyLoad() {
        if (!TextUtils.isEmpty(activity.getSeasonId())) {
            presenter.loadTeamStat(activity.getMatchEventId(), activity.getSeasonId());
        }
    }

    @Override
    public void showBestTeamType(BestTeamTypeBean bean) {
        // An empty type list leaves both lists as they were.
        if (CollectionUtils.isEmpty(bean.getData())) {
            return;
        }

        // Only the first type is marked selected, so the selection matches the rows shown below.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (i == 0) {
                bean.getData().get(i).setSelect(true);
            } else {
                bean.getData().get(i).setSelect(false);
            }
        }

        typeAdapter.setNewData(bean.getData());
        typeAdapter.notifyDataSetChanged();
        // If the first type has no rows, this return leaves the info list and its logo prefix
        // unchanged.
        if (CollectionUtils.isEmpty(bean.getData().get(0).getData())) {
            return;
        }
        // The prefix is set before the rows, so the adapter already has it when it binds them.
        infoAdapter.setLogoPrefix(bean.getTeam_logo_prefix());
        infoAdapter.setNewData(bean.getData().get(0).getData());
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
