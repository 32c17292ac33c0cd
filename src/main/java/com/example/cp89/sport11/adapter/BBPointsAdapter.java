/*
 * Binds one leader row for each points category, showing the home player against the away player.
 * Each side gets a shirt number, a name, a value with a matching progress bar, and a logo.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.StatisticsBBBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class BBPointsAdapter extends BaseQuickAdapter<StatisticsBBBean.HomeBean.PointsBean, BaseViewHolder> {

    public BBPointsAdapter(List<StatisticsBBBean.HomeBean.PointsBean> data) {
        super(R.layout.item_bb_points, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StatisticsBBBean.HomeBean.PointsBean item) {
        bindPoints(holder, item);
    }

    protected void bindPoints(BaseViewHolder holder, StatisticsBBBean.HomeBean.PointsBean bean) {
        // Shirt numbers are prefixed with "#", so 23 is shown as "#23". Each value is concatenated
        // with "" so that setText receives text and does not treat an int as a string resource id.
        // The raw value is also passed to setProgress, so the bar's scale depends on the max set
        // in the layout.
        holder.setText(R.id.tv_home_shirt_number, "#" + bean.getHome_shirt_number())
                .setText(R.id.tv_home_name, bean.getHome_name())
                .setText(R.id.tv_home_value, bean.getHome_value() + "")
                .setProgress(R.id.pgb_home, bean.getHome_value())
                .setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_away_shirt_number, "#" + bean.getAway_shirt_number())
                .setText(R.id.tv_away_name, bean.getAway_name())
                .setText(R.id.tv_away_value, bean.getAway_value() + "")
                .setProgress(R.id.pgb_away, bean.getAway_value());


        ImageView ivHomeLogo = (ImageView) holder.getView(R.id.iv_home_logo);
        ImageView ivAwayLogo = (ImageView) holder.getView(R.id.iv_away_logo);

        // Both logos fall back to the wait_bg placeholder.
        ImageLoader.loadImage(mContext, bean.getHome_logo(), R.mipmap.wait_bg, ivHomeLogo);
        ImageLoader.loadImage(mContext, bean.getAway_logo(), R.mipmap.wait_bg, ivAwayLogo);
    }
}
