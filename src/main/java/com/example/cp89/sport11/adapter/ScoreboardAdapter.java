/*
 * Binds a sectioned league table from TableBean.DataBeanX entries: header entries carry a group
 * title in header, and child entries carry one team's DataBean in t. convert and convertHead cast
 * each entry and hand it to bindChild or bindHead. The mode field, changed through setMode, picks
 * the header style, and any value other than 2 gives the plain text header.
 */
package com.example.cp89.sport11.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.TableBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class ScoreboardAdapter extends BaseSectionQuickAdapter {
    /**
     * Starts at 2, the coloured group-header style, until setMode changes it; only bindHead reads
     * it.
     */
    private int mode = 2;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChild(helper, (TableBean.DataBeanX) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHead(helper, (TableBean.DataBeanX) item);
    }

    public ScoreboardAdapter(List data) {
        // Child row layout comes first and the section header layout second, so the table rows use
        // item_scoreboard_child.
        super(R.layout.item_scoreboard_child, R.layout.item_scoreboard, data);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    protected void bindHead(BaseViewHolder helper, TableBean.DataBeanX item) {
        //类型1的布局
        TextView type1 = helper.getView(R.id.type_one);
        //类型2的布局
        RelativeLayout type2 = helper.getView(R.id.type_two);
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        // Each branch sets the visibility of both header variants because header views are
        // recycled, so a view can still hold the state left by another mode.
        if (mode == 2) {
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_group,item.header);
            helper.setBackgroundColor(R.id.rrl_name, Color.parseColor(TextUtils.isEmpty(item.getColor()) ? "#ffffff" : item.getColor()));
            // Prefixing "4D" adds an alpha byte of 0x4D (77 of 255, about 30% opacity), so
            // "#FF0000" becomes "#4DFF0000". Only bg_up uses the temp colour, while the name strip
            // is painted with the full colour.
            helper.setBackgroundColor(R.id.bg_up,Color.parseColor(TextUtils.isEmpty(item.getTempcolor()) ? "#ffffff" : "#4D"+item.getTempcolor().replace("#", "")));
            helper.setBackgroundColor(R.id.bg_down, Color.parseColor(TextUtils.isEmpty(item.getColor()) ? "#ffffff" : "#4D"+item.getColor().replace("#", "")));
            // The column title row is shown only on the header whose getHeadPosition() is 0, so
            // later groups show no repeated titles.
            llTitle.setVisibility(item.getHeadPosition() == 0 ? View.VISIBLE : View.GONE);
        } else {
            type1.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
            type2.setVisibility(View.GONE);
            helper.setText(R.id.type_one,item.header);
        }
    }

    protected void bindChild(BaseViewHolder helper, TableBean.DataBeanX item) {
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        // The standing data lives in the section entity's t field, not in the entity itself.
        final TableBean.DataBeanX.DataBean data = item.t;
        helper.setText(R.id.tv_position, data.getPosition())
                .setText(R.id.tv_team_name, data.getTeam_name())
                .setText(R.id.tv_total, data.getTotal())
                .setText(R.id.tv_won, data.getWon() + "/" + data.getDraw() + "/" + data.getLoss())
                .setText(R.id.tv_goals, data.getGoals() + "/" + data.getGoals_against())
                .setText(R.id.tv_points, data.getPoints());
        if (!TextUtils.isEmpty(item.getColor())) {
            llTitle.setBackgroundColor(Color.parseColor("#4D" + item.getColor().replace("#", "")));
        } else {
            llTitle.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        ImageView ivTeamLogo = helper.getView(R.id.iv_team_logo);
        // The logo path in the bean is relative, so it is joined to the team logo prefix from the
        // system config on every bind.
        String team_logo_prefix = CommonUtils.getSysConfig(mContext).getTeam_logo_prefix();
        ImageLoader.loadTrophyImageResized(mContext, team_logo_prefix + data.getTeam_logo(), R.mipmap.wait_bg, ivTeamLogo);

    }


}
