/*
 * Shows one column of player stat strings, with alternating row backgrounds so the rows read as a
 * striped table.
 */
package com.example.cp89.sport11.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class BBPlayerStatsChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BBPlayerStatsChildAdapter(List<String> data) {
        super(R.layout.item_bb_player_stats_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        bindStat(holder, item);
    }

    protected void bindStat(BaseViewHolder holder, String item) {
        // An empty value or "0" is shown as "-". The background is picked from the adapter
        // position, so position 0 is white and position 1 is layout_background.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item) || "0".equals(item) ? "-" : item)
                .itemView.setBackgroundColor(CommonUtils.getColor(mContext,
                holder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.layout_background));
    }
}
