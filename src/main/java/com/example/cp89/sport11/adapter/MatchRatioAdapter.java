/*
 * Binds each row of a football match list, built from item_bisai_football_ratio, either as an
 * advertisement or as a full match line. convert casts every item to MatchBean.MatchListBean and
 * passes it to bindMatch, which reads the row's views from the holder and picks the ad branch or
 * the match branch from isAdImage. The match branch fills in names, scores, card counts, three
 * groups of odds, the status label and the icons. It reads saved PrefsHelper switches for showing
 * rank and cards, and UserManager for the recommendation badge. setTrendColor colours the odds
 * cells from CommonUtils.compareDecimal results, and blink pulses the live-minute marker.
 */
package com.example.cp89.sport11.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;

import java.util.List;

/**
 * Uses the raw BaseQuickAdapter type, so items arrive as Object. Every item in the data list must
 * be a MatchBean.MatchListBean, or convert throws ClassCastException.
 */
public class MatchRatioAdapter extends BaseQuickAdapter {

    /**
     * The base adapter keeps the data list. Ad rows and match rows inflate the same layout and
     * differ only in which views are made visible.
     */
    public MatchRatioAdapter(List data) {
        super(R.layout.item_bisai_football_ratio, data);
    }

    /**
     * Called by the base adapter for each visible position with a holder that may be recycled, so
     * bindMatch has to reset every view it uses rather than rely on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        bindMatch(baseViewHolder, (MatchBean.MatchListBean) bean);
    }


    /**
     * Both branches set the visibility of the two ad views and the match container. If a branch
     * left one out, a reused holder could still show an earlier row's ad or match content.
     */
    protected void bindMatch(BaseViewHolder baseViewHolder, final MatchBean.MatchListBean bean) {
        ImageView adImage = baseViewHolder.getView(R.id.ad_image); //广告图片
        TextView adText = baseViewHolder.getView(R.id.ad_text); //跑马灯

        LinearLayout llTypeOne = baseViewHolder.getView(R.id.ll_type_one);//赛事

        // 广告
        if (bean.isAdImage()) {
            // Mode 1 shows the cover image and hides the text. Any other mode shows the content
            // text instead, so exactly one of the two ad views is visible.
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
            // Listeners go on both ad views whatever the mode, and the hidden one cannot be
            // tapped. They are attached again on every bind, so the captured bean always matches
            // the row now shown.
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
            TextView mtMatchCurTimeAnim = baseViewHolder.getView(R.id.item_match_cur_time_anim);
            TextView mtMatchQingbao = baseViewHolder.getView(R.id.item_match_qingbao);//情报
            TextView mtMatchZhuanjia = baseViewHolder.getView(R.id.item_match_zhuanjia);//推荐
            TextView mtMatchNote = baseViewHolder.getView(R.id.tv_note);//动态提醒

            // 红牌数和黄牌数显示
            TextView mtLeftRedCard = baseViewHolder.getView(R.id.left_red_card);//红牌数
            TextView mtLeftYellowCard = baseViewHolder.getView(R.id.left_yellow_card); //黄牌数
            TextView mtRightRedCard = baseViewHolder.getView(R.id.right_red_card);//红牌数
            TextView mtRightYellowCard = baseViewHolder.getView(R.id.right_yellow_card); //黄牌数

            TextView mtLeftScore = baseViewHolder.getView(R.id.item_match_home_name);
            TextView mtLeftRank = baseViewHolder.getView(R.id.item_match_home_rank);
            TextView mtRightRank = baseViewHolder.getView(R.id.item_match_away_rank);
            TextView mtRightScore = baseViewHolder.getView(R.id.item_match_away_name);//球队对阵

            TextView mtFirstTextHomePk = baseViewHolder.getView(R.id.item_match_home_bifen);//比分
            TextView mtFirstTextAwayPk = baseViewHolder.getView(R.id.item_match_away_bifen);//比分

            TextView mtRatio1 = baseViewHolder.getView(R.id.item_match_one_ratio1);

            TextView mtRatio2 = baseViewHolder.getView(R.id.item_match_one_ratio2);
            TextView mtRatio3 = baseViewHolder.getView(R.id.item_match_one_ratio3);
            TextView mtRatio4 = baseViewHolder.getView(R.id.item_match_two_ratio1);
            TextView mtRatio5 = baseViewHolder.getView(R.id.item_match_two_ratio2);
            TextView mtRatio6 = baseViewHolder.getView(R.id.item_match_two_ratio3);
            TextView mtRatio7 = baseViewHolder.getView(R.id.item_match_three_ratio1);
            TextView mtRatio8 = baseViewHolder.getView(R.id.item_match_three_ratio2);
            TextView mtRatio9 = baseViewHolder.getView(R.id.item_match_three_ratio3);

            // 比分颜色红色
            if (bean.getHome() != null && bean.getHome().isHomeAddScore()) {
                mtLeftScore.setTextColor(mContext.getResources().getColor(R.color.red));
                mtLeftScore.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_red));
            } else {
                mtLeftScore.setTextColor(mContext.getResources().getColor(R.color.black));
                mtLeftScore.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // 比分颜色红色
            if (bean.getAway() != null && bean.getAway().isAwayAddScore()) {
                mtRightScore.setTextColor(mContext.getResources().getColor(R.color.red));
                mtRightScore.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_red));
            } else {
                mtRightScore.setTextColor(mContext.getResources().getColor(R.color.black));
                mtRightScore.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // Ranks show only while the saved switch is on, and it counts as on if it was never
            // saved. The home rank alone decides whether both brackets are filled: a home rank of
            // 3 and an away rank of 7 give [3] and [7].
            if (PrefsHelper.getInstance(mContext).getBoolean("Is_SHOW_RANK", true)) {
                if (!TextUtils.isEmpty(bean.getHome().getRank())) {
                    mtLeftRank.setText("[" + bean.getHome().getRank() + "]");
                    mtRightRank.setText("[" + bean.getAway().getRank() + "]");
                } else {
                    mtLeftRank.setText("");
                    mtRightRank.setText("");
                }
            } else {
                mtLeftRank.setText("");
                mtRightRank.setText("");
            }

            /**
             * 根据开关是否显示红牌
             */
            if (PrefsHelper.getInstance(mContext).getBoolean("Is_SHOW_RED", true)) {
                // A count is hidden only when it is exactly the string "0". Visibility is set
                // before the texts. When the switch is off, the four views are only hidden and
                // keep their old text.
                mtLeftRedCard.setVisibility(!"0".equals(bean.getHome().getRed_card()) ? View.VISIBLE : View.GONE);//为0不显示
                mtLeftYellowCard.setVisibility(!"0".equals(bean.getHome().getYellow_card()) ? View.VISIBLE : View.GONE); //为0不显示
                mtRightRedCard.setVisibility(!"0".equals(bean.getAway().getRed_card()) ? View.VISIBLE : View.GONE);//为0不显示
                mtRightYellowCard.setVisibility(!"0".equals(bean.getAway().getYellow_card()) ? View.VISIBLE : View.GONE); //为0不显示
                mtLeftRedCard.setText(bean.getHome().getRed_card());
                mtLeftYellowCard.setText(bean.getHome().getYellow_card());
                mtRightRedCard.setText(bean.getAway().getRed_card());
                mtRightYellowCard.setText(bean.getAway().getYellow_card());
            } else {
                mtLeftRedCard.setVisibility(View.GONE);
                mtLeftYellowCard.setVisibility(View.GONE);
                mtRightRedCard.setVisibility(View.GONE);
                mtRightYellowCard.setVisibility(View.GONE);
            }


            //此处显示三组赔率
            if (bean.getOdds().size() == 3 && bean.getOdds().get(0).size() == 2) {
                // The first group needs exactly four values in row 1 and shows positions 0, 3 and
                // 2 in that order: if row 1 is [a, b, c, d], the cells read a, d, c. Its colours
                // compare row 0 and row 1 at positions 0, 1 and 2.
                if (bean.getOdds().get(0).size() == 2 && bean.getOdds().get(0).get(1).size() == 4) {
                    mtRatio1.setText(bean.getOdds().get(0).get(1).get(0));
                    mtRatio2.setText(bean.getOdds().get(0).get(1).get(3));
                    mtRatio3.setText(bean.getOdds().get(0).get(1).get(2));
                    //赔率涨跌颜色
                    setTrendColor(mtRatio1, CommonUtils.compareDecimal(bean.getOdds().get(0).get(0).get(0), bean.getOdds().get(0).get(1).get(0)));
                    setTrendColor(mtRatio2, CommonUtils.compareDecimal(bean.getOdds().get(0).get(0).get(1), bean.getOdds().get(0).get(1).get(1)));
                    setTrendColor(mtRatio3, CommonUtils.compareDecimal(bean.getOdds().get(0).get(0).get(2), bean.getOdds().get(0).get(1).get(2)));
                } else {
                    mtRatio1.setText("");
                    mtRatio2.setText("");
                    mtRatio3.setText("");
                }
                // The second and third groups accept three or more values in row 1 and show
                // positions 0, 1 and 2 in order: a row of [x, y, z, w] shows x, y, z, and w is
                // ignored.
                if (bean.getOdds().get(1).size() == 2 && bean.getOdds().get(1).get(1).size() >= 3) {
                    mtRatio4.setText(bean.getOdds().get(1).get(1).get(0));
                    mtRatio5.setText(bean.getOdds().get(1).get(1).get(1));
                    mtRatio6.setText(bean.getOdds().get(1).get(1).get(2));
                    //赔率涨跌颜色
                    setTrendColor(mtRatio4, CommonUtils.compareDecimal(bean.getOdds().get(1).get(0).get(0), bean.getOdds().get(1).get(1).get(0)));
                    setTrendColor(mtRatio5, CommonUtils.compareDecimal(bean.getOdds().get(1).get(0).get(1), bean.getOdds().get(1).get(1).get(1)));
                    setTrendColor(mtRatio6, CommonUtils.compareDecimal(bean.getOdds().get(1).get(0).get(2), bean.getOdds().get(1).get(1).get(2)));
                } else {
                    mtRatio4.setText("");
                    mtRatio5.setText("");
                    mtRatio6.setText("");
                }
                if (bean.getOdds().get(2).size() == 2 && bean.getOdds().get(2).get(1).size() >= 3) {
                    mtRatio7.setText(bean.getOdds().get(2).get(1).get(0));
                    mtRatio8.setText(bean.getOdds().get(2).get(1).get(1));
                    mtRatio9.setText(bean.getOdds().get(2).get(1).get(2));
                    //赔率涨跌颜色
                    setTrendColor(mtRatio7, CommonUtils.compareDecimal(bean.getOdds().get(2).get(0).get(0), bean.getOdds().get(2).get(1).get(0)));
                    setTrendColor(mtRatio8, CommonUtils.compareDecimal(bean.getOdds().get(2).get(0).get(1), bean.getOdds().get(2).get(1).get(1)));
                    setTrendColor(mtRatio9, CommonUtils.compareDecimal(bean.getOdds().get(2).get(0).get(2), bean.getOdds().get(2).get(1).get(2)));
                } else {
                    mtRatio7.setText("");
                    mtRatio8.setText("");
                    mtRatio9.setText("");
                }
            } else {
                // Cells are cleared rather than hidden so the odds grid keeps its shape. Text
                // colours from an earlier row may remain, but there is no text to show them.
                mtRatio1.setText("");
                mtRatio2.setText("");
                mtRatio3.setText("");
                mtRatio4.setText("");
                mtRatio5.setText("");
                mtRatio6.setText("");
                mtRatio7.setText("");
                mtRatio8.setText("");
                mtRatio9.setText("");
            }


            TextView mtFirstTextHalf = baseViewHolder.getView(R.id.item_ban_bifen);
            TextView mtJiao = baseViewHolder.getView(R.id.item_jiao_bifen); //角球

            ImageView ivCollect = baseViewHolder.getView(R.id.iv_collect);//收藏
            ImageView ivAnimation = baseViewHolder.getView(R.id.live_animation); //动画直播
            ImageView ivLiveTv = baseViewHolder.getView(R.id.live_tv);  //TV直播
            // Registers the collect icon with BaseQuickAdapter's child-click handling. Taps then
            // go to the adapter's item-child click listener and are not handled inside this
            // method.
            baseViewHolder.addOnClickListener(R.id.iv_collect);

            Resources resource = mContext.getResources();
            // 用颜色码填充
            try{
                // Color.parseColor throws IllegalArgumentException on a malformed string. The
                // exception is caught and both colors go back to white and black.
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
            }catch (RuntimeException e){
                mtMatchName.setBackgroundColor(resource.getColor(R.color.white));
                mtMatchName.setTextColor(resource.getColor(R.color.black));
            }


            mtMatchName.setText(bean.getEvents_name());
            mtMatchTime.setText(bean.getMatch_time());
            // Scores stay blank while status is 1. For status 4, the status block further down
            // blanks them again after they are set here.
            mtFirstTextHomePk.setText(bean.getStatus() == 1 ? "" : bean.getHome().getScore());
            mtFirstTextAwayPk.setText(bean.getStatus() == 1 ? "" : bean.getAway().getScore());
            mtLeftScore.setText(bean.getHome().getName());
            mtRightScore.setText(bean.getAway().getName());
            // Built as label, home value, " - ", away value: half scores 1 and 0 give "半: 1 - 0".
            // This line and the corner line are hidden whenever status is 1.
            mtFirstTextHalf.setText("半: " + bean.getHome().getHalf_score() + " - " + bean.getAway().getHalf_score()); //半场比分
            mtJiao.setText("角: " + bean.getHome().getCorner_kick() + " - " + bean.getAway().getCorner_kick());//角球
            mtFirstTextHalf.setVisibility(1 == bean.getStatus() ? View.GONE : View.VISIBLE);
            mtJiao.setVisibility(1 == bean.getStatus() ? View.GONE : View.VISIBLE);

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
                // For a live match, a time of exactly "中" hides the blinking marker; any other
                // time shows it and starts blink again. getTime must not return null here, because
                // equals is called on it.
                if (bean.getTime().equals("中")) {
                    mtMatchCurTimeAnim.setVisibility(View.GONE);//中场
                } else {
                    mtMatchCurTimeAnim.setVisibility(View.VISIBLE);
                    blink(mtMatchCurTimeAnim);

                }
                mtMatchCurTime.setText(bean.getTime());//正在进行
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.red_light));
            } else if (3 == bean.getStatus()) {
                mtMatchCurTimeAnim.setVisibility(View.GONE);
                mtMatchCurTime.setText("完");
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.middle_gray));
            } else if (1 == bean.getStatus()) {
                mtMatchCurTimeAnim.setVisibility(View.GONE);
                mtMatchCurTime.setText("未");  //未开
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.middle_gray));

            } else if (4 == bean.getStatus()) { // 延迟
                mtMatchCurTimeAnim.setVisibility(View.GONE);
                mtMatchCurTime.setText("延");  //延期，不显示比分
                mtMatchCurTime.setTextColor(mContext.getResources().getColor(R.color.red_light));
                mtFirstTextHomePk.setText("");
                mtFirstTextAwayPk.setText("");
            } else {
                mtMatchCurTimeAnim.setVisibility(View.GONE);
            }


            // A null or empty note hides the view. The text is set in both cases, so a recycled
            // view never holds an earlier row's note.
            if (TextUtils.isEmpty(bean.getNote())) {
                mtMatchNote.setVisibility(View.GONE);
            } else {
                mtMatchNote.setVisibility(View.VISIBLE);
            }
            mtMatchNote.setText(bean.getNote());

            // Only follow == 1 shows the highlighted collect icon; every other value, including 0,
            // shows the normal one.
            if (bean.getFollow() == 1) {
                ivCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.collect_h));
            } else {
                ivCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.collect_n));
            }
        }
    }

    //根据值设置指定TextView的字体颜色
    public void setTrendColor(TextView trend, int value) {
        // Maps a compareDecimal result to a text colour: -1 gives red_main, 1 gives green, and any
        // other value, such as 0, gives black.
        if (value == -1) {
            trend.setTextColor(mContext.getResources().getColor(R.color.red_main));
        } else if (value == 1) {
            trend.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            trend.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void blink(View view) {
        // Fades from 10% opacity to full over 1000 ms. REVERSE then plays it back down, with no
        // end, so one full pulse takes two seconds.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // setAnimation attaches the animation to the view and start begins it. Because the repeat
        // count is infinite, it keeps running until another animation replaces it on the same
        // view.
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

}
