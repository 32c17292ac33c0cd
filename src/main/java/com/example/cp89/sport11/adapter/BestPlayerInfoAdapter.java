/*
 * Binds ranked player rows: rank, name, stat number, player photo and, depending on the rank type,
 * the team logo. Image URLs are built by adding a prefix from the system config returned by
 * CommonUtils.getSysConfig to the bean's relative logo path.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.bean.PlayerStatBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class BestPlayerInfoAdapter extends BaseQuickAdapter<PlayerStatBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Starts at 0 until setRankType is called. It is compared with RankDtActivity.RANK_FLAG on
     * every bind, so it should be set before the list is shown.
     */
    private int rankType;

    public BestPlayerInfoAdapter(List<PlayerStatBean.DataBeanX.DataBean> data) {
        super(R.layout.item_best_player_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStatBean.DataBeanX.DataBean item) {
        bindPlayer(helper, item);
    }

    protected void bindPlayer(BaseViewHolder holder, PlayerStatBean.DataBeanX.DataBean bean) {
        holder.setText(R.id.tv_rank, bean.getRank())
                .setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_num, bean.getNum());

        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        ImageView ivTeam_logo = (ImageView) holder.getView(R.id.iv_team_logo);

        // The photo URL is the player_logo_prefix from the system config followed by the bean's
        // logo path.
        ImageLoader.loadImage(mContext, CommonUtils.getSysConfig(mContext).getPlayer_logo_prefix() + bean.getLogo(), R.mipmap.wait_bg, ivLogo);

        // Visibility is set in both branches because recycled rows keep whatever state they had
        // last. When the rank type is RANK_FLAG the team logo is hidden.
        if (getRankType() == RankDtActivity.RANK_FLAG) {
            ivTeam_logo.setVisibility(View.GONE);
        } else {
            ivTeam_logo.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, CommonUtils.getSysConfig(mContext).getTeam_logo_prefix() + bean.getTeam_logo(), R.mipmap.wait_bg, ivTeam_logo);
        }
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
