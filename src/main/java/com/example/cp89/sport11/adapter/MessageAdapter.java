/*
 * Fills each message row with its title and its update time. Read messages get a middle-gray title
 * and unread ones a black title, and the content view is always hidden in this list.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MessageBean;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.List;

/**
 * Message list adapter
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, MessageBean.DataBean item) {
        TextView tvTime = helper.getView(R.id.tv_time),
                tvTitle = helper.getView(R.id.tv_title),
                tvContent = helper.getView(R.id.tv_content);
        // Only a read value of exactly 1 counts as read. Any other number, such as 0 or 2, draws
        // the title black.
        if (item.getRead() == 1) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.middle_gray));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        tvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
        tvContent.setVisibility(View.GONE);
        // The update time is concatenated into a string before it is passed to
        // CommonUtils.formatDateTime.
        tvTime.setText(CommonUtils.formatDateTime("" + item.getUpd_time()));
    }
}
