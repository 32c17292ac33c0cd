/*
 * Binds one discussion comment per row: nickname, formatted update time, content, avatar, like
 * count and reply count. It registers child click listeners on the reply, like, delete, avatar and
 * nickname views, so a child-click listener set on the adapter can handle those taps. The like
 * icon shows whether the current user has liked the comment.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class DiscussAreaAdapter extends BaseQuickAdapter<TalkCommentListBean.DataBean, BaseViewHolder> {

    public DiscussAreaAdapter(List<TalkCommentListBean.DataBean> data) {
        super(R.layout.item_discuss_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkCommentListBean.DataBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder holder, TalkCommentListBean.DataBean bean) {
        // A zero like count leaves the text empty. A zero reply count shows only the label "回复",
        // and 3 shows "3回复". The delete view is shown unless isPower is exactly "0", so a null
        // value also shows it.
        holder.setText(R.id.tv_nick_name, bean.getNickname())
                .setText(R.id.tv_time, CommonUtils.formatDateTime(bean.getUpd_time()))
                .setText(R.id.tv_thumb_up, bean.getThumbUp() == 0 ? "" : (bean.getThumbUp() + ""))
                .setText(R.id.tv_reply, bean.getReply() == 0 ? "回复" : (bean.getReply() + "回复"))
                .setVisible(R.id.tv_del, !"0".equals(bean.getIsPower()))
                .addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.tv_thumb_up)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.iv_img)
                .addOnClickListener(R.id.tv_nick_name);

        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvContent.setText(bean.getContent());

        ImageView ivHead = (ImageView) holder.getView(R.id.iv_img);
        TextView tvThumbUp = (TextView) holder.getView(R.id.tv_thumb_up);

        // The avatar is loaded through loadTrophyImage rather than loadImage.
        ImageLoader.loadTrophyImage(mContext, bean.getLogo(), ivHead);

        // An isThumbUp of 0 shows the ico_info_group_8 icon, and any other value shows
        // ico_info_group_8_1. Both branches set the icon so that recycled rows do not keep the
        // previous state.
        if (bean.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8_1);
        }
    }
}
