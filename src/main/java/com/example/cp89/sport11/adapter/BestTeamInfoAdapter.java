/*
 * Binds ranked team rows with rank, name, stat number and a logo. The logo URL is built from a
 * prefix the caller supplies through setLogoPrefix.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.BestTeamTypeBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class BestTeamInfoAdapter extends BaseQuickAdapter<BestTeamTypeBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * This is null until setLogoPrefix is called. In that case Java string concatenation gives the
     * text "null" followed by the logo path.
     */
    private String logoPrefix;

    public BestTeamInfoAdapter(List<BestTeamTypeBean.DataBeanX.DataBean> data) {
        super(R.layout.item_bese_team_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BestTeamTypeBean.DataBeanX.DataBean item) {
        bindTeam(holder, item);
    }

    protected void bindTeam(BaseViewHolder holder, BestTeamTypeBean.DataBeanX.DataBean bean) {
        holder.setText(R.id.tv_rank, bean.getRank())
                .setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_num, bean.getNum());
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        // The URL is the prefix followed by the bean's relative logo path.
        ImageLoader.loadImage(mContext, getLogoPrefix() + bean.getLogo(), R.mipmap.wait_bg, ivLogo);
    }

    public String getLogoPrefix() {
        return logoPrefix;
    }

    public void setLogoPrefix(String logoPrefix) {
        this.logoPrefix = logoPrefix;
    }
}
