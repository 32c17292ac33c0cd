/*
 * Binds comment rows: formatted update time, thumbs-up count, title, a delete button, the content
 * text, a thumbs-up icon and a three-column image grid. The content embeds a quoted reply when a
 * replied-to nickname is present. Reply, thumbs-up and delete taps are registered as child clicks
 * for the owner's listener, and touches on the image grid are forwarded to the row view.
 */
package com.example.cp89.sport11.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordDiscussAdapter extends BaseQuickAdapter<TalkCommentListBean.DataBean, BaseViewHolder> {


    public RecordDiscussAdapter(List<TalkCommentListBean.DataBean> datas) {
        super(R.layout.item_record_discuss, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkCommentListBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, TalkCommentListBean.DataBean item) {

        helper.setText(R.id.tv_time, CommonUtils.formatDateTime(item.getUpd_time()))
                .setText(R.id.tv_thumb_up, item.getThumbUp() == 0 ? "" : "" + item.getThumbUp())
                .setText(R.id.tv_title, item.getTitle())
                .setVisible(R.id.tv_del, !"0".equals(item.getIsPower()))
                .addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.tv_thumb_up)
                .addOnClickListener(R.id.tv_del);

        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        // With a replied-to nickname, the content, the used_nick_name string formatted with
        // "@nickname" and the quoted content are joined and parsed as HTML; without one, the
        // content is shown as plain text without HTML parsing.
        if (!TextUtils.isEmpty(item.getUsed_nickname())) {
            String nickname = "@" + item.getUsed_nickname();
            tv_content.setText(Html.fromHtml(item.getContent() +
                    String.format(mContext.getString(R.string.used_nick_name), nickname) +
                    item.getUsed_content()));
        } else {
            tv_content.setText(item.getContent());
        }

        TextView tv_thumb_up = (TextView) helper.getView(R.id.tv_thumb_up);
        // isThumbUp 0 shows the unliked icon; any other value shows the _1 variant.
        if (item.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(mContext, tv_thumb_up, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(mContext, tv_thumb_up, R.mipmap.ico_info_group_8_1);
        }

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // A new layout manager and image adapter are made on every bind, so the grid never keeps
        // images from a previously bound row, and an empty cover string leaves it with an empty
        // list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ForumImgAdapter imgAdapter = new ForumImgAdapter(new ArrayList<String>());
        recyclerView.setAdapter(imgAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            // split takes a regex, hence the escaped pipes; "a.jpg||b.jpg" yields "a.jpg" and
            // "b.jpg", and trailing empty pieces are dropped.
            String[] imgs = item.getCoverImage().split("\\|\\|");
            List<String> list = new ArrayList<>();
            for (String img : imgs) {
                list.add(img);
            }
            if (!CollectionUtils.isEmpty(list)) {
                imgAdapter.setNewData(list);
                imgAdapter.notifyDataSetChanged();
            }
        }
        // pass touches on the image grid to the item view
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the row's result means that when the row handles the touch, the grid's
                // own touch handling is skipped.
                return helper.itemView.onTouchEvent(event);
            }
        });

    }
}
