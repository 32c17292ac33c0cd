/*
 * Binds comment replies into item_info_reply rows. bindReply sets the nickname, time, like count
 * and delete visibility, and registers child click targets for the hosting screen. It then builds
 * the content text: a reply to another user is assembled as HTML from the escaped comment, the
 * @nickname template and the quoted content, while a plain comment is set as it is. Last, it loads
 * the avatar and picks the like icon from the liked flag.
 */
package com.example.cp89.sport11.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.CommentReplyBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class InfoReplyAdapter extends BaseQuickAdapter<CommentReplyBean.DataBean, BaseViewHolder> {

    public InfoReplyAdapter(List<CommentReplyBean.DataBean> data) {
        super(R.layout.item_info_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean.DataBean item) {
        bindReply(helper, item);
    }

    protected void bindReply(BaseViewHolder helper, CommentReplyBean.DataBean dataBean) {
        // A like count of 0 shows as empty text rather than "0". The delete button is visible for
        // any isPower other than the string "0", null included. The listed views are registered as
        // child click targets, so the owning screen handles reply, like, delete, nickname and
        // avatar taps.
        helper.setText(R.id.tv_nick_name, dataBean.getNickname())
                .setText(R.id.tv_time, CommonUtils.formatDateTime(dataBean.getUpd_time()))
                .setText(R.id.tv_thumb_up, dataBean.getThumbUp() == 0 ? "" : dataBean.getThumbUp() + "")
                .setVisible(R.id.tv_del, !"0".equals((dataBean.getIsPower()))) // 删除按钮
                .addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.tv_thumb_up)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_nick_name)
                .addOnClickListener(R.id.iv_img);
        TextView textView = helper.getView(R.id.tv_content);
        // Only rows with a replied-to nickname go through Html.fromHtml. Each user string is
        // escaped first, so characters like < or & display literally while the used_nick_name
        // resource template keeps its own formatting. Example: content "ok" and nickname "Tom"
        // give "ok", then the template filled with "@Tom", then the quoted text.
        if (!TextUtils.isEmpty(dataBean.getUsed_nickname())) {
            // 被回复人昵称
            String replyNickName = String.format(mContext.getString(R.string.used_nick_name), "@" + htmlEncode(dataBean.getUsed_nickname()));
            // 回复内容
            String usedContent = htmlEncode(dataBean.getUsed_content());
            // 评论内容
            String content = htmlEncode(dataBean.getContent());
            // 内容拼接
            String simpleContent = String.format("%s%s%s", content, replyNickName, usedContent);
            textView.setText(Html.fromHtml(simpleContent));
        } else {
            // 评论内容
            textView.setText(dataBean.getContent());
        }
        // 图片
        ImageView imageView = helper.getView(R.id.iv_img);
        // 点赞
        TextView tvThumbUp = helper.getView(R.id.tv_thumb_up);
        ImageLoader.loadTrophyImageResized(mContext, dataBean.getLogo(), R.mipmap.wait_bg, imageView);
        if (dataBean.getIsThumbUp() == 0) { // 未点赞
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8);
        } else { // 已点赞
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8_1);
        }
    }

    /**
     * Escapes HTML special characters and passes null through unchanged instead of handing it to
     * TextUtils.
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
