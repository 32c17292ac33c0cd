/*
 * Adapter over MatchMatchBean items, built with a layout id of 0. Its protected constructor leaves
 * creation to subclasses or classes in this package, and bindArea only reads the item's inner data
 * bean from field t.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.bean.MatchMatchBean;

public class InteractAreaAdapter extends BaseQuickAdapter<MatchMatchBean, BaseViewHolder> {

    protected InteractAreaAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchMatchBean item) {
        bindArea(helper, item);
    }

    protected void bindArea(BaseViewHolder helper, MatchMatchBean matchMatchBean) {
        MatchMatchBean.DataBean dataBean = matchMatchBean.t;
    }
}
