/*
 * Shows a player's matches as a sectioned list. Header rows show a group title; child rows show
 * one match with its time, both teams' names, scores and logos, and a rating badge.
 * BaseSectionQuickAdapter chooses for each entry whether convertHead or convert runs. Both receive
 * a DataBean: headers read its header field, and children read the wrapped match in t.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.PlayerMatcheBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class PlayerMatchAdapter extends BaseSectionQuickAdapter<PlayerMatcheBean.DataBean, BaseViewHolder> {


    public PlayerMatchAdapter(List data) {
        // The first layout is for child rows and the second is for section headers.
        super(R.layout.item_player_match_child,R.layout.item_player_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerMatcheBean.DataBean item) {
        PlayerMatcheBean.DataBean data=item;
        bindMatchItem(helper,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PlayerMatcheBean.DataBean item) {
        PlayerMatcheBean.DataBean data=item;
        bindGroupHeader(helper,data);
    }
    protected void bindGroupHeader(BaseViewHolder helper, PlayerMatcheBean.DataBean data){
        helper.setText(R.id.tv_group,data.header);
    }
    protected void bindMatchItem(BaseViewHolder helper, PlayerMatcheBean.DataBean data){


        PlayerMatcheBean.DataBean.MatchesBean item=data.t;
        // Each space in the time becomes a line break, so "A B" shows on two lines. replaceAll
        // takes a regex, and a single space matches itself literally.
        String match_time=item.getMatch_time().replaceAll(" ","\n");
        String status=item.getStatus();
        //status 3:完场
        if("3".equals(status)){
            match_time+="\n完场";
        }

        helper.setText(R.id.tv_match_time,match_time)
                .setText(R.id.tv_away_name,item.getAway_name())
                .setText(R.id.tv_away_score,item.getAway_score())
                .setText(R.id.tv_home_name,item.getHome_name())
                .setText(R.id.tv_home_score, item.getHome_score());
        ImageView iv_away_logo=helper.getView(R.id.iv_away_logo);
        ImageView iv_home_logo=helper.getView(R.id.iv_home_logo);
        TextView tv_result=helper.getView(R.id.tv_result);
        // Both logos share the team prefix from the system config, which is read once per bind.
        String logo_prefix=CommonUtils.getSysConfig(mContext).getTeam_logo_prefix();
        ImageLoader.loadTrophyImageResized(mContext,logo_prefix+item.getAway_logo(),R.mipmap.wait_bg,iv_away_logo);
        ImageLoader.loadTrophyImageResized(mContext,logo_prefix+item.getHome_logo(),R.mipmap.wait_bg,iv_home_logo);
        // The badge always gets a green rounded background whatever the rating is, and its text is
        // the rating turned into a string.
        DrawableUtils.setRoundedBackground(
                CommonUtils.getColor(mContext,R.color.green),
                mContext.getResources().getDimension(R.dimen.dp_5), 0,
                CommonUtils.getColor(mContext,R.color.green),
                    tv_result);
            tv_result.setText(item.getRating()+"");


    }
}
