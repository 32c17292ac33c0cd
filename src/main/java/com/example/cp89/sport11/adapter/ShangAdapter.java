/*
 * Lists injured players from MatchDetailAnalysisBean.InjuryBean.HomeBeanX items, showing name,
 * position, reason and logo in item_shang. convert casts each raw item to that bean, so the list
 * must hold only that type. The position code is turned into a Chinese label by translatePosition
 * before it is shown.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class ShangAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertInjury(helper, (MatchDetailAnalysisBean.InjuryBean.HomeBeanX) item);
    }

    public ShangAdapter(@Nullable List data) {
        super(R.layout.item_shang, data);
    }

    protected void convertInjury(BaseViewHolder helper, final MatchDetailAnalysisBean.InjuryBean.HomeBeanX item) {
        TextView playerName = helper.getView(R.id.tv_name);
        TextView position = helper.getView(R.id.tv_position);
        TextView injuryReason = helper.getView(R.id.tv_reason);
        ImageView ivLogo = helper.getView(R.id.iv_logo);

        playerName.setText(item.getName());
        position.setText(translatePosition(item.getPosition()));
        injuryReason.setText(item.getReason());
        // This loader call takes no placeholder, and the logo is used as given with no prefix.
        ImageLoader.loadTrophyImage(mContext, item.getLogo(), ivLogo);
    }

    /**
     * Maps a one-letter position code to its label: F gives 前锋 (forward), D gives 后卫 (defender), G
     * gives 守门员 (goalkeeper) and M gives 中场 (midfielder). Null, empty and any other code give an
     * empty string.
     */
    public String translatePosition(String position) {
        // The switch on a String would throw on null, so this early return also covers null input.
        if (TextUtils.isEmpty(position)) return "";
        String strPosition = "";
        switch (position) {
            case "F":
                strPosition = "前锋";
                break;
            case "D":
                strPosition = "后卫";
                break;
            case "G":
                strPosition = "守门员";
                break;
            case "M":
                strPosition = "中场";
                break;
        }
        return strPosition;
    }



}
