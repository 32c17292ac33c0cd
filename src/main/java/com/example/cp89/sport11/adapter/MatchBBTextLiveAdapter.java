/*
 * Renders text-live entries into item_match_live_text_bb rows, showing the score, the note, and
 * the time joined with the quarter. convert casts each item to MatchDetailLiveBBBean.TliveBean
 * before binding.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailLiveBBBean;

import java.util.List;

public class MatchBBTextLiveAdapter extends BaseQuickAdapter {


    public MatchBBTextLiveAdapter(List data) {
        super(R.layout.item_match_live_text_bb, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindLiveItem(holder, (MatchDetailLiveBBBean.TliveBean) item);
    }

    protected void bindLiveItem(BaseViewHolder holder, MatchDetailLiveBBBean.TliveBean bean) {
        View top = holder.getView(R.id.head_line);
        TextView time = (TextView) holder.getView(R.id.tv_time);
        TextView score = (TextView) holder.getView(R.id.tv_bifen);
        TextView info = (TextView) holder.getView(R.id.tv_info);

        // Only the row at adapter position 1 hides its top line. It uses INVISIBLE, so the row
        // keeps its space, and every other position shows the line, which also resets recycled
        // rows.
        top.setVisibility(holder.getAdapterPosition() == 1 ? View.INVISIBLE : View.VISIBLE);
        score.setText(bean.getScore());
        info.setText(bean.getNote());
        // The time and quarter are joined by one space; e.g. "08:12" and "Q2" give "08:12 Q2".
        time.setText(bean.getTime() + " " + bean.getQuarter());

    }


}
