/*
 * Renders each outer row as a nested RecyclerView whose items are one ArrayList of stat strings.
 * Those strings are handed to a new BBPlayerStatsChildAdapter.
 */
package com.example.cp89.sport11.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerStatsRightAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {

    public BBPlayerStatsRightAdapter(List<ArrayList<String>> data) {
        super(R.layout.item_bb_player_stats_right, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArrayList<String> item) {
        bindStatRow(holder, item);
    }

    protected void bindStatRow(BaseViewHolder holder, ArrayList<String> item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // A new LinearLayoutManager is created on every bind, so each row gets its own vertical
        // layout. It also replaces whatever manager a recycled view held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        BBPlayerStatsChildAdapter adapter = new BBPlayerStatsChildAdapter(item);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the outer list, not this inner list, handles scroll
        // gestures.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
    }
}
