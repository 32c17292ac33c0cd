/*
 * Binds hot-match rows in item_hot_match. convert delegates to bindHotMatch, which sets the name
 * text and loads the logo URL into iv_logo through ImageLoader.loadTrophyImage.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.HotMatchBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class HotMatchAdapter extends BaseQuickAdapter<HotMatchBean,BaseViewHolder> {
    public HotMatchAdapter(List<HotMatchBean> items) {
        super(R.layout.item_hot_match, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMatchBean item) {
        bindHotMatch(helper,item);
    }

    protected void bindHotMatch(BaseViewHolder holder,HotMatchBean bean){
        holder.setText(R.id.tv_name,bean.getName());

        ImageView imgLogo = holder.getView(R.id.iv_logo);
        ImageLoader.loadTrophyImage(mContext,bean.getLogo(),imgLogo);
    }
}
