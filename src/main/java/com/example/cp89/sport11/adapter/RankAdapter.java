/*
 * Binds ranking rows: the rank, country name, points, a position change with an up or down arrow,
 * and a country logo. convert casts each raw item to RankingBean, so the list must hold only that
 * type. Unlike the other adapters here, the logo prefix comes from the hosting screen and not from
 * the system config.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RankActivity;
import com.example.cp89.sport11.bean.FBFifaManListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter{
    public RankAdapter(List data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        FBFifaManListBean.RankingBean data=(FBFifaManListBean.RankingBean )item;
        bindRankItem(helper,data);
    }
    protected void bindRankItem(BaseViewHolder helper, FBFifaManListBean.RankingBean data){
        helper.setText(R.id.tv_ranking,data.getRanking())
                .setText(R.id.tv_country_name,data.getCountry_name())
                .setText(R.id.tv_points,data.getPoints())
                .setText(R.id.tv_position_changed,data.getPosition_changed())
                ;
        ImageView logo=helper.getView(R.id.iv_country_logo);
        TextView change=helper.getView(R.id.tv_position_changed);
        // The position change is parsed as an int, so text that is not a plain integer, such as
        // "", throws NumberFormatException and the bind fails. For example, "2" shows the up
        // arrow, "-1" shows the down arrow, and "0" hides the view.
        int pct=Integer.parseInt(data.getPosition_changed());
        // Every branch sets visibility so that a recycled row does not keep a hidden or shown
        // state from an earlier item.
        if(pct>0){
            //上升
            change.setVisibility(View.VISIBLE);
            CommonUtils.setLeftDrawable(mContext,change, R.mipmap.icon_fifa_up);
        }else if(pct<0){
            //下降
            change.setVisibility(View.VISIBLE);
            CommonUtils.setLeftDrawable(mContext,change, R.mipmap.icon_fifa_down);
        }else{
            //持平
            change.setVisibility(View.GONE);
        }

       // The logo prefix comes from the host's getLogoPrefix(). mContext must be a RankActivity or
       // this cast throws ClassCastException.
       String logo_prefix=((RankActivity)mContext).getLogoPrefix();
        // tab_info_h is passed as the placeholder for the country logo.
        ImageLoader.loadImage(mContext,logo_prefix+data.getCountry_logo(),R.mipmap.tab_info_h,logo);
    }
}
