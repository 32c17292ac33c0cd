/*
 * Binds recommended matches into rows showing the league name, kickoff time formatted as month,
 * day and time, both team names and the recommendation count. A marker image is visible only when
 * the item's status equals 1. convert simply delegates each row to bindItem.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RecommendMatchBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class RecommendMatchAdapter extends BaseQuickAdapter<RecommendMatchBean.DataBean, BaseViewHolder> {

    public RecommendMatchAdapter(@Nullable List<RecommendMatchBean.DataBean> data) {
        super(R.layout.item_recommend_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMatchBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RecommendMatchBean.DataBean item) {

        helper.setText(R.id.tv_events_name, item.getEvents_name())
                .setText(R.id.tv_match_time, CommonUtils.formatMonthDayTime(item.getMatch_time()))
                .setText(R.id.tv_home_name, item.getHome_name())
                .setText(R.id.tv_away_name, item.getAway_name())
                .setText(R.id.tv_recommend_count, item.getRecommend_count());
        ImageView stateWan = (ImageView) helper.getView(R.id.state_wan);
        // INVISIBLE rather than GONE keeps the marker's space reserved, so the row layout does not
        // shift between items with different statuses.
        stateWan.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);

    }
}
