/*
 * Binds paid expert recommendations into rows: expert nickname and logo, recent hit count, last
 * rate as a percentage, league, kickoff time, the two teams joined by " VS ", recommendation time
 * and recommended play. A view button shows either a price with a lock icon or "查看", depending on
 * whether the viewer has bought the item. An outcome image is visible only for status 1 and chosen
 * by the outcome code.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class RecommendRecommendAdapter extends BaseQuickAdapter<RecommendListBean.DataBean, BaseViewHolder> {

    public RecommendRecommendAdapter(@Nullable List<RecommendListBean.DataBean> data) {
        super(R.layout.item_recommend_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RecommendListBean.DataBean item) {

        helper.setText(R.id.tv_nick_name, item.getNickname())
                .setText(R.id.tv_longest_guessing, "近10中" + item.getAlready_guessing())
                .setText(R.id.tv_last_rate, item.getLast_rate() + "%")
                .setText(R.id.tv_events_name, item.getEvents_name())
                .setText(R.id.tv_match_time, CommonUtils.formatMonthDayTime(item.getMatch_time()))
                .setText(R.id.tv_home_name, item.getHome_name() + " VS " + item.getAway_name())
                .setText(R.id.tv_recommend_time, item.getRecommend_time())
                .setText(R.id.tv_see, "0".equals(item.getIsBuyUser()) ? item
                        .getScore() + "积分" : "查看")
                .setText(R.id.tv_play_name, "推荐玩法:" + item.getPlay_name())
                .addOnClickListener(R.id.ll_okami_dt);

        TextView toSeeButton = (TextView) helper.getView(R.id.tv_see);
        ImageView iconView = (ImageView) helper.getView(R.id.iv_logo);
        ImageView outcomeView = (ImageView) helper.getView(R.id.iv_outcome);

        ImageLoader.loadTrophyImageResized(mContext, item.getLogo(), R.mipmap.wait_bg, iconView);

        // GONE for every status other than 1 removes the outcome image from the layout instead of
        // only hiding it.
        if (item.getStatus() == 1) {
            outcomeView.setVisibility(View.VISIBLE);
        } else {
            outcomeView.setVisibility(View.GONE);
        }

        // Same isBuyUser test as the button text, so the lock icon always appears together with
        // the price label.
        if ("0".equals(item.getIsBuyUser())) {
            CommonUtils.setLeftDrawable(mContext, toSeeButton, R.mipmap.icon_lock);
        } else {
            // Setting the icon in both branches matters because a recycled view may still carry
            // the lock from an earlier row.
            CommonUtils.setLeftDrawable(mContext, toSeeButton, 0);
        }


        // Codes 1 to 5 pick an outcome image; any other code leaves the image view as it was.
        switch (item.getOutcome()) {
            case 1:
                outcomeView.setImageResource(R.mipmap.result_mz);
                break;
            case 2:
                outcomeView.setImageResource(R.mipmap.result_no_mz);
                break;
            case 3:
                outcomeView.setImageResource(R.mipmap.result_mz_ban);
                break;
            case 4:
                outcomeView.setImageResource(R.mipmap.result_no_mz_ban);
                break;
            case 5://无结果
                outcomeView.setImageResource(R.mipmap.result_none);
                break;
        }
    }

}
