/*
 * Lists lineup players from MatchDetailLineupBean.HomeFirstBean items in the same item_shang
 * layout as the injury list. convert casts each raw item before binding. The position text is
 * shown as stored, and the logo path is built from a prefix supplied through setLogoPrefix.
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

public class ShangTwoAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertLineup(helper, (MatchDetailLineupBean.HomeFirstBean) item);
    }

    public ShangTwoAdapter(@Nullable List data) {
        super(R.layout.item_shang, data);
    }


    protected void convertLineup(BaseViewHolder helper, final MatchDetailLineupBean.HomeFirstBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvReason = helper.getView(R.id.tv_reason);
        ImageView iv = helper.getView(R.id.iv_logo);

        tvName.setText(item.getName());
        // The position is shown raw here, unlike ShangAdapter, which translates the code first.
        tvPosition.setText(item.getPosition());
        tvReason.setText(item.getReason());
        ImageLoader.loadTrophyImage(mContext , logoPrefix + item.getLogo(), iv);
    }

    /**
     * Joined as-is in front of every logo path in convertLineup, so it has to be set before rows
     * bind.
     */
    private String logoPrefix;

    public void setLogoPrefix(String logoPrefix) {
        this.logoPrefix = logoPrefix;
    }
}
