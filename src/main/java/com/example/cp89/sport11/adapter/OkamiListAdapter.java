/*
 * Binds one row per expert in a ranked list: a row number, the nickname, a recent-record line, a
 * logo loaded through ImageLoader, and a follow button whose look follows the item's is_follow
 * value. convert casts each raw item to ExpertListBean.DataBean and passes it to bindExpert, so
 * the list given to the constructor must hold only that type or the cast throws
 * ClassCastException. Taps on the follow button go to the adapter's child-click listener, which
 * the adapter's owner registers.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class OkamiListAdapter extends BaseQuickAdapter {
    public OkamiListAdapter(List data) {
        super(R.layout.item_okami_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ExpertListBean.DataBean data=(ExpertListBean.DataBean)item;
        bindExpert(helper,data);
    }

    protected void bindExpert(BaseViewHolder helper, ExpertListBean.DataBean data){
        // The number shown is the holder's adapter position plus one, so the first row shows "1"
        // and the fifth shows "5"; it follows list position, not a rank field in the data.
        helper.setText(R.id.tv_num, (helper.getAdapterPosition()+1)+"")
                .setText(R.id.tv_nick_name, data.getNickname())
                .setText(R.id.tv_longest_guessing, "近10中"+data.getAlready_guessing())
                .addOnClickListener(R.id.tv_follow);
        ImageView logo=helper.getView(R.id.iv_logo);
        TextView tv_follow=helper.getView(R.id.tv_follow);
        // wait_bg is passed as the placeholder resource for the logo load.
        ImageLoader.loadTrophyImageResized(mContext,data.getLogo(),R.mipmap.wait_bg,logo);
        // Every branch sets background, text and text colour because holders are recycled, and a
        // row that last showed another state would otherwise keep that look. States 0 and 2 get a
        // red fill with white text; states 1 and 3 get a white fill, 1 as the third argument
        // instead of 0, and red text. Any other value, for example 7, falls to default, which
        // looks the same as state 0.
        switch (data.getIs_follow()){
            case 0:
                //未关注
                DrawableUtils.setRoundedBackground(
                        CommonUtils.getColor(mContext, R.color.red),
                        mContext.getResources().getDimension(R.dimen.dp_30),
                        0,
                        CommonUtils.getColor(mContext, R.color.red),
                        tv_follow);
                tv_follow.setText("加关注");
                tv_follow.setTextColor(CommonUtils.getColor(mContext, R.color.white));
                break;
            case 1:
                //已关注
                DrawableUtils.setRoundedBackground(
                        CommonUtils.getColor(mContext, R.color.white),
                        mContext.getResources().getDimension(R.dimen.dp_30),
                        1,
                        CommonUtils.getColor(mContext, R.color.red),
                        tv_follow);
                tv_follow.setText("已关注");
                tv_follow.setTextColor(CommonUtils.getColor(mContext, R.color.red));
                break;
            case 2:
                //关注中
                DrawableUtils.setRoundedBackground(
                        CommonUtils.getColor(mContext, R.color.red),
                        mContext.getResources().getDimension(R.dimen.dp_30),
                        0,
                        CommonUtils.getColor(mContext, R.color.red),
                        tv_follow);
                tv_follow.setText("关注中");
                tv_follow.setTextColor(CommonUtils.getColor(mContext, R.color.white));
                break;
            case 3:
                //取消中
                DrawableUtils.setRoundedBackground(
                        CommonUtils.getColor(mContext, R.color.white),
                        mContext.getResources().getDimension(R.dimen.dp_30),
                        1,
                        CommonUtils.getColor(mContext, R.color.red),
                        tv_follow);
                tv_follow.setText("取消中");
                tv_follow.setTextColor(CommonUtils.getColor(mContext, R.color.red));
                break;
            default:
                DrawableUtils.setRoundedBackground(
                        CommonUtils.getColor(mContext, R.color.red),
                        mContext.getResources().getDimension(R.dimen.dp_30),
                        0,
                        CommonUtils.getColor(mContext, R.color.red),
                        tv_follow);
                tv_follow.setText("加关注");
                tv_follow.setTextColor(CommonUtils.getColor(mContext, R.color.white));
                break;
        }

    }
}
