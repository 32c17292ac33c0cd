/*
 * Binds each reclassified news entry into an item_info_reclassify_child row: convert delegates to
 * bindReclassifyItem, which fills the title and a month-day update time and toggles the top and
 * hot badges.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.ReclassifyMoreBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class InfoReclassifyMoreAdapter extends BaseQuickAdapter<ReclassifyMoreBean.DataBean, BaseViewHolder> {

    public InfoReclassifyMoreAdapter(List<ReclassifyMoreBean.DataBean> data) {
        super(R.layout.item_info_reclassify_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReclassifyMoreBean.DataBean item) {
        bindReclassifyItem(helper, item);
    }

    protected void bindReclassifyItem(BaseViewHolder helper, ReclassifyMoreBean.DataBean dataBean) {
        // The update time is joined with an empty string before formatting, so whatever type
        // getUpd_time returns reaches formatMonthDay as text. Each badge is shown when its flag is
        // non-zero and gone when it is zero.
        helper.setText(R.id.tv_name, dataBean.getTitle())
                .setText(R.id.tv_upd_time, CommonUtils.formatMonthDay(dataBean.getUpd_time() + ""))
                .setGone(R.id.tv_top, dataBean.getIsTop() != 0)
                .setGone(R.id.tv_hot, dataBean.getIsHot() != 0);
    }
}
