/*
 * Binds bookmaker-name tabs in item_index_title. A checked tab shows red text on white with its
 * indicator line visible. An unchecked tab shows black text on bg_main, and its line is GONE.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;

import java.util.List;

public class IndexTitleAdapter extends BaseQuickAdapter<MatchDetailIndexBean,BaseViewHolder> {
    public IndexTitleAdapter(@Nullable List<MatchDetailIndexBean> data) {
        super(R.layout.item_index_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailIndexBean item) {
        bindTitle(helper,item);
    }

    protected void bindTitle(BaseViewHolder holder, MatchDetailIndexBean bean){
        TextView tvTitle = holder.getView(R.id.tv_title);
        View view = holder.getView(R.id.line);
        tvTitle.setText(bean.getCompany_name());

        tvTitle.setTextColor(mContext.getResources().getColor(bean.isCheck()?R.color.red_main:R.color.black));
        tvTitle.setBackgroundColor(mContext.getResources().getColor(bean.isCheck()?R.color.white:R.color.bg_main));

        // GONE removes the line's space, unlike INVISIBLE, so checked and unchecked tabs can
        // differ in height.
        view.setVisibility(bean.isCheck()?View.VISIBLE:View.GONE);
    }
}
