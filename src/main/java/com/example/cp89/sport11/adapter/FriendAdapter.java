/*
 * Binds a followed or following user per item_friend row. It shows the name, the fan count and the
 * avatar, and registers both follow views for child clicks. The status value decides which of the
 * two follow views is visible.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.FriendBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean.DataBean,BaseViewHolder> {
    public FriendAdapter(@Nullable List<FriendBean.DataBean> data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean.DataBean item) {
        bindFriendItem(helper,item);
    }

    protected void bindFriendItem(BaseViewHolder holder, FriendBean.DataBean bean){
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvGuanzhu = holder.getView(R.id.tv_guanzhu);
        TextView tvGuanzhuFinish = holder.getView(R.id.tv_guanzhu_finish);
        TextView tvFanNum = holder.getView(R.id.tv_fan_num);
        ImageView img = holder.getView(R.id.logo);

        tvName.setText(bean.getNickname());
        // The count is shown after the fixed label "粉丝：", so 12 fans shows as "粉丝：12".
        tvFanNum.setText("粉丝："+bean.getFans());

        ImageLoader.loadTrophyImage(mContext,bean.getLogo(),img);
        // Both views share the adapter's child-click listener, so the handler tells them apart by
        // view id.
        holder.addOnClickListener(R.id.tv_guanzhu)
                .addOnClickListener(R.id.tv_guanzhu_finish);

        // Status 3 shows only the follow button. Any other status shows the finished label
        // instead, reading "已关注" for 1 and "相互关注" for every other value, such as 2 or 0.
        if (bean.getStatus()==3){
            tvGuanzhu.setVisibility(View.VISIBLE);
            tvGuanzhuFinish.setVisibility(View.GONE);
        }else {
            tvGuanzhu.setVisibility(View.GONE);
            tvGuanzhuFinish.setVisibility(View.VISIBLE);
            tvGuanzhuFinish.setText(bean.getStatus()==1?"已关注":"相互关注");
        }
    }
}
