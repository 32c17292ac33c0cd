/*
 * Binds each head-to-head basketball record to one row. It shows the date and competition, the
 * total points with their result, the team names, the full-time and half-time score, and the point
 * spread with its result. Each pair is joined through the shared format_date string resource.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBBBean;

import java.util.List;

/***********************************************************
 ** description:   篮球比赛数据统计  历史交锋
 **
 ***********************************************************/
public class MatchHistoryBBAdapter extends BaseQuickAdapter<MatchDetailAnalysisBBBean.HistoryBean.DataBean, BaseViewHolder> {

    public MatchHistoryBBAdapter(@Nullable List<MatchDetailAnalysisBBBean.HistoryBean.DataBean> data) {
        super(R.layout.item_history_match_bb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailAnalysisBBBean.HistoryBean.DataBean item) {
        bindHistory(helper, item);
    }


    /**
     * The score cell gets two format arguments, for example "98-95" and "(50-47)" built from the
     * home and away full-time and half-time scores.
     */
    protected void bindHistory(BaseViewHolder helper, MatchDetailAnalysisBBBean.HistoryBean.DataBean item) {
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvZong = (TextView) helper.getView(R.id.tv_zong);
        TextView tvHome = (TextView) helper.getView(R.id.tv_home);
        TextView tvBifen = (TextView) helper.getView(R.id.tv_bifen);
        TextView tvAway = (TextView) helper.getView(R.id.tv_away);
        TextView tvRang = (TextView) helper.getView(R.id.tv_rang);

        // format_date takes two values; here it joins the match date and the competition name, and
        // below it joins totals and spreads with their results.
        tvDate.setText(mContext.getString(R.string.format_date, item.getMatch_date(),item.getEvents_name()));
        // 总分
        tvZong.setText(mContext.getString(R.string.format_date, item.getTotal_score(),item.getTotal_score_result()));
        // 主队名称
        tvHome.setText(item.getHome_team_name());
        // 比分
        tvBifen.setText(mContext.getString(R.string.format_date, item.getHome_score() + "-" + item.getAway_score(),"("+ item.getHome_half_score() +"-"+ item.getAway_half_score() +")"));
        //客队名称
        tvAway.setText(item.getAway_team_name());
        //让分
        tvRang.setText(mContext.getString(R.string.format_date, item.getLet_score(), item.getLet_score_result()));

    }


}
