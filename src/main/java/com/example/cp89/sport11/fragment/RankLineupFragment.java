/*
 * Shows a team lineup as a grouped list inside RankDtActivity. The lazy load asks TeamLineupApi
 * for the lineup of the activity's match event id. The result comes back through showRankLineup,
 * which flattens it into header rows and person rows for RankLineupAdapter. Tapping a player row
 * opens PlayerDtActivity. The view, adapter and presenter are all set up in onCreateView before
 * any load, because loadLineup and showRankLineup depend on them.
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
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.RankLineupAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.RankLineupBean;
import com.example.cp89.sport11.callback.RankLineupContract;
import com.example.cp89.sport11.presenter.TeamLineupApi;

import java.util.ArrayList;

public class RankLineupFragment extends LazyFragment implements RankLineupContract.Callback {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private RankLineupAdapter adapter;
    private RankDtActivity activity;
    private TeamLineupApi presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_lineup, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // activity is needed later for getMatchEventId and as the context for starting
        // PlayerDtActivity.
        activity = (RankDtActivity) getActivity();
        tryLazyLoad();
        return view;
    }

    private void tryLazyLoad() {
        // The presenter is built with this fragment as its callback, so a lineup result is
        // delivered to showRankLineup. It must exist before onLazyLoad calls loadLineup.
        presenter = new TeamLineupApi(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RankLineupAdapter(new ArrayList<RankLineupBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Headers and the manager row (position 1) do not open a player page
                if (((RankLineupBean)RankLineupFragment.this.adapter.getItem(position)).isHeader || position == 1) {
                    return;
                }
                // The field t holds the person for a non-header row; header rows are filtered out
                // above.
                PlayerDtActivity.start(activity, ((RankLineupBean)RankLineupFragment.this.adapter.getItem(position)).t.getId());
            }
        });

    }

    @Override
    protected void onLazyLoad() {
        loadLineup();
    }

    private void loadLineup() {
        presenter.getTeamLineup(activity.getMatchEventId());
    }

    @Override
    public void showRankLineup(RankLineupBean bean) {
        ArrayList<RankLineupBean> data = new ArrayList<>();
        data.add(new RankLineupBean(true, "主教练"));
        // Blanking the shirt number changes the bean that was passed in, so its manager row shows
        // no number.
        bean.getManager().setShirt_number("");
        data.add(new RankLineupBean(bean.getManager()));

        data.add(new RankLineupBean(true, "前锋"));
        // Each group gets its header even when its list is empty. A null list would throw
        // NullPointerException in these loops.
        for (RankLineupBean.ManagerBean m : bean.getF_players()) {
            data.add(new RankLineupBean(m));
        }

        data.add(new RankLineupBean(true, "中场"));
        for (RankLineupBean.ManagerBean m : bean.getM_players()) {
            data.add(new RankLineupBean(m));
        }

        data.add(new RankLineupBean(true, "后卫"));
        for (RankLineupBean.ManagerBean m : bean.getD_players()) {
            data.add(new RankLineupBean(m));
        }

        data.add(new RankLineupBean(true, "守门员"));
        for (RankLineupBean.ManagerBean m : bean.getG_players()) {
            data.add(new RankLineupBean(m));
        }

        // Each result replaces the whole list, so a repeated load does not duplicate rows.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRecyclerView to null, so nothing may touch it after the view is
        // destroyed.
        unbinder.unbind();
    }
}
