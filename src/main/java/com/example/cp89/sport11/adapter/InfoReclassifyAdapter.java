/*
 * Shows a sectioned news list. BaseSectionQuickAdapter calls convertHead for header entries, which
 * use the item_info_reclassify layout, and convert for child entries, which use
 * item_info_reclassify_child. Headers show the group title from header and expose a tv_more child
 * click. Each child shows the NewsContentBean carried in t.
 */
package com.example.cp89.sport11.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.ReclassifyBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class InfoReclassifyAdapter extends BaseSectionQuickAdapter<ReclassifyBean,BaseViewHolder> {
    public InfoReclassifyAdapter(List<ReclassifyBean> items) {
        // The child layout comes first and the section-header layout second, matching the parent
        // constructor's order.
        super(R.layout.item_info_reclassify_child,R.layout.item_info_reclassify,items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReclassifyBean item) {
        bindChild(helper,item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ReclassifyBean item) {
        bindHeader(helper, item);
    }


    protected void bindHeader(BaseViewHolder holder,ReclassifyBean bean) {
        // tv_more is registered, so its clicks go to the adapter's child-click listener together
        // with the header's position.
        holder.setText(R.id.tv_group, bean.header)
                .addOnClickListener(R.id.tv_more);
    }

    protected void bindChild(BaseViewHolder holder,ReclassifyBean bean){
        ReclassifyBean.NewsContentBean child = bean.t;

        // upd_time is joined with "" so formatMonthDay receives a String. setGone shows a view
        // when its flag is true, so a nonzero isTop or isHot shows the tag and 0 hides it.
        holder.setText(R.id.tv_name,child.getTitle())
                .setText(R.id.tv_upd_time, CommonUtils.formatMonthDay(child.getUpd_time()+""))
                .setGone(R.id.tv_top,child.getIsTop()!=0)
                .setGone(R.id.tv_hot,child.getIsHot()!=0);
    }
}
