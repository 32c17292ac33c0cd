/*
 * Renders a list of point-detail records into item_jifen_detail rows. convert casts each list
 * item, and bindDetailItem fills in the name, the formatted add time, the score and the remainder.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.JIfenDetailBean;
import com.example.cp89.sport11.utils.DateUtils;

import java.util.List;

public class JIfendetailAdapter extends BaseQuickAdapter {


    public JIfendetailAdapter(@Nullable List data) {
        super(R.layout.item_jifen_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindDetailItem(holder, (JIfenDetailBean.DataBean) item);
    }

    protected void bindDetailItem(BaseViewHolder holder, JIfenDetailBean.DataBean bean) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvJifen= (TextView) holder.getView(R.id.tv_jifen);
        TextView tvJifenShengyu= (TextView) holder.getView(R.id.tv_jifen_shengyu);
        tvName.setText(bean.getName());
        // The raw add_time goes through DateUtils.formatFullDateTime and is not shown as
        // delivered.
        tvTime.setText(DateUtils.formatFullDateTime(bean.getAdd_time()));
        tvJifen.setText(bean.getScore());
        // The remainder gets a fixed label in front of it, while the score above is shown bare.
        tvJifenShengyu.setText("剩余积分："+bean.getRemainder());
    }
}
