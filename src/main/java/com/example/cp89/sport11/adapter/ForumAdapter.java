/*
 * Binds one forum post per row of the item_forum layout. It sets the text fields, shows the delete
 * button according to the post's permission flag, and registers clickable children so taps reach
 * the adapter's child-click listener. It also loads the avatar and picks the thumb-up icon. Each
 * row embeds a three-column grid of cover images, split out of a single "||"-separated string and
 * shown through ForumImgAdapter. Touches on that grid are passed to the outer row.
 */
package com.example.cp89.sport11.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.TalkListBean;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ForumAdapter extends BaseQuickAdapter<TalkListBean.DataBean,BaseViewHolder> {
    public ForumAdapter(List<TalkListBean.DataBean> dataList) {
        super(R.layout.item_forum, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkListBean.DataBean item) {
        bindForumItem(helper,item);
    }

    protected void bindForumItem(BaseViewHolder holder, TalkListBean.DataBean bean){
        // A reply or thumb-up count of 0 shows empty text instead of "0", while 5 shows "5". The
        // delete view is visible only when isPower is nonzero.
        holder.setText(R.id.tv_nick_name, bean.getNickname())
                .setText(R.id.tv_grade,"LV"+bean.getGrade())
                .setText(R.id.tv_comment,bean.getReply()==0?"":bean.getReply()+"")
                .setText(R.id.tv_thumb_up,bean.getThumbUp()==0?"":bean.getThumbUp()+"")
                .setText(R.id.tv_time,CommonUtils.formatMonthDayTime(bean.getUpd_time()))
                .setText(R.id.tv_content, bean.getTitle())
                .setVisible(R.id.tv_del, bean.getIsPower() != 0)
                .addOnClickListener(R.id.tv_thumb_up)   // 点赞
                .addOnClickListener(R.id.tv_del)    // 删除
                .addOnClickListener(R.id.tv_nick_name)  // head
                .addOnClickListener(R.id.iv_img);



        ImageView img = holder.getView(R.id.iv_img);
        TextView tvZan = holder.getView(R.id.tv_thumb_up);
        //图片
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        ImageLoader.loadTrophyImage(mContext,bean.getLogo(),img);
        // A fresh layout manager and an empty ForumImgAdapter are built on every bind, so a
        // recycled row never keeps the previous post's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ForumImgAdapter adapter = new ForumImgAdapter(new ArrayList<String>());
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling keeps the inner grid from scrolling on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);

        // An isThumbUp of 0 shows the plain icon, and any other value shows the highlighted one.
        if (bean.getIsThumbUp()==0){
            CommonUtils.setLeftDrawable(mContext,tvZan,R.mipmap.ico_info_group_8);
        }else {
            CommonUtils.setLeftDrawable(mContext,tvZan,R.mipmap.ico_info_group_8_1);
        }
        if (!TextUtils.isEmpty(bean.getCoverImage())){
            // split takes a regex, so both pipes are escaped. "a.jpg||b.jpg" gives two URLs, and
            // trailing empty pieces are dropped, so "||" gives an empty array.
            String[] imgs = bean.getCoverImage().split("\\|\\|");
            List<String> dataList = new ArrayList<>();
            for (String s : imgs){
                dataList.add(s);
            }
            // An empty list, such as the one from "||", leaves the grid with no images.
            if (!CollectionUtils.isEmpty(dataList)){
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            }
        }
        //解决里面条目和外部条目的点击事件冲突的问题
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The outer row's onTouchEvent result decides whether the grid consumes the touch.
                return holder.itemView.onTouchEvent(event);
            }
        });
    }
}
