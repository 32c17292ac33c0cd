/*
 * Renders each match incident as one row of item_match_event. convert passes every item to
 * bindEvent, which works in three steps: it sets the displayed name, then chooses which row groups
 * are visible from the incident's numeric type and position, and last picks the icon drawable from
 * the type. Type 19 swaps the name for a stoppage-time label and hides the icons. Types 11, 12, 26
 * and 27 show centred markers instead of a side entry. Type 9 shows an out/in player pair, and any
 * other type shows one entry on the home or away side.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailLiveBean;

import java.util.List;

/**
 * Rows reuse their views, so bindEvent sets visibility and content on views that may hold another
 * incident's state; a view a branch leaves untouched keeps whatever the previous binding gave it.
 */
public class MatchEventAdapter extends BaseQuickAdapter<MatchDetailLiveBean.IncidentsBean, BaseViewHolder> {
    public MatchEventAdapter(List<MatchDetailLiveBean.IncidentsBean> data) {
        // The row layout must supply every view id that bindEvent looks up.
        super(R.layout.item_match_event, data);
    }

    /**
     * 绑定一个数据到数据项中
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, MatchDetailLiveBean.IncidentsBean item) {
        // BaseQuickAdapter calls convert once per bound position; all of the row's work happens in
        // bindEvent.
        bindEvent(helper, item);
    }


    /**
     * The name and time texts are written before the visibility branches, and the icon switch runs
     * last, independent of which groups end up visible.
     */
    protected void bindEvent(BaseViewHolder helper, MatchDetailLiveBean.IncidentsBean item) {
        TextView eventNameRight = (TextView) helper.getView(R.id.event_name_right);
        TextView eventNameLeft = (TextView) helper.getView(R.id.event_name_left);
        TextView outPlayerName = (TextView) helper.getView(R.id.out_player_name);
        TextView inPlayerName = (TextView) helper.getView(R.id.in_player_name);
        TextView outPlayerNameRight = (TextView) helper.getView(R.id.out_player_name_right);
        TextView inPlayerNameRight = (TextView) helper.getView(R.id.in_player_name_right);
        TextView tvMiddle = (TextView) helper.getView(R.id.tv_middle);
        TextView tvEnd = (TextView) helper.getView(R.id.tv_end);
        ImageView event_icon_right = (ImageView) helper.getView(R.id.event_icon_right);
        ImageView event_icon = (ImageView) helper.getView(R.id.event_icon);
        TextView time = (TextView) helper.getView(R.id.time);
        LinearLayout llLeft = (LinearLayout) helper.getView(R.id.ll_left);
        LinearLayout llRight = (LinearLayout) helper.getView(R.id.ll_right);
        LinearLayout llLine = (LinearLayout) helper.getView(R.id.ll_line);
        LinearLayout llSwitchLeft = (LinearLayout) helper.getView(R.id.ll_switch_left);
        LinearLayout llSwitchRight = (LinearLayout) helper.getView(R.id.ll_switch_right);
        LinearLayout llEnd = (LinearLayout) helper.getView(R.id.ll_end);
        //获取球员名称
        String player_name = item.getPlayer_name();
        // 默认19是比赛补时，处理事件文本内容、图标
        if (item.getType() == 19) {
            // Type 19 shows a fixed stoppage-time label in place of the player's name; its
            // drawable is also cleared later by the switch's default case.
            player_name = "伤停补时";
            event_icon.setVisibility(View.GONE);
            event_icon_right.setVisibility(View.GONE);
        } else {
            // Icons must be made visible again for every other type, because a recycled row may
            // last have shown a type 19 incident.
            event_icon.setVisibility(View.VISIBLE);
            event_icon_right.setVisibility(View.VISIBLE);
        }
        // Both side labels get the same text; only the side made visible by the later position
        // check is seen.
        eventNameRight.setText(player_name);
        eventNameLeft.setText(player_name);
        // The time text is set for every type, though the type 11 branch then hides it.
        time.setText(item.getTime());
        //球队事件多样化显示
        if (item.getType() == 11) {
            // Type 11 shows only the middle marker over the line; the time and all side groups are
            // hidden.
            tvMiddle.setVisibility(View.VISIBLE);
            llEnd.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            llLine.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
            llSwitchLeft.setVisibility(View.GONE);
            llSwitchRight.setVisibility(View.GONE);
        } else if (item.getType() == 12 || item.getType() == 27 || item.getType() == 26) {//球队事件多样化显示
            // Types 12, 26 and 27 show the end block with a label picked by type below; this
            // branch does not change the time's visibility.
            llEnd.setVisibility(View.VISIBLE);
            tvMiddle.setVisibility(View.GONE);
            llLine.setVisibility(View.GONE);
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
            llSwitchLeft.setVisibility(View.GONE);
            llSwitchRight.setVisibility(View.GONE);
            // Type 12 shows the plain end label, 27 the penalty-shootout end label, and 26 the
            // extra-time end label.
            if (item.getType() == 12) {
                tvEnd.setText("结束");
            } else if (item.getType() == 27) {
                tvEnd.setText("点球大战结束");
            } else if (item.getType() == 26) {
                tvEnd.setText("加时赛结束");
            }
        } else if (item.getType() == 9) {//球员下板上板事件
            // For a substitution, the out and in names are written to both the left and right
            // pairs, and position decides which pair is shown.
            llEnd.setVisibility(View.GONE);
            tvMiddle.setVisibility(View.GONE);
            llLine.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
            outPlayerNameRight.setText(item.getOut_player_name());
            outPlayerName.setText(item.getOut_player_name());
            inPlayerNameRight.setText(item.getIn_player_name());
            inPlayerName.setText(item.getIn_player_name());
            // 1是主队  2是客队
            if (item.getPosition() == 1) {
                // Position 1 shows the left pair and 2 the right pair; any other value leaves both
                // switch groups as the previous binding left them.
                llSwitchLeft.setVisibility(View.VISIBLE);
                llSwitchRight.setVisibility(View.GONE);
            } else if (item.getPosition() == 2) {
                llSwitchLeft.setVisibility(View.GONE);
                llSwitchRight.setVisibility(View.VISIBLE);
            }
        } else {
            // All remaining types show one entry: the time and line are visible, the substitution
            // groups are hidden, and position picks llLeft or llRight.
            llEnd.setVisibility(View.GONE);
            tvMiddle.setVisibility(View.GONE);
            llLine.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            llSwitchLeft.setVisibility(View.GONE);
            llSwitchRight.setVisibility(View.GONE);
            // 1是主队  2是客队
            if (item.getPosition() == 1) {
                // As with substitutions, a position other than 1 or 2 leaves llLeft and llRight
                // unchanged.
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.GONE);
            } else if (item.getPosition() == 2) {
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.VISIBLE);
            }
        }


        // 按事件类型设置图标
        switch (item.getType()) {
            // Type 12 reuses the event_flag10 icon. Types without a case, such as 11, 13, 14, 18
            // and 19, clear the drawable of both ImageViews.
            case 0:
                // Each case loads the same drawable into both icons, so whichever side is visible
                // shows it; for example type 15 gets event_2rc and type 17 gets event_owngoal.
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag0));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag0));
                break;
            case 1:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag1));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag1));
                break;
            case 2:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag2));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag2));
                break;
            case 3:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag3));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag3));
                break;
            case 4:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag4));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag4));
                break;
            case 5:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag5));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag5));
                break;
            case 6:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag6));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag6));
                break;
            case 7:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag7));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag7));
                break;
            case 8:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag8));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag8));
                break;
            case 9:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag9));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag9));
                break;
            case 10:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag10));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag10));
                break;
            case 12:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag10));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag10));
                break;
            case 15:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_2rc));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_2rc));
                break;
            case 16:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag11));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag11));
                break;
            case 17:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_owngoal));
                event_icon_right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_owngoal));
                break;
            default:
                // Clearing the drawable stops a recycled row from keeping the previous incident's
                // icon.
                event_icon.setImageDrawable(null);
                event_icon_right.setImageDrawable(null);
                break;
        }
    }
}
