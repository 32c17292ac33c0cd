/*
 * Binds each row of a basketball match list, built from item_bisai_football_ratio_bb, either as an
 * advertisement or as a match line. convert casts every item to MatchBBBean.MatchListBean and
 * passes it to bindBBMatch, which picks the ad or match branch from isAdImage. The match branch
 * fills in four period scores and an extra-time score for each side, all run through formatScore.
 * It also fills one home and one away odds value, team names and totals, the header colours, the
 * icons and the status label.
 */
package com.example.cp89.sport11.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.UserManager;

import java.util.List;

/**
 * Uses the raw BaseQuickAdapter type, so items arrive as Object. Every item must be a
 * MatchBBBean.MatchListBean, or convert throws ClassCastException.
 */
public class MatchRatioBBAdapter extends BaseQuickAdapter {
    public MatchRatioBBAdapter(List data) {
        super(R.layout.item_bisai_football_ratio_bb, data);
    }

    /**
     * Called by the base adapter for each visible position with a holder that may be recycled, so
     * every view used in bindBBMatch is set on each bind.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        bindBBMatch(baseViewHolder, (MatchBBBean.MatchListBean) bean);
    }

    protected void bindBBMatch(BaseViewHolder baseViewHolder, final MatchBBBean.MatchListBean bean) {
        ImageView adImage = baseViewHolder.getView(R.id.ad_image); //广告图片
        TextView adText = baseViewHolder.getView(R.id.ad_text); //跑马灯

        LinearLayout llTypeOne = baseViewHolder.getView(R.id.ll_type_one);//赛事

        // 广告
        if (bean.isAdImage()) {
            // Mode 1 shows the cover image and hides the text. Any other mode shows the content
            // text, so exactly one ad view is visible.
            if (bean.getAdImageBean().getMode() == 1) {
                adImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(mContext, bean.getAdImageBean().getCoverImg(), adImage);
                adText.setVisibility(View.GONE);
            } else {
                adImage.setVisibility(View.GONE);
                adText.setVisibility(View.VISIBLE);
                adText.setText(bean.getAdImageBean().getContent());
            }
            llTypeOne.setVisibility(View.GONE);
            // Both ad views get a listener that opens the ad link, whichever one is visible.
            // Attaching them on each bind keeps the captured bean in step with the recycled row.
            adText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUrlActivity.start(mContext, bean.getAdImageBean().getLink());
                }
            });
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUrlActivity.start(mContext, bean.getAdImageBean().getLink());
                }
            });
        } else {
            llTypeOne.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);

            TextView mtMatchName = baseViewHolder.getView(R.id.item_match_name);
            TextView mtMatchTime = baseViewHolder.getView(R.id.item_match_time);
            TextView mtMatchCurTime = baseViewHolder.getView(R.id.item_match_cur_time);
            TextView mtMatchQingbao = baseViewHolder.getView(R.id.item_match_qingbao);//情报
            TextView mtMatchZhuanjia = baseViewHolder.getView(R.id.item_match_zhuanjia);//推荐
            TextView mtLeftScore = baseViewHolder.getView(R.id.item_match_home_name);
            TextView mtRightScore = baseViewHolder.getView(R.id.item_match_away_name);//球队对阵
            TextView mtFirstTextHomePk = baseViewHolder.getView(R.id.item_match_home_bifen);//比分
            TextView mtFirstTextAwayPk = baseViewHolder.getView(R.id.item_match_away_bifen);//比分
            TextView mItemMatchHomeJiashi = baseViewHolder.getView(R.id.item_match_home_jiashi);//加时数
            TextView mItemMatchAwayJiashi = baseViewHolder.getView(R.id.item_match_away_jiashi);//加时数
            TextView mItemMatchHomeRatio1 = baseViewHolder.getView(R.id.item_match_home_ratio1); //第一节比分
            TextView mItemMatchHomeRatio2 = baseViewHolder.getView(R.id.item_match_home_ratio2); //第2节比分
            TextView mItemMatchHomeRatio3 = baseViewHolder.getView(R.id.item_match_home_ratio3); //第3节比分
            TextView mItemMatchHomeRatio4 = baseViewHolder.getView(R.id.item_match_home_ratio4); //第4节比分
            TextView mItemMatchAwayRatio1 = baseViewHolder.getView(R.id.item_match_away_ratio1); //第一节比分
            TextView mItemMatchAwayRatio2 = baseViewHolder.getView(R.id.item_match_away_ratio2); //第2节比分
            TextView mItemMatchAwayRatio3 = baseViewHolder.getView(R.id.item_match_away_ratio3); //第3节比分
            TextView mItemMatchAwayRatio4 = baseViewHolder.getView(R.id.item_match_away_ratio4); //第4节比分

            TextView mItemMatchHomeodds = baseViewHolder.getView(R.id.item_match_home_odds);//主
            TextView mItemMatchAwayOdds = baseViewHolder.getView(R.id.item_match_away_odds); //客

            // Period and extra-time scores pass through formatScore, so a "0" shows as a blank
            // cell while a score such as "28" appears unchanged.
            mItemMatchHomeRatio1.setText(formatScore(bean.getHome().getOne_score()));
            mItemMatchHomeRatio2.setText(formatScore(bean.getHome().getTwo_score()));
            mItemMatchHomeRatio3.setText(formatScore(bean.getHome().getThree_score()));
            mItemMatchHomeRatio4.setText(formatScore(bean.getHome().getFour_score()));
            mItemMatchHomeJiashi.setText(formatScore(bean.getHome().getAddtime_score()));
            mItemMatchAwayRatio1.setText(formatScore(bean.getAway().getOne_score()));
            mItemMatchAwayRatio2.setText(formatScore(bean.getAway().getTwo_score()));
            mItemMatchAwayRatio3.setText(formatScore(bean.getAway().getThree_score()));
            mItemMatchAwayRatio4.setText(formatScore(bean.getAway().getFour_score()));
            mItemMatchAwayJiashi.setText(formatScore(bean.getAway().getAddtime_score()));
            // The odds object gives single home and away values that are shown as they are, with
            // no trend colouring.
            mItemMatchHomeodds.setText(bean.getOdds().getHome());
            mItemMatchAwayOdds.setText(bean.getOdds().getAway());

            ImageView ivCollect = baseViewHolder.getView(R.id.iv_collect);//收藏
            ImageView ivAnimation = baseViewHolder.getView(R.id.live_animation); //动画直播
            ImageView ivLiveTv = baseViewHolder.getView(R.id.live_tv);  //TV直播
            // Registers the collect icon with BaseQuickAdapter's child-click handling, so taps go
            // to the adapter's item-child click listener.
            baseViewHolder.addOnClickListener(R.id.iv_collect);

            Resources resource = mContext.getResources();
            // 用颜色码填充
            try {
                if (!TextUtils.isEmpty(bean.getBg_color())) {
                    //将颜色字符串转换为int
                    mtMatchName.setBackgroundColor(Color.parseColor(bean.getBg_color()));
                } else {
                    mtMatchName.setBackgroundColor(resource.getColor(R.color.white));
                }
                if (!TextUtils.isEmpty(bean.getFont_color())) {
                    mtMatchName.setTextColor(Color.parseColor(bean.getFont_color()));
                } else {
                    mtMatchName.setTextColor(resource.getColor(R.color.black));
                }
            } catch (RuntimeException e) {
                mtMatchName.setBackgroundColor(resource.getColor(R.color.white));
                mtMatchName.setTextColor(resource.getColor(R.color.black));
            }

            mtMatchName.setText(bean.getEvents_name());
            mtMatchTime.setText(bean.getMatch_time());
            // Totals are set for every status; nothing in this method blanks them before a match
            // starts or when it is postponed.
            mtFirstTextHomePk.setText(bean.getHome().getScore());
            mtFirstTextAwayPk.setText(bean.getAway().getScore());
            mtLeftScore.setText(bean.getHome().getName());
            mtRightScore.setText(bean.getAway().getName());

            // Each team name gets red text on a translucent red background when its add-score flag
            // is true, and black on white otherwise. getHome and getAway are used here with no
            // null check.
            if (bean.getHome().isHomeAddScore()) {
                mtLeftScore.setTextColor(mContext.getResources().getColor(R.color.red));
                mtLeftScore.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_red));
            } else {
                mtLeftScore.setTextColor(mContext.getResources().getColor(R.color.black));
                mtLeftScore.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            if (bean.getAway().isAwayAddScore()) {
                mtRightScore.setTextColor(mContext.getResources().getColor(R.color.red));
                mtRightScore.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_red));

            } else {
                mtRightScore.setTextColor(mContext.getResources().getColor(R.color.black));
                mtRightScore.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // 直播或动画
            if ("1".equals(bean.getVideo())) { //显示TV
                ivAnimation.setVisibility(View.GONE);
                ivLiveTv.setVisibility(View.VISIBLE);
            } else {
                ivAnimation.setVisibility("1".equals(bean.getAnimation()) ? View.VISIBLE : View.GONE);
                ivLiveTv.setVisibility(View.GONE);
            }

            mtMatchQingbao.setVisibility("1".equals(bean.getIntelligence()) ? View.VISIBLE : View.GONE);
            //专家推荐开关
            if (UserManager.getInstance().isShowRecommend()) {
                mtMatchZhuanjia.setVisibility("1".equals(bean.getRecommend()) ? View.VISIBLE : View.GONE);
            } else {
                mtMatchZhuanjia.setVisibility(View.GONE);
            }
            // 比赛状态：1未开 2进行中 3完场 4延期
            if (2 == bean.getStatus()) {
                // A live row shows the quarter and the time joined by one space. Statuses 1, 3 and
                // 4 show fixed one-character labels.
                mtMatchCurTime.setText(bean.getQuarter() + " " + bean.getTime());
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.red_light));
            } else if (3 == bean.getStatus()) {
                mtMatchCurTime.setText("完");
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.middle_gray));
            } else if (1 == bean.getStatus()) {
                mtMatchCurTime.setText("未");  //未开
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.middle_gray));

            } else if (4 == bean.getStatus()) { // 延迟
                mtMatchCurTime.setText("延");
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.red_light));
            }

            // Only follow == 1 shows the highlighted collect icon; any other value shows the
            // normal one.
            if (bean.getFollow() == 1) {
                ivCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.collect_h));
            } else {
                ivCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.collect_n));
            }
        }
    }

    //score等于0时清空
    public String formatScore(String score) {
        // Null or empty input is returned unchanged. Only the exact string "0" becomes empty, and
        // every other value, including "00", is returned as it is.
        if (TextUtils.isEmpty(score)) {
            return score;
        } else {
            if (score.equals("0")) {
                return "";
            } else {
                return score;
            }
        }
    }

}
