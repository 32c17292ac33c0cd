/*
 * Binds a player's transfer rows: a name, the fee, a contract-end line, the transfer type and a
 * team logo. convert passes each typed TransfersBean straight to bindTransferItem.
 */
package com.example.cp89.sport11.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class PlayerBaseInfoAdapter extends BaseQuickAdapter<PlayerBasicInfoBean.TransfersBean, BaseViewHolder> {


    public PlayerBaseInfoAdapter(List data) {
        super(R.layout.item_player_base_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerBasicInfoBean.TransfersBean item) {
        PlayerBasicInfoBean.TransfersBean data=item;
        bindTransferItem(helper,data);
    }

    protected void bindTransferItem(BaseViewHolder helper, PlayerBasicInfoBean.TransfersBean data){
        helper
                .setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_fee, TextUtils.isEmpty(data.getFee())?"-":data.getFee())
                .setText(R.id.tv_date, "合同到期："+data.getTime())
                .setText(R.id.tv_type,data.getType());
        ImageView logo=helper.getView(R.id.iv_logo);
        // The logo URL is the team logo prefix from the system config joined with the item's logo
        // value. For example, prefix "x/" plus "y.png" gives "x/y.png".
        ImageLoader.loadTrophyImage(mContext,
                CommonUtils.getSysConfig(mContext).getTeam_logo_prefix()+data.getLogo(),logo);

    }
}
