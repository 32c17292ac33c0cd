/*
 * Binds goal-notification rows from ScoreInfoEventBus.ScoreInfoItem objects, cast in convert.
 * bindScore highlights the scoring side and writes the minute, team names and scores. It then
 * attaches a rotation to the ball icon. Both branches restyle all four team views, so a recycled
 * row never keeps the previous row's highlight.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The list must hold only ScoreInfoEventBus.ScoreInfoItem objects, or this cast throws.
        bindScore(baseViewHolder, (ScoreInfoEventBus.ScoreInfoItem) o);
    }

    public ScoreAdapter(@Nullable List data) {
        super(R.layout.item_score, data);
    }

    /**
     * 比分
     */
    protected void bindScore(BaseViewHolder holder, ScoreInfoEventBus.ScoreInfoItem item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvHomeName = holder.getView(R.id.tv_home_name);
        TextView tvAwayName = holder.getView(R.id.tv_away_name);
        TextView tvHomeScore = holder.getView(R.id.tv_home_score);
        TextView tvAwayScore = holder.getView(R.id.tv_away_score);
        ImageView imgAnim = holder.getView(R.id.iv_qiu);

        /**
         * 设置哪队进球
         */
        if (item.isHomeAdd()) {
            // When isHomeAdd is true, home name and score get 16sp yellow_press text and the away
            // side 12sp white. When it is false the styling is reversed, so one side is always
            // highlighted.
            tvHomeName.setTextColor(mContext.getResources().getColor(R.color.yellow_press));
            tvHomeName.setTextSize(16);
            tvHomeScore.setTextSize(16);
            tvHomeScore.setTextColor(mContext.getResources().getColor(R.color.yellow_press));

            tvAwayName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAwayName.setTextSize(12);
            tvAwayScore.setTextSize(12);
            tvAwayScore.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvAwayName.setTextColor(mContext.getResources().getColor(R.color.yellow_press));
            tvAwayName.setTextSize(16);
            tvAwayScore.setTextSize(16);
            tvAwayScore.setTextColor(mContext.getResources().getColor(R.color.yellow_press));

            tvHomeName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvHomeName.setTextSize(12);
            tvHomeScore.setTextSize(12);
            tvHomeScore.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // The minute gets a trailing apostrophe, e.g. 45 shows as "45'".
        tvTime.setText(item.getTime()+"'");
        tvHomeName.setText(item.getHome_name());
        tvAwayName.setText(item.getAway_name());
        tvHomeScore.setText(item.getHome_score());
        tvAwayScore.setText(item.getAway_score());

        // The rotation turns a full 360 degrees about the icon's centre at linear speed over 2000
        // ms. A repeat count of 2 gives three turns, about 6 seconds after the 10 ms offset.
        // fillAfter keeps the final angle.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(2);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        // The animation is attached rather than started, so it runs when the view is next drawn.
        imgAnim.setAnimation(rotateAnimation);
    }
}
