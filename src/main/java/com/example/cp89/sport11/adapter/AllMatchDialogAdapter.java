/*
 * Binds each AllMatchBean.ChildBean to one row of item_all_match_dialog, showing its name and
 * logo. The rows are bound in the same way as the child rows of AllMatchAdapter, but nothing here
 * reacts to clicks.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class AllMatchDialogAdapter extends BaseQuickAdapter<AllMatchBean.ChildBean, BaseViewHolder> {

    public AllMatchDialogAdapter(@Nullable List<AllMatchBean.ChildBean> data) {
        super(R.layout.item_all_match_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllMatchBean.ChildBean item) {
        bindChild(holder, item);
    }

    protected void bindChild(BaseViewHolder holder, AllMatchBean.ChildBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
        // The wait_bg mipmap is passed to ImageLoader with the logo URL.
        ImageLoader.loadImage(mContext, bean.getLogo(), R.mipmap.wait_bg, iv_logo);
    }
}
