/*
 * Lists substitute players from MatchDetailLineupBean.HomeFirstBean items, showing shirt number,
 * name and head image in item_tibu. A highlight flag fixed at construction chooses between two
 * looks for every row. Logo paths are built from a prefix supplied through setLogoPrefix.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailLineupBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class TibuAdapter extends BaseQuickAdapter<MatchDetailLineupBean.HomeFirstBean, BaseViewHolder> {

    /**
     * Can only be set through the two-argument constructor; the one-argument constructor leaves it
     * false for the adapter's whole life.
     */
    private boolean highlight = false;

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailLineupBean.HomeFirstBean item) {
        convertTibu(helper, item);
    }

    public TibuAdapter(@Nullable List data) {
        super(R.layout.item_tibu, data);
    }

    public TibuAdapter(@Nullable List<MatchDetailLineupBean.HomeFirstBean> data, boolean highlight) {
        super(R.layout.item_tibu, data);
        this.highlight = highlight;
    }


    /**
     * Joined in front of each player's logo path in convertTibu, so it needs to be set before the
     * list binds.
     */
    private String logoPrefix;

    public void setLogoPrefix(String logoPrefix) {
        this.logoPrefix = logoPrefix;
    }


    protected void convertTibu(BaseViewHolder helper, final MatchDetailLineupBean.HomeFirstBean item) {
        TextView homeNum = helper.getView(R.id.home_num);
        TextView tvName = helper.getView(R.id.tv_name);
        // When highlight is true the divider line shows and the number has a black circle with
        // white text. When it is false the line is hidden and the number has a white circle with
        // black text.
        helper.getView(R.id.line).setVisibility(highlight ? View.VISIBLE : View.GONE);
        homeNum.setBackgroundResource(highlight ? R.drawable.shape_circle_bg_black : R.drawable.shape_circle_bg_white);
        homeNum.setTextColor(mContext.getResources().getColor(highlight ? R.color.white : R.color.black));

        // Concatenating with "" turns the shirt number into a String, whatever type the getter
        // returns, so setText receives text.
        homeNum.setText("" + item.getShirt_number());
        tvName.setText(item.getName());

        ImageView homeHead = helper.getView(R.id.home_head);
        // default_headlogo is shown as the placeholder instead of the wait_bg used by the other
        // lists.
        ImageLoader.loadTrophyImageResized(mContext, logoPrefix + item.getLogo(), R.mipmap.default_headlogo, homeHead);

    }


}
