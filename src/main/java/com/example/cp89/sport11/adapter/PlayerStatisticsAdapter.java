/*
 * Shows player statistics as a sectioned list: header rows show a group title and child rows show
 * a name and value pair. Because the class uses raw types, both callbacks cast to StatsBean, so
 * the list must hold only StatsBean entries, and they must be SectionEntity instances for
 * convertHead.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.PlayerStatsBean;

import java.util.List;

public class PlayerStatisticsAdapter extends BaseSectionQuickAdapter {


    public PlayerStatisticsAdapter(List data) {
        super(R.layout.item_player_statistics_child, R.layout.item_player_statistics,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PlayerStatsBean.SeasonsBean.StatsBean data=(PlayerStatsBean.SeasonsBean.StatsBean)item;
        bindStatItem(helper,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        PlayerStatsBean.SeasonsBean.StatsBean data=(PlayerStatsBean.SeasonsBean.StatsBean)item;
        bindGroupHeader(helper,data);
    }

    protected void bindGroupHeader(BaseViewHolder helper, PlayerStatsBean.SeasonsBean.StatsBean data){
        helper.setText(R.id.tv_group,data.header);
    }

    protected void bindStatItem(BaseViewHolder helper, PlayerStatsBean.SeasonsBean.StatsBean data){
        // A child row reads its pair from the wrapped t; header binding uses only the header
        // field.
        PlayerStatsBean.SeasonsBean.StatsBean.MatchesBean item=data.t;
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_value,item.getValue());
    }
}
