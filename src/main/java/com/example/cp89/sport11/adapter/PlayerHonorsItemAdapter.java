/*
 * Binds one season line inside the nested list built by PlayerHonorsDtAdapter; each raw item is
 * cast to SeasonsBean.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;

import java.util.List;

public class PlayerHonorsItemAdapter extends BaseQuickAdapter {

    public PlayerHonorsItemAdapter(List data) {
        super(R.layout.item_player_honors_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PlayerBasicInfoBean.HonorsBean.SeasonsBean data=(PlayerBasicInfoBean.HonorsBean.SeasonsBean)item;
        bindSeasonItem(helper,data);
    }

    protected void bindSeasonItem(BaseViewHolder helper, PlayerBasicInfoBean.HonorsBean.SeasonsBean data){
        // item1 and item2 are joined with no separator, so "A" and "B" show "AB"; a null part
        // appears as "null" through Java string concatenation.
        helper.setText(R.id.tv_name,data.getItem1()+data.getItem2());
    }
}
