/*
 * Binds one row of an expert's recommendation list: event, match time, teams, score or VS, a
 * score-or-view label, three option labels and an outcome stamp. bindExpert writes all text first,
 * then styles the option labels by whether the item is bought, then chooses between showing the
 * stamp and showing the label. The bought test compares isBuyUser with the string "0", so the
 * field is carried as text.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.ExpertDtListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;

import java.util.List;

public class OkamiDtAdapter extends BaseQuickAdapter<ExpertDtListBean.DataBean, BaseViewHolder> {

    public OkamiDtAdapter(List<ExpertDtListBean.DataBean> datas) {
        super(R.layout.item_okami_dt, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertDtListBean.DataBean item) {
        bindExpert(helper, item);
    }

    protected void bindExpert(BaseViewHolder helper, ExpertDtListBean.DataBean item) {
        // Every space in the formatted match time becomes a line break, so the time splits into
        // lines at each space. Match status 1 shows VS. Any other status prints home and away
        // scores, so 2 and 1 give "2-1". While isBuyUser is "0", the see label shows the score
        // followed by 积分.
        helper.setText(R.id.tv_events_name, item.getEvents_name())
                .setText(R.id.tv_match_time, CommonUtils.formatMonthDayTime(item.getMatch_time()).replace(" ", "\n"))
                .setText(R.id.tv_home_name, item.getHome_name())
                .setText(R.id.tv_score, item.getMatch_status() == 1 ? "VS" :
                        (item.getHome_score()) + "-" + item.getAway_score())
                .setText(R.id.tv_away_name, item.getAway_name())
                .setText(R.id.tv_see, "0".equals(item.getIsBuyUser()) ?
                        item.getScore() + "积分" : "查看");
        TextView tvSee = helper.getView(R.id.tv_see),
                tvTitleName1 = helper.getView(R.id.tv_title_name_1),
                tvTitleName2 = helper.getView(R.id.tv_title_name_2),
                tvTitleName3 = helper.getView(R.id.tv_title_name_3);
        ImageView ivOutcome = helper.getView(R.id.iv_outcome);
        // Names and values are split on commas and read by index. Play code 1 uses entries 1 to 3
        // of both, so each needs at least four. Codes 2 and 3 use entries 0 to 2, and the middle
        // label shows only the value plus 球. Example: values "1.9,2.5,2.0" under code 3 put "2.5球"
        // in the middle label. Any other play code keeps each label's earlier text.
        String[] titleName = item.getTitle_name().split(","),
                titleValues = item.getTitle_value().split(",");
        if (titleName != null && titleName.length != 0 && titleValues != null && titleValues.length != 0) {
            switch (item.getPlay_code()) {
                case 1:
                    tvTitleName1.setText(titleName[1] + titleValues[1]);
                    tvTitleName2.setText(titleName[2] + titleValues[2]);
                    tvTitleName3.setText(titleName[3] + titleValues[3]);
                    break;
                case 2:
                case 3:
                    tvTitleName1.setText(titleName[0] + titleValues[0]);
                    tvTitleName2.setText(titleValues[1] + "球");
                    tvTitleName3.setText(titleName[2] + titleValues[2]);
                    break;
            }
        }
        // This must run after the texts above, because applyPlayStyle matches the bet name against
        // each label's current text.
        if ("0".equals(item.getIsBuyUser())) {
            resetStyle(tvTitleName1);
            resetStyle(tvTitleName2);
            resetStyle(tvTitleName3);
        } else {
            applyPlayStyle(item, tvTitleName1);
            applyPlayStyle(item, tvTitleName2);
            applyPlayStyle(item, tvTitleName3);
        }
        // Outcome 0 hides the stamp and shows the see label, and any other value swaps them. Both
        // use GONE, so the hidden view frees its space.
        if (item.getOutcome() == 0) {
            ivOutcome.setVisibility(View.GONE);
            tvSee.setVisibility(View.VISIBLE);
        } else {
            ivOutcome.setVisibility(View.VISIBLE);
            tvSee.setVisibility(View.GONE);
        }
        if ("0".equals(item.getIsBuyUser())) {
            CommonUtils.setLeftDrawable(mContext, tvSee, R.mipmap.icon_lock);
        } else {
            CommonUtils.setLeftDrawable(mContext, tvSee, 0);
        }
        // Outcomes 1 and 3 share one stamp image, 2 and 4 share another, and 5 has its own. Other
        // non-zero values show the stamp view with no image set here.
        switch (item.getOutcome()) {
            case 1:
                ivOutcome.setImageResource(R.mipmap.result_mz);
                break;
            case 2:
                ivOutcome.setImageResource(R.mipmap.result_no_mz);
                break;
            case 3:
                ivOutcome.setImageResource(R.mipmap.result_mz);
                break;
            case 4:
                ivOutcome.setImageResource(R.mipmap.result_no_mz);
                break;
            case 5:
                ivOutcome.setImageResource(R.mipmap.result_none);
                break;
        }
    }

    private void applyPlayStyle(ExpertDtListBean.DataBean item, TextView tvValue) {
        // A label whose text contains the bet name as a substring gets rs2 with white text.
        // Otherwise, the play named by the compared literal makes every label gray. For other
        // plays, only tv_title_name_2 is white with hint-coloured text, and the outer two are
        // gray.
        if (tvValue.getText().toString().contains(item.getBet_name())) {
            tvValue.setBackground(mContext.getResources().getDrawable(R.mipmap.rs2));
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.white));
        } else if ("胜平负".equals(item.getPlay_name())) {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                    mContext.getResources().getDimension(R.dimen.dp_5), 0,
                    CommonUtils.getColor(mContext, R.color.tv_common_gray), tvValue);
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
        } else if (tvValue.getId() == R.id.tv_title_name_2) {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.white),
                    mContext.getResources().getDimension(R.dimen.dp_5), 0,
                    CommonUtils.getColor(mContext, R.color.white), tvValue);
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.edt_hint));
        } else {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                    mContext.getResources().getDimension(R.dimen.dp_5), 0,
                    CommonUtils.getColor(mContext, R.color.tv_common_gray), tvValue);
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
        }
    }


    //灰色样式
    private void resetStyle(TextView tvTitleName) {
        // Every label of an unbought item gets this look, so no highlight carries over from a
        // recycled row.
        DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                mContext.getResources().getDimension(R.dimen.dp_5), 0,
                CommonUtils.getColor(mContext, R.color.tv_common_gray), tvTitleName);
        tvTitleName.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
    }
}
