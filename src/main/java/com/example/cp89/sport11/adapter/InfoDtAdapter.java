/*
 * Binds comment rows in item_info_dt. It sets the nickname, the content, the formatted time, the
 * reply and thumb-up labels, and the delete visibility. It registers five clickable children, then
 * loads the avatar and picks the thumb-up icon from the liked flag.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.NewsCommentListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class InfoDtAdapter extends BaseQuickAdapter<NewsCommentListBean.DataBean,BaseViewHolder> {
    public InfoDtAdapter(List<NewsCommentListBean.DataBean> dataList) {
        super(R.layout.item_info_dt, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCommentListBean.DataBean item) {
        bindCommentItem(helper,item);
    }


    protected void bindCommentItem(BaseViewHolder holder, NewsCommentListBean.DataBean bean){
        // A reply count of 0 shows just "回复", and 3 shows "3回复". isPower is compared as a string,
        // so only "0" hides delete, while null or any other value shows it.
        holder.setText(R.id.tv_nick_name, bean.getNickname())
                .setText(R.id.tv_content, bean.getContent())
                .setText(R.id.tv_time, CommonUtils.formatDateTime(bean.getUpd_time()))
                .setText(R.id.tv_reply,bean.getReply() == 0 ? "回复" : bean.getReply() + "回复")
                .setText(R.id.tv_thumb_up,bean.getThumbUp() == 0 ? "" : bean.getThumbUp() + "")
                .setVisible(R.id.tv_del, !"0".equals(bean.getIsPower()))
                .addOnClickListener(R.id.tv_reply) // 回复
                .addOnClickListener(R.id.tv_thumb_up)   // 点赞
                .addOnClickListener(R.id.tv_del)   // 删除
                .addOnClickListener(R.id.tv_nick_name)  // head
                .addOnClickListener(R.id.iv_img);

        ImageView img = holder.getView(R.id.iv_img);
        TextView tvThumbUp = holder.getView(R.id.tv_thumb_up);

        // R.mipmap.wait_bg is passed as the extra resource for loading the avatar.
        ImageLoader.loadTrophyImageResized(mContext,bean.getLogo(), R.mipmap.wait_bg,img);

        // An isThumbUp of 0 selects the plain icon, and any other value selects the highlighted
        // one.
        if (bean.getIsThumbUp()==0){
            CommonUtils.setLeftDrawable(mContext,tvThumbUp,R.mipmap.ico_info_group_8);
        }else {
            CommonUtils.setLeftDrawable(mContext,tvThumbUp,R.mipmap.ico_info_group_8_1);
        }
    }
}
