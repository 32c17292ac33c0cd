/*
 * Lists regions in the item_global_dialog layout. convert hands each RegionBean to bindRegion,
 * which writes only its name into tv_name.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.FBFifaManListBean;

import java.util.List;

public class GlobalAdapter extends BaseQuickAdapter<FBFifaManListBean.RegionBean,BaseViewHolder> {


    public GlobalAdapter(@Nullable List<FBFifaManListBean.RegionBean> data) {
        super(R.layout.item_global_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FBFifaManListBean.RegionBean item) {
        bindRegion(helper,item);
    }

    protected void bindRegion(BaseViewHolder holder, FBFifaManListBean.RegionBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
    }
}
