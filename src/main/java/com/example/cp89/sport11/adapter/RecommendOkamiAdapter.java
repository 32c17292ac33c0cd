/*
 * Binds expert items into rows with the nickname, the "近10中" label followed by the
 * already_guessing value, and a logo fetched from getLogo through ImageLoader's resized trophy
 * loader, with the wait_bg mipmap handed to the loader as well. convert delegates to bindItem.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class RecommendOkamiAdapter extends BaseQuickAdapter<ExpertListBean.DataBean, BaseViewHolder> {

    public RecommendOkamiAdapter(@Nullable List<ExpertListBean.DataBean> data) {
        super(R.layout.item_recommend_okami, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ExpertListBean.DataBean item) {

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_longest_guessing, "近10中" + item.getAlready_guessing());

        ImageView iconView = (ImageView) helper.getView(R.id.iv_logo);
        ImageLoader.loadTrophyImageResized(mContext, item.getLogo(), R.mipmap.wait_bg, iconView);

    }
}
