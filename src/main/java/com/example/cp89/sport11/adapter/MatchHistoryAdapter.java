/*
 * Binds each head-to-head football record to one row: date and competition, the two team names,
 * full-time and half-time score, and the handicap line with its outcome. getResultColor colours
 * the outcome text.
 */
package com.example.cp89.sport11.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBean;

import java.util.List;

/***********************************************************
 ** description:  足球比赛数据统计  历史交锋
 **
 ***********************************************************/
public class MatchHistoryAdapter extends BaseQuickAdapter<MatchDetailAnalysisBean.HistoryBean.VsBean, BaseViewHolder> {
    public MatchHistoryAdapter(@Nullable List<MatchDetailAnalysisBean.HistoryBean.VsBean> data) {
        super(R.layout.item_history_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailAnalysisBean.HistoryBean.VsBean item) {
        bindHistory(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, MatchDetailAnalysisBean.HistoryBean.VsBean item) {
        TextView tvMatch = (TextView) helper.getView(R.id.tv_match);
        TextView tvHome = (TextView) helper.getView(R.id.tv_home);
        TextView tvBifen = (TextView) helper.getView(R.id.tv_bifen);
        TextView tvAway = (TextView) helper.getView(R.id.tv_away);
        TextView tvPanlu = (TextView) helper.getView(R.id.tv_panlu);

        // The newline puts the date and the competition name on separate lines in one TextView.
        tvMatch.setText(item.getDate() + "\n" + item.getEvents_name());
        // 主队名称
        tvHome.setText(item.getHome_team_name());
        // format_date is reused here to join two strings; for home 2, away 1 and half score "1-0",
        // the arguments are "2-1" and "(1-0)".
        tvBifen.setText(mContext.getString(R.string.format_date, item.getHome_score() + "-" + item.getAway_score(), "(" + item.getHalf_score() + ")"));
        //客队名称
        tvAway.setText(item.getAway_team_name());
        //盘路
        tvPanlu.setText(item.getPl() + "\n" + item.getResult());
        // Color.parseColor gets one of the three hex strings from getResultColor, so it always
        // receives a valid colour.
        tvPanlu.setTextColor(Color.parseColor(getResultColor(item.getResult())));
    }

    /**
     * 不同输赢 给定不同颜色
     * @param resultText
     * @return
     */
    public String getResultColor(String resultText) {
        // Green is the fallback for empty or null text and for any result other than the three
        // handled, and it is also the colour for "输".
        String color = "#88c31c";
        if(TextUtils.isEmpty(resultText)) {
            return color;
        }
        // Switching on a String uses equals, so the null case must be handled by the isEmpty check
        // above.
        switch (resultText) {
            case "赢":
                color = "#c51d2a";
                break;
            case "输":
                color = "#88c31c";
                break;
            case "走":
                color = "#007fff";
                break;
        }
        return color;
    }



}
