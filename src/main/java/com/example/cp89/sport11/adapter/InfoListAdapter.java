/*
 * Holds MatchMatchBean rows for the item_info_list layout. convert passes each item to
 * bindMatchItem, which reads the wrapped DataBean from the item's t field.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchMatchBean;

import java.util.List;

public class InfoListAdapter extends BaseQuickAdapter<MatchMatchBean,BaseViewHolder> {
    public InfoListAdapter(List<MatchMatchBean> items) {
        super(R.layout.item_info_list,items);
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchMatchBean item) {
        bindMatchItem(helper,item);
    }

    protected void bindMatchItem(BaseViewHolder holder,MatchMatchBean item){
        MatchMatchBean.DataBean bean = item.t;
    }
}
