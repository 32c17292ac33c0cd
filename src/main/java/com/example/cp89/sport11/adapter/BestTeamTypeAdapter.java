/*
 * Shows the team stat categories as selectable tabs. A category's isSelect flag switches its label
 * between the selected look with yellow_press text and the plain look with tv_normal text.
 */
package com.example.cp89.sport11.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.BestTeamTypeBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class BestTeamTypeAdapter extends BaseQuickAdapter<BestTeamTypeBean.DataBeanX, BaseViewHolder> {

    public BestTeamTypeAdapter(List<BestTeamTypeBean.DataBeanX> data) {
        super(R.layout.item_bese_team_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BestTeamTypeBean.DataBeanX item) {
        bindType(helper, item);
    }

    protected void bindType(BaseViewHolder holder, BestTeamTypeBean.DataBeanX bean) {
        holder.setText(R.id.tv_type, bean.getName());
        TextView tvTypeName = (TextView) holder.getView(R.id.tv_type);
        // Both branches reset the selected state and the colour, because a recycled tab would
        // otherwise keep the highlight of the category it showed before.
        if (bean.isSelect()) {
            tvTypeName.setSelected(true);
            tvTypeName.setTextColor(CommonUtils.getColor(mContext, R.color.yellow_press));
        } else {
            tvTypeName.setSelected(false);
            tvTypeName.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
        }
    }
}
