/*
 * Shows matches as a sectioned list for a ranking screen. Header rows show a group title; child
 * rows show the time, both teams, scores, logos and a result badge. The layout matches
 * PlayerMatchAdapter, but here the badge comes from the scores instead of a rating. Both callbacks
 * cast the raw item to RankMatchBean.DataBean, so the list must hold only that type.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RankMatchBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class RankMatchAdapter extends BaseSectionQuickAdapter {

    public RankMatchAdapter(List data) {
        super(R.layout.item_rank_match_child,R.layout.item_rank_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RankMatchBean.DataBean data=(RankMatchBean.DataBean)item;
        bindMatchItem(helper,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        RankMatchBean.DataBean data=(RankMatchBean.DataBean)item;
        bindGroupHeader(helper,data);
    }
    protected void bindGroupHeader(BaseViewHolder helper, RankMatchBean.DataBean data){
            helper.setText(R.id.tv_group,data.header);
    }
    protected void bindMatchItem(BaseViewHolder helper, RankMatchBean.DataBean data){


        RankMatchBean.DataBean.MatchesBean item=data.t;
        // Spaces become line breaks, and status "3" adds a finished line, the same as the player
        // match list.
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
        String logo_prefix=CommonUtils.getSysConfig(mContext).getTeam_logo_prefix();
        ImageLoader.loadTrophyImageResized(mContext,logo_prefix+item.getAway_logo(),R.mipmap.wait_bg,iv_away_logo);
        ImageLoader.loadTrophyImageResized(mContext,logo_prefix+item.getHome_logo(),R.mipmap.wait_bg,iv_home_logo);
        // Both scores are parsed as ints, so a score that is not a plain integer, such as "",
        // throws NumberFormatException and the bind fails.
        int away_score=Integer.parseInt(item.getAway_score());
        int home_score=Integer.parseInt(item.getHome_score());
        // The result is read from the home side: away above home shows a green loss, away below
        // home shows a red win, and equal scores show a gray draw. For example, away 1 and home 2
        // gives red "胜". These three cases cover every pair of scores, so a recycled badge is
        // always reset.
        if(away_score>home_score){
            tv_result.setBackgroundResource(R.drawable.shape_oval_green);
            tv_result.setText("负");
        }else if(away_score<home_score){
            tv_result.setBackgroundResource(R.drawable.shape_oval_red);
            tv_result.setText("胜");
        }else if(away_score==home_score){
            tv_result.setBackgroundResource(R.drawable.shape_oval_gray);
            tv_result.setText("平");
        }


    }
}
