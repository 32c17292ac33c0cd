/*
 * Fills item_jifen_task rows for a list of scoring tasks. For each row, convert casts the item to
 * ScoreTaskBean and bindTaskItem sets the text. It also derives the checkbox and progress bar from
 * the status code, shows a phone-binding shortcut for one task id, and picks an icon by task id.
 * Rows are recycled, so visibility and progress are set in both branches of each test; this stops
 * a reused row from keeping an earlier task's state.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BindPhoneActivity;
import com.example.cp89.sport11.bean.ScoreTaskBean;

import java.util.List;

public class JifenTaskAdapter extends BaseQuickAdapter {


    public JifenTaskAdapter(@Nullable List data) {
        super(R.layout.item_jifen_task, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindTaskItem(holder, (ScoreTaskBean) item);
    }

    protected void bindTaskItem(BaseViewHolder holder, ScoreTaskBean bean) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvVerifyPhone = (TextView) holder.getView(R.id.to_finish_phone);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        ProgressBar progress = (ProgressBar) holder.getView(R.id.progress);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox_reg);
        tvName.setText(bean.getName());
        tvStatus.setText(bean.getTodayTask());
        tvScore.setText(bean.getScore());
        // Status 0 checks the box and status 1 leaves it clear; any other value also leaves it
        // unchecked.
        checkbox.setChecked(bean.getStatus()==0?true:false);
        // Progress is all or nothing: status 1 gives 0, and every other status, e.g. 0, fills the
        // bar to 100.
        if (bean.getStatus()==1){//0-已完成 1-未完成
            progress.setProgress(0);
        }else {
            progress.setProgress(100);
        }
        // The shortcut appears only for task id 2 while it is still at status 1; id 2 with status
        // 0 hides it.
        if (bean.getId()==2&&bean.getStatus()==1){
            tvVerifyPhone.setVisibility(View.VISIBLE);
        }else {
            tvVerifyPhone.setVisibility(View.GONE);
        }
        tvVerifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BindPhoneActivity with a fixed placeholder string as its argument.
                BindPhoneActivity.start(mContext,"暂未设置");
            }
        });
        // Ids 2 and 13 share an icon, as do 1 and 12, and 7 and 11. An id outside the listed cases
        // sets no drawable, so a recycled row keeps whatever icon it showed before.
        switch (bean.getId()) {
            case 3:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_sign));
                break;
            case 5:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_post));
                break;
            case 4:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_share));
                break;
            case 2:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_phone));
                break;
            case 13:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_phone));
                break;
            case 1:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_reg));
                break;
            case 12:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_reg));
                break;
            case 6:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_reply));
                break;
            case 7:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_speak));
                break;
            case 11:
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.inte_speak));
                break;
        }
    }
}
