/*
 * Backs a trophy list that uses the item_win_trophy layout. convert casts each raw item to
 * AllMatchBean.ChildBean before calling convertTrophy, so the list must contain only that type.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.AllMatchBean;

import java.util.List;

public class WinTrophyAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertTrophy(helper, (AllMatchBean.ChildBean) item);
    }

    public WinTrophyAdapter(@Nullable List data) {
        super(R.layout.item_win_trophy, data);
    }


    protected void convertTrophy(BaseViewHolder helper, final AllMatchBean.ChildBean item) {
    }

}
