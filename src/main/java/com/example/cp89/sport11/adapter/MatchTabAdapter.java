/*
 * Renders each play as a tab that shows its play name, with the divider view v_line shown or
 * hidden by the item's showLine flag.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RecommendPlayBean;

import java.util.List;

public class MatchTabAdapter extends BaseQuickAdapter<RecommendPlayBean, BaseViewHolder> {

    public MatchTabAdapter(List<RecommendPlayBean> datas) {
        super(R.layout.item_match_tab, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPlayBean item) {
        bindTab(helper, item);
    }

    protected void bindTab(BaseViewHolder helper, RecommendPlayBean item) {
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden divider
        // still keeps its space in the row.
        helper.setText(R.id.tv_name, item.getPlay_name())
                .setVisible(R.id.v_line, item.isShowLine());
    }
}
