/*
 * Lists football competitions as rows of a name and a non-clickable checkbox. The checkbox mirrors
 * one slot of each item's getArraySelect array, and selectIndex chooses the slot.
 */
package com.example.cp89.sport11.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchBean;

import java.util.List;

public class MatchFilterAdapter extends BaseQuickAdapter<MatchBean.MatchEvnetsListBean, BaseViewHolder> {
    /**
     * Index into every item's selection array; it starts at 0 and must be below the length of each
     * array that is bound.
     */
    private int selectIndex = 0;

    public MatchFilterAdapter(List<MatchBean.MatchEvnetsListBean> data) {
        super(R.layout.item_match_filter, data);
    }

    /**
     * 设置选中的下标
     * @param index
     */
    public void setSelectIndex(int index) {
        // Only stores the index. Rows on screen show the new slot once the adapter rebinds them,
        // for example after notifyDataSetChanged.
        this.selectIndex = index;
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchBean.MatchEvnetsListBean item) {
        bindEvent(helper, item);
    }

    protected void bindEvent(BaseViewHolder helper, MatchBean.MatchEvnetsListBean item) {
        CheckBox checkbox = (CheckBox) helper.getView(R.id.checkbox);
        TextView eventName = (TextView) helper.getView(R.id.event_name);
        eventName.setText(item.getEvents_name());
        checkbox.setClickable(false);
        // With selectIndex 2, a row is checked exactly when getArraySelect()[2] is true for that
        // competition.
        checkbox.setChecked(item.getArraySelect()[selectIndex]);
    }
}
