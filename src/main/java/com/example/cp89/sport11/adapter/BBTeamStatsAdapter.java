/*
 * Binds one team stat category per row, showing home and away points as text and as two progress
 * bars around the category title.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.StatisticsBBBean;

import java.util.List;

public class BBTeamStatsAdapter extends BaseQuickAdapter<StatisticsBBBean.HomeBean.TeamBean, BaseViewHolder> {

    public BBTeamStatsAdapter(List<StatisticsBBBean.HomeBean.TeamBean> data) {
        super(R.layout.item_bb_team_stats, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StatisticsBBBean.HomeBean.TeamBean item) {
        bindTeamStats(holder, item);
    }

    protected void bindTeamStats(BaseViewHolder holder, StatisticsBBBean.HomeBean.TeamBean bean) {
        // Points are concatenated with "" so that an int reaches setText as text and is not read
        // as a string resource id. The same raw numbers drive both progress bars.
        holder.setText(R.id.tv_home_points, bean.getHome_points() + "")
                .setProgress(R.id.pgb_home, bean.getHome_points())
                .setText(R.id.tv_title, bean.getTitle())
                .setProgress(R.id.pgb_away, bean.getAway_points())
                .setText(R.id.tv_away_points, bean.getAway_points() + "");
    }
}
