/*
 * Binds each invite entry of a list to the item_invite row layout and shows the invited user's
 * name and registration time. The list library calls convert for every row it binds; convert casts
 * the item and hands it to bindInviteItem.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.InviteListBean;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter {



    public InviteAdapter(@Nullable List data) {
        super(R.layout.item_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be InviteListBean.DataBean; any other type fails this cast.
        bindInviteItem(holder, (InviteListBean.DataBean) item);
    }

    protected void bindInviteItem(BaseViewHolder holder, InviteListBean.DataBean bean) {
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvInviteName = (TextView) holder.getView(R.id.tv_name);

        tvInviteName.setText(bean.getUser_name());
        tvTime.setText(bean.getReg_time());
    }
}
