/*
 * Binds live-odds rows into a layout with three value columns and a time column. When a reference
 * odds record has been set through setLiveOdds, each of the three values is colored by comparing
 * it with that reference. convert hands every row to bindItem, which fills all text first and only
 * then applies the comparison colors. The reference is one field shared by all rows, so every row
 * is compared against the same record.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DateUtils;

import java.util.List;

public class RatioChangeAdapter extends BaseQuickAdapter<MatchDetailIndexBean.LiveOddsBean, BaseViewHolder> {


    /**
     * Reference odds used for every row's comparison; while null, bindItem skips trend coloring
     * entirely.
     */
    private MatchDetailIndexBean.LiveOddsBean liveOdds;

    public RatioChangeAdapter(@Nullable List<MatchDetailIndexBean.LiveOddsBean> data) {
        super(R.layout.item_ratio_change, data);
    }

    /**
     * Only affects rows bound after this call, since nothing here asks the list to rebind rows
     * already on screen.
     */
    public void setLiveOdds(MatchDetailIndexBean.LiveOddsBean liveOdds) {
        this.liveOdds = liveOdds;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailIndexBean.LiveOddsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final MatchDetailIndexBean.LiveOddsBean item) {

        TextView title1 = helper.getView(R.id.tv_title1);
        TextView title2 = helper.getView(R.id.tv_title2);
        TextView title3 = helper.getView(R.id.tv_title3);
        TextView title5 = helper.getView(R.id.tv_title5);
        title1.setText(item.getHome());
        title2.setText(CommonUtils.formatPrice(item.getPankou()));
        title3.setText(item.getAway());

        // A time that passes CommonUtils.isNumeric and is longer than six characters is treated as
        // a timestamp and shown as a short date-time in gray; anything else, e.g. "35", is shown
        // as a match minute "35'" in orange.
        boolean lateTime = CommonUtils.isNumeric(item.getTime()) && item.getTime().length() > 6;
        title5.setText(lateTime ? DateUtils.formatShortDateTime(item.getTime()) : item.getTime() + "'");
        title5.setTextColor(mContext.getResources().getColor(lateTime ? R.color.middle_gray : R.color.orange_press));

        // Without a reference the three value columns keep whatever text color their views already
        // have.
        if (liveOdds == null) {
            return;
        }
        int odd1 = CommonUtils.compareDecimal(liveOdds.getHome(), item.getHome());
        // Both handicaps go through formatPrice before comparing, so the comparison works on the
        // same form that the middle column displays.
        int odd2 = CommonUtils.compareDecimal(CommonUtils.formatPrice(liveOdds.getPankou()), CommonUtils.formatPrice(item.getPankou()));
        int odd3 = CommonUtils.compareDecimal(liveOdds.getAway(), item.getAway());

        setTrendColor(title1, odd1);
        setTrendColor(title2, odd2);
        setTrendColor(title3, odd3);
    }

    /**
     * 按涨跌设置文字颜色: -1 红, 1 绿, 其他 黑
     *
     * @param tv
     * @param trend
     */
    public void setTrendColor(TextView tv, int trend) {
        if (trend == -1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.red_main));
        } else if (trend == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
