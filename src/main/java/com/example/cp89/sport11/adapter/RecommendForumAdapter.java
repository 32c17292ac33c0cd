/*
 * Shows experts as rows holding a nickname and an icon; each item's icon value goes straight to
 * setImageResource, so getIcon must supply a drawable resource id rather than an image address.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.ExpertListBean;

import java.util.List;

public class RecommendForumAdapter extends BaseQuickAdapter<ExpertListBean.DataBean, BaseViewHolder> {

    public RecommendForumAdapter(@Nullable List<ExpertListBean.DataBean> data) {
        super(R.layout.item_recommend_forum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ExpertListBean.DataBean item) {

        helper.setText(R.id.tv_name, item.getNickname())
                .setImageResource(R.id.iv_logo, item.getIcon());
    }



}
