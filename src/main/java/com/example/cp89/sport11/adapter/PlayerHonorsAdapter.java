/*
 * Binds one row per honour: its name, a trophy logo loaded through ImageLoader, and how many
 * seasons it was won. convert casts each raw item to HonorsBean, so the list must hold only that
 * type.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class PlayerHonorsAdapter extends BaseQuickAdapter {

    public PlayerHonorsAdapter(List data) {
        super(R.layout.item_player_honors, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PlayerBasicInfoBean.HonorsBean data=(PlayerBasicInfoBean.HonorsBean)item;
        bindHonorItem(helper,data);
    }

    protected void bindHonorItem(BaseViewHolder helper, PlayerBasicInfoBean.HonorsBean data){
        helper.setText(R.id.tv_name,data.getName())
                .setText(R.id.tv_num,"("+data.getSeasons().size()+")");
        ImageView logo=helper.getView(R.id.iv_logo);
        ImageLoader.loadTrophyImage(mContext,data.getLogo(),logo);

    }
}
