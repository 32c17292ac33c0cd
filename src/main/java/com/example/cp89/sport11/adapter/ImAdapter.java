/*
 * Renders chat messages in item_im rows. Each Message's content is read as a TextMessage, and its
 * text is shown. When the message's extra JSON is present, it is parsed into a RongIMBean that
 * supplies the sender's nickname and level. The numeric level then selects a tier icon and a
 * colored badge background.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RongIMBean;
import com.example.cp89.sport11.utils.JsonUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class ImAdapter extends BaseQuickAdapter<Message,BaseViewHolder> {
    public ImAdapter(@Nullable List<Message> data) {
        super(R.layout.item_im, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindMessage(helper,item);
    }

    protected void bindMessage(BaseViewHolder holder, Message bean) {
        TextView tvLevel = holder.getView(R.id.tv_level);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivLevel = holder.getView(R.id.iv_level);
        TextMessage msgContent = (TextMessage)bean.getContent();
        // When the content is null, nothing in the row is bound.
        if (msgContent!=null){
            tvContent.setText(msgContent.getContent());
            // Level, name, icon and badge background are cleared first, so a recycled row whose
            // new message has no extra, or a bad one, does not keep the previous sender's badge.
            tvLevel.setText("");
            tvName.setText("");
            ivLevel.setImageDrawable(null);
            tvLevel.setBackground(null);
            if (!TextUtils.isEmpty(msgContent.getExtra())){
               RongIMBean rongIMBean = JsonUtils.parseObject(msgContent.getExtra(),RongIMBean.class);
                // Any RuntimeException stops binding at the point it was thrown, and the views
                // stay as far as they were set.
                try {
                    // Level text and name are set before parsing, so a non-numeric level still
                    // shows "Lv." and the name, but the icon and background stay cleared.
                    tvLevel.setText("Lv."+rongIMBean.getLevel());
                    tvName.setText(rongIMBean.getNickname()+":");
                    // The level string must be a plain integer, such as "30", for parseInt to
                    // succeed.
                    int level = Integer.parseInt(rongIMBean.getLevel());

                    // The upper bounds of the tiers are 4, 10, 25, 31, 47 and 63, and anything
                    // above 63 is the max tier. For example, level 30 fails the checks for 4, 10
                    // and 25 but passes 31, so it gets the level_31 icon with a yellow badge. A
                    // zero or negative level falls into the first tier.
                    if (level<=4){
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_4));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_blue));
                    }else if (level<=10){
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_10));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_blue));
                    }else if (level<=25){
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_25));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_light_orange));
                    }else if (level<=31){
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_31));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_yellow));
                    }else if (level<=47){
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_47));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_pink));
                    }else if (level<=63){
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_63));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_purple));
                    }else {
                        // Level 64 and above gets the max icon with a red badge.
                        ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ico_chat_level_max));
                        tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_red));
                    }
                }catch (RuntimeException e){

                }
            }
        }

    }
}
