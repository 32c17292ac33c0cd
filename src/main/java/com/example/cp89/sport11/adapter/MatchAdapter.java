/*
 * Binds football match rows in item_bisai_football for a list that mixes advertisement entries
 * with real matches. convert casts each item to MatchBean.MatchListBean, and bindMatchItem
 * branches on isAdImage. Ad rows show either a loaded image or text and open the ad link on tap.
 * Match rows fill in teams, scores, cards, ranks, colors, live markers and a time label that
 * depends on status. The rank and card switches come from PrefsHelper and the expert-recommend
 * switch from UserManager, read on each bind, and startBlink drives the pulsing in-play time
 * marker.
 */
package com.example.cp89.sport11.adapter;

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
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;

import java.util.List;

public class MatchAdapter extends BaseQuickAdapter {


    public MatchAdapter(List data) {
        super(R.layout.item_bisai_football, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMatchItem(holder, (MatchBean.MatchListBean) item);
    }

    protected void bindMatchItem(BaseViewHolder holder, MatchBean.MatchListBean bean) {

        // Ad rows and match rows share one layout, so each branch hides the other branch's views;
        // without that, a recycled row could show both.
        if (bean.isAdImage()) {
            ImageView ad_image = (ImageView) holder.getView(R.id.ad_image);
            TextView ad_text = (TextView) holder.getView(R.id.ad_text);
            LinearLayout ll_type_one = (LinearLayout) holder.getView(R.id.ll_type_one);
            // Mode 1 selects the image form; any other mode shows the ad content as text instead.
            if (bean.getAdImageBean().getMode() == 1) {
                ad_image.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(mContext, bean.getAdImageBean().getCoverImg(), ad_image);
                ad_text.setVisibility(View.GONE);
            } else {
                ad_image.setVisibility(View.GONE);
                ad_text.setVisibility(View.VISIBLE);
                ad_text.setText(bean.getAdImageBean().getContent());
            }
            ll_type_one.setVisibility(View.GONE);
            // Both ad views open the same link through WebUrlActivity; the text view goes through
            // openAdLink, and the image view makes the call inline.
            ad_text.setOnClickListener((v) -> openAdLink(bean, v));
            ad_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUrlActivity.start(mContext, bean.getAdImageBean().getLink());
                }
            });
        } else {
            ((LinearLayout) holder.getView(R.id.ll_type_one)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.ad_image)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.ad_text)).setVisibility(View.GONE);
            TextView ratioOuSize = (TextView) holder.getView(R.id.item_ratio);
            TextView matchName = (TextView) holder.getView(R.id.item_match_name);
            TextView time = (TextView) holder.getView(R.id.item_match_time);
            TextView curTime = (TextView) holder.getView(R.id.item_match_cur_time);
            TextView curTimeAnim = (TextView) holder.getView(R.id.item_match_cur_time_anim);
            TextView qingbao = (TextView) holder.getView(R.id.item_match_qingbao);
            TextView zhuanjia = (TextView) holder.getView(R.id.item_match_zhuanjia);
            TextView note = (TextView) holder.getView(R.id.tv_note);
            TextView team1 = (TextView) holder.getView(R.id.item_match_left);
            TextView team1Rank = (TextView) holder.getView(R.id.item_match_left_rank);
            TextView team2Rank = (TextView) holder.getView(R.id.item_match_right_rank);
            TextView team2 = (TextView) holder.getView(R.id.item_match_right);
            TextView score = (TextView) holder.getView(R.id.item_match_bifen);
            TextView half_cover = (TextView) holder.getView(R.id.item_ban_bifen);
            TextView corner_kick = (TextView) holder.getView(R.id.item_jiao_bifen);
            TextView team_home_red = (TextView) holder.getView(R.id.left_red_card);
            TextView team_home_yellow = (TextView) holder.getView(R.id.left_yellow_card);
            TextView team_away_red = (TextView) holder.getView(R.id.right_red_card);
            TextView team_away_yellow = (TextView) holder.getView(R.id.right_yellow_card);
            ImageView ivShare = (ImageView) holder.getView(R.id.iv_collect);
            // Registers the collect icon as a child-click target, so taps reach the adapter's
            // item-child click listener and are not handled in this method.
            holder.addOnClickListener(R.id.iv_collect);

            //进球方标红
            if (bean.getHome() != null && bean.getHome().isHomeAddScore()) {
                // A side whose scoring flag is set gets red text on a translucent red background;
                // the else branch puts back black on white for recycled rows.
                team1.setTextColor(mContext.getResources().getColor(R.color.red));
                team1.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_red));

            } else {
                team1.setTextColor(mContext.getResources().getColor(R.color.black));
                team1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            if (bean.getAway() != null && bean.getAway().isAwayAddScore()) {
                team2.setTextColor(mContext.getResources().getColor(R.color.red));
                team2.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_red));
            } else {
                team2.setTextColor(mContext.getResources().getColor(R.color.black));
                team2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // Ranks are shown by default when the Is_SHOW_RANK preference was never set. The away
            // rank is shown whenever the home rank is non-empty; e.g. home "3" and away "12" give
            // "[3]" and "[12]".
            if (PrefsHelper.getInstance(mContext).getBoolean("Is_SHOW_RANK", true)) {
                if(!TextUtils.isEmpty(bean.getHome().getRank())){
                    team1Rank.setText("[" + bean.getHome().getRank() + "]");
                    team2Rank.setText("[" + bean.getAway().getRank() + "]");
                }else{
                    team1Rank.setText("");
                    team2Rank.setText("");
                }
            } else {
                team1Rank.setText("");
                team2Rank.setText("");
            }
            // Card counts are also on by default. A count of exactly "0" hides its badge, while
            // any other string, including an empty one, keeps it visible.
            if (PrefsHelper.getInstance(mContext).getBoolean("Is_SHOW_RED", true)) {
                team_home_red.setVisibility("0".equals(bean.getHome().getRed_card()) ? View.GONE : View.VISIBLE);
                team_home_yellow.setVisibility("0".equals(bean.getHome().getYellow_card()) ? View.GONE : View.VISIBLE);
                team_away_red.setVisibility("0".equals(bean.getAway().getRed_card()) ? View.GONE : View.VISIBLE);
                team_away_yellow.setVisibility("0".equals(bean.getAway().getYellow_card()) ? View.GONE : View.VISIBLE);
                team_home_red.setText(bean.getHome().getRed_card());
                team_home_yellow.setText(bean.getHome().getYellow_card());
                team_away_red.setText(bean.getAway().getRed_card());
                team_away_yellow.setText(bean.getAway().getYellow_card());
            } else {
                team_home_red.setVisibility(View.GONE);
                team_home_yellow.setVisibility(View.GONE);
                team_away_red.setVisibility(View.GONE);
                team_away_yellow.setVisibility(View.GONE);
            }


            ImageView live = (ImageView) holder.getView(R.id.live_animation);
            ImageView tv = (ImageView) holder.getView(R.id.live_tv);
            // Color.parseColor takes a form such as "#RRGGBB", which has seven characters, so a
            // value of six or fewer characters falls back to white. For example, "#1E90FF" passes
            // the length test and is parsed.
            if (!TextUtils.isEmpty(bean.getBg_color()) && bean.getBg_color().length() > 6) { //6位以下数字有可能就是没有颜色
                matchName.setBackgroundColor(Color.parseColor(bean.getBg_color()));
            } else {
                matchName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            if (!TextUtils.isEmpty(bean.getFont_color()) && bean.getFont_color().length() > 6) {
                matchName.setTextColor(Color.parseColor(bean.getFont_color()));
            } else {
                matchName.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            matchName.setText(bean.getEvents_name());
            time.setText(bean.getMatch_time());
            team1.setText(bean.getHome().getName());
            team2.setText(bean.getAway().getName());
            // The score, half-time and corner figures are set here for every status; the
            // not-started and status-4 branches below replace the score with VS.
            score.setText(bean.getHome().getScore() + " - " + bean.getAway().getScore());
            half_cover.setText("半: " + bean.getHome().getHalf_score() + " - " + bean.getAway().getHalf_score());
            corner_kick.setText("角: " + bean.getHome().getCorner_kick() + " - " + bean.getAway().getCorner_kick());
            score.setTextColor(mContext.getResources().getColor(R.color.red_light));

            half_cover.setVisibility(1 == bean.getStatus() ? View.GONE : View.VISIBLE); //1:未
            // Corners are hidden before kick-off or when either side reports "-1"; e.g. home "-1"
            // with away "4" still hides the line.
            corner_kick.setVisibility((1 == bean.getStatus() || bean.getHome().getCorner_kick().equals("-1") || bean.getAway().getCorner_kick().equals("-1")) ? View.GONE : View.VISIBLE);//1:未
            // Video comes first: when video is "1", the animation icon is hidden even if animation
            // is also "1".
            if ("1".equals(bean.getVideo())) { //视频直播
                live.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            } else {
                live.setVisibility("1".equals(bean.getAnimation()) ? View.VISIBLE : View.GONE);
                tv.setVisibility(View.GONE);
            }

            qingbao.setVisibility("1".equals(bean.getIntelligence()) ? View.VISIBLE : View.GONE);
            // The recommend badge needs both the UserManager switch and a "1" on this match.
            if (UserManager.getInstance().isShowRecommend()) {
                zhuanjia.setVisibility("1".equals(bean.getRecommend()) ? View.VISIBLE : View.GONE);
            } else {
                zhuanjia.setVisibility(View.GONE);
            }

            if (2 == bean.getStatus()) { //2:进行
                ratioOuSize.setVisibility(View.GONE);
                // While a match is in play, the blinking marker is hidden only when the time text
                // is exactly "中"; any other time text starts the blink.
                if (bean.getTime().equals("中")) {
                    curTimeAnim.setVisibility(View.GONE);
                } else {
                    curTimeAnim.setVisibility(View.VISIBLE);
                    startBlink(curTimeAnim);
                }

                curTime.setText(bean.getTime());
                curTime.setTextColor(mContext.getResources().getColor(R.color.red_light));
            } else if (3 == bean.getStatus()) { //3:完场
                ratioOuSize.setVisibility(View.GONE);
                curTimeAnim.setVisibility(View.GONE);
                curTime.setText("完");
                curTime.setTextColor(mContext.getResources().getColor(R.color.middle_gray));
            } else if (1 == bean.getStatus()) { //1:未
                // Odds are shown only when the list has three elements and its first group has two
                // entries. The text joins elements 0, 3 and 2 of that group's first entry, so that
                // entry must hold at least four values.
                if (null != bean.getOdds() && bean.getOdds().size() == 3 && bean.getOdds().get(0).size() == 2) {
                    ratioOuSize.setVisibility(View.VISIBLE);
                    ratioOuSize.setText(bean.getOdds().get(0).get(0).get(0) + "  " + bean.getOdds().get(0).get(0).get(3) + "  " + bean.getOdds().get(0).get(0).get(2));
                } else {
                    ratioOuSize.setVisibility(View.GONE);
                }
                curTimeAnim.setVisibility(View.GONE);
                curTime.setText("未");
                score.setText("VS");
                curTime.setTextColor(mContext.getResources().getColor(R.color.middle_gray));
            } else if (4 == bean.getStatus()) {
                ratioOuSize.setVisibility(View.GONE);
                curTimeAnim.setVisibility(View.GONE);
                curTime.setText("延");
                score.setText("VS");
                curTime.setTextColor(mContext.getResources().getColor(R.color.red_light));
            } else {
                ratioOuSize.setVisibility(View.GONE);
                curTimeAnim.setVisibility(View.GONE);
            }
            // The note view is hidden when the note is null or empty, and its text is assigned in
            // every case.
            note.setVisibility(TextUtils.isEmpty(bean.getNote()) ? View.GONE : View.VISIBLE);
            note.setText(bean.getNote());

            // Follow value 1 shows the highlighted collect icon; every other value shows the plain
            // one.
            if (bean.getFollow() == 1) {
                ivShare.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.collect_h));
            } else {
                ivShare.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.collect_n));
            }
        }
    }

    /**
     * Opens the ad link of the given row in WebUrlActivity.
     */
    private void openAdLink(final MatchBean.MatchListBean adImageMatchBean, View view) {
        WebUrlActivity.start(mContext, adImageMatchBean.getAdImageBean().getLink());
    }

    /**
     * Fades the view between 10% and full opacity over one second and reverses on each cycle, so
     * one full pulse takes two seconds and repeats without end; setAnimation attaches it to the
     * view and start begins it.
     */
    public void startBlink(View view) { //闪烁动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }


}
