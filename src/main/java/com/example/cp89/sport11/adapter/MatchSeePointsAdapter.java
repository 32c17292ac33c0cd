/*
 * Lists trial-view point options as labels that show each item's title name, styled by the item's
 * select flag.
 */
package com.example.cp89.sport11.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RecommendPlayBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;

import java.util.List;

public class MatchSeePointsAdapter extends BaseQuickAdapter<RecommendPlayBean.ChildrenBean, BaseViewHolder> {

    public MatchSeePointsAdapter(List<RecommendPlayBean.ChildrenBean> datas) {
        super(R.layout.item_match_see_points, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPlayBean.ChildrenBean item) {
        bindSeePoints(helper, item);
    }

    /**
     * 绑定试看积分数据
     */
    protected void bindSeePoints(BaseViewHolder helper, RecommendPlayBean.ChildrenBean item) {
        helper.setText(R.id.tv_title_name, item.getTitle_name());
        TextView tvTitleName = helper.getView(R.id.tv_title_name);
        // Both branches set the background and the text colour, so a recycled label never keeps
        // the selected look of an earlier item. Selected items get the rs2 image with white text,
        // and others get a gray rounded box with normal text. The flag is read only here, so a
        // change to it shows once the row is rebound, for example after a notify call on the
        // adapter.
        if (item.isSelect()) {
            tvTitleName.setBackground(mContext.getResources().getDrawable(R.mipmap.rs2));
            tvTitleName.setTextColor(CommonUtils.getColor(mContext, R.color.white));
        } else {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                    mContext.getResources().getDimension(R.dimen.dp_5), 0,
                    CommonUtils.getColor(mContext, R.color.tv_common_gray), tvTitleName);
            tvTitleName.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
        }
    }
}
