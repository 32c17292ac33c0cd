/*
 * Binds a bookmaker's over/under odds row in the item_index_ratio_ou layout, with the same three
 * initial values and three live values as IndexRatioAdapter. The middle column is formatted with
 * CommonUtils.formatPrice, both for display and for comparison. Each live view is colored from the
 * result of CommonUtils.compareDecimal against its initial counterpart.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

public class IndexRatioOuAdapter extends BaseQuickAdapter<MatchDetailIndexBean,BaseViewHolder> {
    public IndexRatioOuAdapter(@Nullable List<MatchDetailIndexBean> data) {
        super(R.layout.item_index_ratio_ou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailIndexBean item) {
        bindRatioOuOdds(helper,item);
    }


    protected void bindRatioOuOdds(BaseViewHolder holder, MatchDetailIndexBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvChu1 = holder.getView(R.id.tv_chu1);
        TextView tvChu2 = holder.getView(R.id.tv_chu2);
        TextView tvChu3 = holder.getView(R.id.tv_chu3);

        TextView tvJi1 = holder.getView(R.id.tv_ji1);
        TextView tvJi2 = holder.getView(R.id.tv_ji2);
        TextView tvJi3 = holder.getView(R.id.tv_ji3);

        tvName.setText(bean.getCompany_name());
        tvChu1.setText(bean.getInitial_odds().getHome());
        // Only the middle value (pankou) goes through formatPrice. The outer two values are
        // displayed as received.
        tvChu2.setText(CommonUtils.formatPrice(bean.getInitial_odds().getPankou()));
        tvChu3.setText(bean.getInitial_odds().getAway());

        tvJi1.setText(bean.getLive_odds().getHome());
        tvJi2.setText(CommonUtils.formatPrice(bean.getLive_odds().getPankou()));
        tvJi3.setText(bean.getLive_odds().getAway());

        //比较初赔与即赔的主队、盘口、客队数值
        int chu1      =  CommonUtils.compareDecimal(bean.getInitial_odds().getHome(),           bean.getLive_odds().getHome());
        // The formatted strings are compared, so a change that formatting hides gets no color.
        int chu2      =  CommonUtils.compareDecimal(CommonUtils.formatPrice(bean.getInitial_odds().getPankou()), CommonUtils.formatPrice(bean.getLive_odds().getPankou()));
        int chu3      =  CommonUtils.compareDecimal(bean.getInitial_odds().getAway(),           bean.getLive_odds().getAway());

        // A result of 1 colors the live value green and -1 colors it red; any other result shows
        // it in the same text color as the matching initial value.
        if (chu1==1){
            tvJi1.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if (chu1==-1){
            tvJi1.setTextColor(mContext.getResources().getColor(R.color.red_main));
        }else {
            // For any result other than 1 or -1, the initial value's colors are copied, which
            // clears green or red left on a recycled row.
            tvJi1.setTextColor(tvChu1.getTextColors());
        }

        if (chu2==1){
            tvJi2.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if (chu2==-1){
            tvJi2.setTextColor(mContext.getResources().getColor(R.color.red_main));
        }else {
            // The middle live view falls back to the initial middle view's colors when neither
            // color applies.
            tvJi2.setTextColor(tvChu2.getTextColors());
        }

        if (chu3==1){
            tvJi3.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if (chu3==-1){
            tvJi3.setTextColor(mContext.getResources().getColor(R.color.red_main));
        }else {
            // The away live view keeps plain colors when the comparison gives neither 1 nor -1.
            tvJi3.setTextColor(tvChu3.getTextColors());
        }
    }
}
