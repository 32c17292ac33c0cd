/*
 * Binds substitution events from a match lineup. The incoming player fills the views with ids
 * prefixed "home" and the outgoing player fills the views with ids prefixed "away". Photo URLs are
 * built from a prefix that the caller supplies through setLogoPrefix.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailLineupBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class ExchangePeopleAdapter extends BaseQuickAdapter<MatchDetailLineupBean.ExchangePLayerBean, BaseViewHolder> {

    /**
     * This must be set before binding, because a null prefix is concatenated as the text "null" in
     * front of each player's logo path.
     */
    private String logoPrefix;

    public void setLogoPrefix(String logoPrefix) {
        this.logoPrefix = logoPrefix;
    }

    public ExchangePeopleAdapter(@Nullable List<MatchDetailLineupBean.ExchangePLayerBean> data) {
        super(R.layout.item_exchange_people, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchDetailLineupBean.ExchangePLayerBean item) {
        bindSubstitution(helper, item);
    }

    protected void bindSubstitution(BaseViewHolder holder, MatchDetailLineupBean.ExchangePLayerBean bean) {
        TextView homeNum = (TextView) holder.getView(R.id.home_num);
        TextView homeGrade = (TextView) holder.getView(R.id.home_grade);
        TextView homeName = (TextView) holder.getView(R.id.home_name);
        ImageView homeHead = (ImageView) holder.getView(R.id.home_head);
        TextView awayNum = (TextView) holder.getView(R.id.away_num);
        TextView awayGrade = (TextView) holder.getView(R.id.away_grade);
        TextView awayName = (TextView) holder.getView(R.id.away_name);
        ImageView awayHead = (ImageView) holder.getView(R.id.away_head);

        // Taps on either head view go to the adapter's child-click listener, which can tell the
        // home_head view from the away_head view by its id.
        holder.addOnClickListener(R.id.home_head)
                .addOnClickListener(R.id.away_head);

        // Both getIn_player and getOut_player are dereferenced without a check, so each
        // substitution needs both players present.
        homeName.setText(bean.getIn_player().getName());
        homeNum.setText(bean.getIn_player().getShirt_number() + "");
        awayName.setText(bean.getOut_player().getName());
        awayNum.setText(bean.getOut_player().getShirt_number() + "");

        ImageLoader.loadImage(mContext, logoPrefix + bean.getIn_player().getLogo(), R.mipmap.wait_bg, homeHead);
        ImageLoader.loadImage(mContext, logoPrefix + bean.getOut_player().getLogo(), R.mipmap.wait_bg, awayHead);

        TextView time = (TextView) holder.getView(R.id.time);
        // The minute is followed by an apostrophe, so a time of 67 is shown as "67'".
        time.setText(bean.getTime() + "'");
    }
}
