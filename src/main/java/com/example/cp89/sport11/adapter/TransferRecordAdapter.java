package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.AllMatchBean;

import java.util.List;

/**
 * Rows inflate item_transfer_record. Every item must be an AllMatchBean.ChildBean, or the cast
 * throws.
 */
public class TransferRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertRecord(helper, (AllMatchBean.ChildBean) item);
    }

    public TransferRecordAdapter(@Nullable List data) {
        super(R.layout.item_transfer_record, data);
    }


    protected void convertRecord(BaseViewHolder helper, final AllMatchBean.ChildBean item) {
    }

}
