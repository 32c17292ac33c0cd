/*
 * Shows one match per row: event name, home and away team names, and the match time passed through
 * CommonUtils.formatHourMinute.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchSelectBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class MatchSelectAdapter extends BaseQuickAdapter<MatchSelectBean.DataBean, BaseViewHolder> {

    public MatchSelectAdapter(List<MatchSelectBean.DataBean> datas) {
        super(R.layout.item_match_select, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchSelectBean.DataBean item) {
        bindMatch(helper, item);
    }

    protected void bindMatch(BaseViewHolder helper, MatchSelectBean.DataBean item) {
        // The match time is turned into a string by concatenation with an empty string before
        // formatting, so its string form, whatever the field's type, is what the formatter
        // receives.
        helper.setText(R.id.tv_events_name, item.getEvents_name())
                .setText(R.id.tv_match_time, CommonUtils.formatHourMinute("" + item.getMatch_time()))
                .setText(R.id.tv_home_name, item.getHome_name())
                .setText(R.id.tv_away_name, item.getAway_name());
    }
}
