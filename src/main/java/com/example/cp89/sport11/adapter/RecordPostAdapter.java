/*
 * Binds post-record rows into a single layout: convert passes each item to bindPost. bindPost
 * fills counts, time, title and delete visibility, sets the thumb-up icon, and fills a
 * three-column nested grid with cover images split on "||". The grid adapter starts empty on every
 * bind and only receives images when the cover string is non-empty, so posts without images show
 * an empty grid.
 */
package com.example.cp89.sport11.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.TalkListBean;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordPostAdapter extends BaseQuickAdapter<TalkListBean.DataBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TalkListBean.DataBean o) {
        bindPost(baseViewHolder, o);
    }

    public RecordPostAdapter(List data) {
        super(R.layout.item_record_post, data);
    }

    /**
     * 帖子
     */
    protected void bindPost(final BaseViewHolder holder, TalkListBean.DataBean item) {
        // Zero counts show as blank text. isPower is an int here, and any non-zero value shows the
        // delete button.
        holder.setText(R.id.tv_comment, item.getReply() == 0 ? "" : item.getReply() + "")
                .setText(R.id.tv_thumb_up, item.getThumbUp() == 0 ? "" : item.getThumbUp() + "")
                .setText(R.id.tv_time, CommonUtils.formatMonthDayTime(item.getUpd_time()))
                .setText(R.id.tv_content, item.getTitle())
                .setVisible(R.id.tv_del, item.getIsPower() != 0)
                .addOnClickListener(R.id.tv_thumb_up)//点赞
                .addOnClickListener(R.id.tv_del);//删除

        TextView tvThumbUp = holder.getView(R.id.tv_thumb_up);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The grid always has 3 columns, whatever the number of images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A fresh, empty child adapter per bind keeps a recycled row from showing the previous
        // post's images.
        ForumImgAdapter childAdapter = new ForumImgAdapter(new ArrayList());
        recyclerView.setAdapter(childAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        if (item.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8_1);
        }

        // Empty covers are skipped. "a.jpg||b.jpg" yields two grid items.
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            String[] strings = item.getCoverImage().split("\\|\\|");
            List<String> list = new ArrayList<>();
            for (String string : strings) {
                list.add(string);
            }
            if (!CollectionUtils.isEmpty(list)) {
                childAdapter.setNewData(list);
                childAdapter.notifyDataSetChanged();
            }
        }
        // Grid touches are passed to the row's itemView so pressing over the images still acts on
        // the row.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
    }
}
