/*
 * Lists player names as the left column of the basketball player stats table. It uses the same
 * even/odd striping as BBPlayerStatsChildAdapter: even positions are white and odd positions are
 * layout_background.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.StatisticsBBBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class BBPlayerStatsLeftAdapter extends BaseQuickAdapter<StatisticsBBBean.HomeBean.PlayerStatsBean, BaseViewHolder> {

    public BBPlayerStatsLeftAdapter(List<StatisticsBBBean.HomeBean.PlayerStatsBean> data) {
        super(R.layout.item_bb_player_stats_left, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StatisticsBBBean.HomeBean.PlayerStatsBean item) {
        bindPlayerStats(holder, item);
    }

    protected void bindPlayerStats(BaseViewHolder holder, StatisticsBBBean.HomeBean.PlayerStatsBean item) {
        // The stripe colour is recomputed on every bind because recycled rows keep the background
        // from their last position.
        holder.setText(R.id.tv_name, item.getName())
                .itemView.setBackgroundColor(CommonUtils.getColor(mContext,
                holder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.layout_background));
    }
}
