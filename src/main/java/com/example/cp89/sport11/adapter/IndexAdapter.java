/*
 * Binds selectable title tabs in item_index rows. The checked item gets red text and a visible
 * bottom line. An unchecked item gets gray text, and its line is made INVISIBLE rather than GONE,
 * so the line keeps its space and the row height stays the same whichever item is checked.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.IndexBean;

import java.util.List;

public class IndexAdapter extends BaseQuickAdapter<IndexBean,BaseViewHolder> {
    public IndexAdapter(@Nullable List<IndexBean> data) {
        super(R.layout.item_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean item) {
        bindIndexItem(helper,item);
    }


    protected void bindIndexItem(BaseViewHolder holder,IndexBean bean){
        TextView tvName = holder.getView(R.id.tv_name);
        View view = holder.getView(R.id.line_bottom);
        tvName.setText(bean.getTitle());
        if (bean.isCheck()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.pro_red));
            view.setVisibility(View.VISIBLE);
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.middle_gray));
            view.setVisibility(View.INVISIBLE);
        }

    }
}
