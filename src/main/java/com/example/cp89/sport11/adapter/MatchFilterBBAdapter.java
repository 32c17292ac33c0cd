/*
 * Lists basketball competitions from MatchBBBean as rows of a name and a checkbox. Each checkbox
 * shows the slot of the item's getArraySelect array that selectIndex chooses, and it cannot be
 * toggled by tapping.
 */
package com.example.cp89.sport11.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchBBBean;

import java.util.List;

public class MatchFilterBBAdapter extends BaseQuickAdapter<MatchBBBean.MatchEvnetsListBean, BaseViewHolder> {
    /**
     * Slot read from every item's selection array; it defaults to 0 and must stay within each
     * array's length.
     */
    private int selectIndex = 0;

    public MatchFilterBBAdapter(List<MatchBBBean.MatchEvnetsListBean> data) {
        super(R.layout.item_match_filter, data);
    }

    /**
     * 设置选中的下标
     * @param index
     */
    public void setSelectIndex(int index) {
        // Rows already bound keep the old slot until the adapter rebinds them.
        this.selectIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBBBean.MatchEvnetsListBean item) {
        bindEvent(helper, item);
    }


    protected void bindEvent(BaseViewHolder helper, MatchBBBean.MatchEvnetsListBean item) {
        CheckBox checkbox = (CheckBox) helper.getView(R.id.checkbox);
        TextView eventName = (TextView) helper.getView(R.id.event_name);
        eventName.setText(item.getEvents_name());
        // The checked state is set from data on every bind, so a recycled checkbox never keeps
        // another row's state.
        checkbox.setChecked(item.getArraySelect()[selectIndex]);
        checkbox.setClickable(false);
    }
}
