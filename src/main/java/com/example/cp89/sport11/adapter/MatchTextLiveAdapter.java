/*
 * Renders the text-live feed of a match. Each row shows the event text inside a bubble whose
 * background is picked by the event's position, with an icon picked by the event's type. Every
 * branch of both choices sets a value, so rows recycled by the list always show the current
 * event's look. The two choices are independent of each other.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailLiveBean;

import java.util.List;

/**
 * 文字直播列表适配器
 */
public class MatchTextLiveAdapter extends BaseQuickAdapter<MatchDetailLiveBean.TliveBean, BaseViewHolder> {

    public MatchTextLiveAdapter(List<MatchDetailLiveBean.TliveBean> datas) {
        super(R.layout.item_match_live_text, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailLiveBean.TliveBean item) {
        bindLiveEvent(helper, item);
    }

    //绑定文字直播
    protected void bindLiveEvent(BaseViewHolder helper, MatchDetailLiveBean.TliveBean item) {
        TextView event_name = helper.getView(R.id.event_name);
        ImageView event_icon = helper.getView(R.id.event_icon);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // The event text is taken straight from the item's data field, with no formatting.
        event_name.setText(item.getData());
        // Position 0 uses event_dialog_2 and position 1 uses event_dialog_0. Any other value,
        // negatives included, falls to event_dialog_1.
        if (item.getPosition() == 0) {
            ll_bg.setBackgroundResource(R.drawable.event_dialog_2);
        } else if (item.getPosition() == 1) {
            ll_bg.setBackgroundResource(R.drawable.event_dialog_0);
        } else {
            ll_bg.setBackgroundResource(R.drawable.event_dialog_1);
        }
        // Types 10 and 12 share one icon. Types 11, 13 and 14, and any type above 17, have no case
        // and show no icon, so a recycled row does not keep the icon of another event.
        switch (item.getType()) {
            // Types 0 to 9 map one to one onto event_flag0 to event_flag9. Types 15 and 17 use
            // their own drawables, and type 16 uses event_flag11.
            case 0:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag0));
                break;
            case 1:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag1));
                break;
            case 2:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag2));
                break;
            case 3:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag3));
                break;
            case 4:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag4));
                break;
            case 5:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag5));
                break;
            case 6:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag6));
                break;
            case 7:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag7));
                break;
            case 8:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag8));
                break;
            case 9:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag9));
                break;
            case 10:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag10));
                break;
            case 12:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag10));
                break;
            case 15:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_2rc));
                break;
            case 16:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_flag11));
                break;
            case 17:
                event_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.event_owngoal));
                break;
            default:
                event_icon.setImageDrawable(null);
                break;
        }
    }
}
