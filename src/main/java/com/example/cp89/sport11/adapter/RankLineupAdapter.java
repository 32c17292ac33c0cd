/*
 * Shows a squad as a sectioned list. Header rows show a group title; child rows show a player's
 * shirt number, name, market value and photo. Both callbacks cast the raw item to RankLineupBean,
 * so the list must hold only that type; headers read its header field and children read the player
 * in t.
 */
package com.example.cp89.sport11.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RankLineupBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class RankLineupAdapter extends BaseSectionQuickAdapter {


    public RankLineupAdapter(List data) {
        super(R.layout.item_rank_lineup_child, R.layout.item_rank_lineup,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RankLineupBean data=(RankLineupBean)item;
        bindLineupItem(helper,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        RankLineupBean data=(RankLineupBean)item;
        bindGroupHeader(helper,data);
    }
    protected void bindGroupHeader(BaseViewHolder helper, RankLineupBean data){
        helper.setText(R.id.tv_group,data.header);
    }
    protected void bindLineupItem(BaseViewHolder helper, RankLineupBean data){
        RankLineupBean.ManagerBean item=data.t;
        // The shirt number is set and then hidden when it is empty or null, so a player without a
        // number shows no blank badge.
        helper.setText(R.id.tv_shirt_number,item.getShirt_number())
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_market_value,item.getMarket_value())
                .setGone(R.id.tv_shirt_number,!TextUtils.isEmpty(item.getShirt_number()));
        ImageView logo=helper.getView(R.id.iv_logo);
        // The photo URL uses the player logo prefix from the system config, not the team prefix,
        // and wait_bg is the placeholder.
        ImageLoader.loadTrophyImageResized(mContext,
                CommonUtils.getSysConfig(mContext).getPlayer_logo_prefix()+item.getLogo(),
                R.mipmap.wait_bg,logo);
    }
}
