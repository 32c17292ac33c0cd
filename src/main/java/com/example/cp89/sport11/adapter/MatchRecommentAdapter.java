/*
 * Fills one row of a recommendation list: author name, hit record, seven-day rate, play name,
 * publish time, three option labels, logo and a result stamp. bindRecommendDetail writes all text
 * first, then styles the three option labels and the unlock label by isBuyUser, and last sets the
 * stamp image by outcome. With isBuyUser 0 the score label and lock icon are shown and the options
 * stay gray. Otherwise the label is hidden and applyPlayStyle styles each option.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchRecommendBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

/**
 * Recommend detail
 */
public class MatchRecommentAdapter extends BaseQuickAdapter<MatchRecommendBean.DataBean, BaseViewHolder> {

    public MatchRecommentAdapter(List<MatchRecommendBean.DataBean> datas) {
        super(R.layout.item_match_recommend_detail, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchRecommendBean.DataBean item) {
        bindRecommendDetail(helper, item);
    }

    //绑定推荐详情数据
    protected void bindRecommendDetail(BaseViewHolder helper, MatchRecommendBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name),
                tvConsecutive = helper.getView(R.id.tv_lianhong),
                tvLastWinningRate = helper.getView(R.id.tv_shenglv),
                tvPlay = helper.getView(R.id.tv_wanfa),
                tvTime = helper.getView(R.id.tv_time),
                tvOne = helper.getView(R.id.tv_one),
                tvTwo = helper.getView(R.id.tv_two),
                tvThree = helper.getView(R.id.tv_three),
                tvLook = helper.getView(R.id.tv_look);
        tvName.setText(item.getNickname());
        tvConsecutive.setText("近10中" + item.getAlready_guessing());
        tvLastWinningRate.setText("近7天胜率" + item.getLast_rate() + "%");
        tvPlay.setText("推荐玩法:" + item.getPlay_name());
        tvTime.setText(CommonUtils.formatMonthDayTime("" + item.getRecommend_time()) + "发布");
        // 如果没有购买，则显示积分
        if (item.getIsBuyUser() == 0) {
            tvLook.setVisibility(View.VISIBLE);
            tvLook.setText(item.getScore() + "积分");
        } else {
            tvLook.setVisibility(View.GONE);
        }
        // Names and values are split on commas and read in parallel by index. Play code 1 reads
        // entries 1 to 3 of both, so each needs at least four entries. Codes 2 and 3 read entries
        // 0 to 2 and need at least three. Example: names "a,b,c" and values "1.8,2.5,2.1" under
        // code 2 give "a1.8", "2.5球" and "c2.1", and the name at index 1 is not shown. Any other
        // play code leaves the three labels' text as it was.
        String[] title_name = item.getTitle_name().split(","),
                title_value = item.getTitle_value().split(",");
        if (title_name != null && title_name.length != 0 && title_value != null && title_value.length != 0) {
            switch (item.getPlay_code()) {
                case 1:
                    tvOne.setText(title_name[1] + title_value[1]);
                    tvTwo.setText(title_name[2] + title_value[2]);
                    tvThree.setText(title_name[3] + title_value[3]);
                    break;
                case 2:
                case 3:
                    tvOne.setText(title_name[0] + title_value[0]);
                    tvTwo.setText(title_value[1] + "球");
                    tvThree.setText(title_name[2] + title_value[2]);
                    break;
            }
        }
        // Styling comes after the texts are set because applyPlayStyle matches the bet name
        // against the text each label now shows.
        if (item.getIsBuyUser() == 0) {
            resetStyle(tvOne);
            resetStyle(tvTwo);
            resetStyle(tvThree);
        } else {
            applyPlayStyle(item, tvOne);
            applyPlayStyle(item, tvTwo);
            applyPlayStyle(item, tvThree);
        }
        ImageView ivResult = helper.getView(R.id.iv_outcome),
                ivLogo = helper.getView(R.id.iv_logo);
        ImageLoader.loadTrophyImage(mContext, item.getLogo(), ivLogo);
        ImageLoader.loadTrophyImageResized(mContext, item.getLogo(), R.mipmap.wait_bg, ivLogo);
        // Status 1 shows the stamp. Any other status makes it INVISIBLE, so it still takes its
        // space in the layout.
        if (item.getStatus() == 1) {
            ivResult.setVisibility(View.VISIBLE);
        } else {
            ivResult.setVisibility(View.INVISIBLE);
        }
        if (item.getIsBuyUser() == 0) {
            CommonUtils.setLeftDrawable(mContext, tvLook, R.mipmap.icon_lock);
        } else {
            CommonUtils.setLeftDrawable(mContext, tvLook, 0);
        }
        // Outcomes 1 and 3 share one image, 2 and 4 share another, and 5 has its own. Other values
        // set no image here.
        switch (item.getOutcome()) {
            case 1:
                ivResult.setImageResource(R.mipmap.result_mz);
                break;
            case 2:
                ivResult.setImageResource(R.mipmap.result_no_mz);
                break;
            case 3:
                ivResult.setImageResource(R.mipmap.result_mz);
                break;
            case 4:
                ivResult.setImageResource(R.mipmap.result_no_mz);
                break;
            case 5:
                ivResult.setImageResource(R.mipmap.result_none);
                break;
        }
    }

    // 绑定玩法样式
    private void applyPlayStyle(MatchRecommendBean.DataBean item, TextView tvValue) {
        // Highlighting is checked first: a label whose text contains the bet name gets the rs2
        // image with white text. The check is a substring match, so a bet name of 2.5 also matches
        // a label showing 2.5球. Otherwise, for the play named by the literal compared next, every
        // label is gray. For other plays the middle label tv_two is white with hint-coloured text,
        // and the outer two are gray.
        if (tvValue.getText().toString().contains(item.getBet_name())) {
            tvValue.setBackground(mContext.getResources().getDrawable(R.mipmap.rs2));
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.white));
        } else if ("胜平负".equals(item.getPlay_name())) {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                    mContext.getResources().getDimension(R.dimen.dp_5), 0,
                    CommonUtils.getColor(mContext, R.color.tv_common_gray), tvValue);
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
        } else if (tvValue.getId() == R.id.tv_two) {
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

    /**
     * Gray rounded box with normal text, applied to all three option labels while the item is not
     * bought.
     */
    private void resetStyle(TextView tvTitleName) {
        DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                mContext.getResources().getDimension(R.dimen.dp_5), 0,
                CommonUtils.getColor(mContext, R.color.tv_common_gray), tvTitleName);
        tvTitleName.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
    }
}
