/*
 * Shows a sectioned list of matches. BaseSectionQuickAdapter sends header items to convertHead and
 * other items to convert. Headers show a group title. Child items carry a DataBean with the time,
 * teams, scores and logos, and taps on the team names and the detail view are reported to the
 * host.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchMatchBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class MatchMatchAdapter extends BaseSectionQuickAdapter<MatchMatchBean, BaseViewHolder> {

    public MatchMatchAdapter(List<MatchMatchBean> data) {
        // The first layout is for match rows and the second for group headers.
        super(R.layout.item_match_match_child, R.layout.item_match_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchMatchBean item) {
        bindChild(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MatchMatchBean item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, MatchMatchBean item) {
        // Header items carry only the header string.
        helper.setText(R.id.tv_group, item.header);
    }

    protected void bindChild(BaseViewHolder helper, MatchMatchBean item) {
        // Child items hold their match in t, which must be non-null here.
        MatchMatchBean.DataBean dataBean = item.t;
        // Spaces in the match time become line breaks, so "A B" is shown as "A" over "B";
        // getMatch_time must be non-null.
        helper.setText(R.id.tv_match_time, dataBean.getMatch_time().replaceAll(" ", "\n")) // 比赛时间
                .setText(R.id.tv_away_team_name, dataBean.getAway_team_name())  // 客队名称
                .setText(R.id.tv_away_score, dataBean.getAway_score())  // 客队得分
                .setText(R.id.tv_home_team_name, dataBean.getHome_team_name()) // 主队名称
                .setText(R.id.tv_home_score, dataBean.getHome_score())   // 主队得分
                .addOnClickListener(R.id.tv_home_team_name)
                .addOnClickListener(R.id.tv_away_team_name)
                .addOnClickListener(R.id.match_detail);
        ImageView ivAwayTeamLogo = helper.getView(R.id.iv_away_team_logo);
        ImageView ivHomeTeamLogo = helper.getView(R.id.iv_home_team_logo);
        // 获取球队logo前缀地址
        String team_logo_prefix = CommonUtils.getSysConfig(mContext).getTeam_logo_prefix();
        // wait_bg is the placeholder image passed to the loader alongside the full logo address.
        ImageLoader.loadTrophyImageResized(mContext, team_logo_prefix + dataBean.getAway_team_logo(), R.mipmap.wait_bg, ivAwayTeamLogo);
        ImageLoader.loadTrophyImageResized(mContext, team_logo_prefix + dataBean.getHome_team_logo(), R.mipmap.wait_bg, ivHomeTeamLogo);
    }
}
