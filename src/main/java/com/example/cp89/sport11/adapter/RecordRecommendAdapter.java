/*
 * Binds recommendation rows into one layout, casting each raw item to RecommendListBean.DataBean
 * in convert. bindRecommend fills the event, match time, "home VS away" teams, recommend time and
 * play name. It then shows a price with a lock icon or a view label depending on purchase state,
 * and picks a result badge from the outcome code.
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

import java.util.List;

public class RecordRecommendAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The list must hold only RecommendListBean.DataBean items, or this cast throws.
        bindRecommend(baseViewHolder, (RecommendListBean.DataBean) o);
    }

    public RecordRecommendAdapter(@Nullable List data) {
        super(R.layout.item_record_recommend, data);
    }

    /**
     * 推荐
     */
    protected void bindRecommend(BaseViewHolder holder, RecommendListBean.DataBean item) {
        // An isBuyUser of "0" shows the score as a price, e.g. 20 gives "20积分"; any other value,
        // null included, shows "查看". Taps on ll_okami_dt go to the child-click handler.
        holder.setText(R.id.tv_events_name, item.getEvents_name())
                .setText(R.id.tv_match_time, CommonUtils.formatMonthDayTime(item.getMatch_time()))
                .setText(R.id.tv_home_name, item.getHome_name() + " VS " + item.getAway_name())
                .setText(R.id.tv_recommend_time, item.getRecommend_time())
                .setText(R.id.tv_see, "0".equals(item.getIsBuyUser()) ? item.getScore() + "积分" : "查看")
                .setText(R.id.tv_play_name, "推荐玩法:" + item.getPlay_name())
                .addOnClickListener(R.id.ll_okami_dt);

        TextView tvSee = holder.getView(R.id.tv_see);
        ImageView ivOutcome = holder.getView(R.id.iv_outcome);

        // The result badge is shown only when status equals 1.
        if (item.getStatus() == 1) {
            ivOutcome.setVisibility(View.VISIBLE);
        } else {
            ivOutcome.setVisibility(View.GONE);
        }
        if ("0".equals(item.getIsBuyUser())) {
            // The lock icon goes with the price label, driven by the same isBuyUser check.
            CommonUtils.setLeftDrawable(mContext, tvSee, R.mipmap.icon_lock);
        } else {
            CommonUtils.setLeftDrawable(mContext, tvSee, 0);
        }

        /** 推荐结果 */
        switch (item.getOutcome()) {
            // Outcomes 1–5 map to five badges. Any other code leaves the image the recycled view
            // already had.
            case 1:
                ivOutcome.setImageResource(R.mipmap.result_mz);
                break;
            case 2:
                ivOutcome.setImageResource(R.mipmap.result_no_mz);
                break;
            case 3:
                ivOutcome.setImageResource(R.mipmap.result_mz_ban);
                break;
            case 4:
                ivOutcome.setImageResource(R.mipmap.result_no_mz_ban);
                break;
            case 5:
                ivOutcome.setImageResource(R.mipmap.result_none);
                break;
        }
    }
}
