/*
 * Binds a detailed honour row: name, season count and logo, plus a nested vertical list of those
 * seasons drawn by PlayerHonorsItemAdapter. convert casts each raw item to HonorsBean, so the list
 * must hold only that type.
 */
package com.example.cp89.sport11.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class PlayerHonorsDtAdapter extends BaseQuickAdapter {

    public PlayerHonorsDtAdapter(List data) {
        super(R.layout.item_player_honors_dt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PlayerBasicInfoBean.HonorsBean data=(PlayerBasicInfoBean.HonorsBean)item;
        bindHonorDetail(helper,data);
    }

    protected void bindHonorDetail(BaseViewHolder helper, PlayerBasicInfoBean.HonorsBean data){
        helper.setText(R.id.tv_name,data.getName())
                .setText(R.id.tv_num,data.getSeasons().size()+"");
        ImageView logo=helper.getView(R.id.iv_logo);
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        ImageLoader.loadTrophyImage(mContext,data.getLogo(),logo);
        // A new layout manager and adapter are set on every bind so that a recycled row lists the
        // seasons of its current honour, not the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PlayerHonorsItemAdapter(data.getSeasons()));

    }
}
