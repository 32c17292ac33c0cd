/*
 * Lists AllMatchBean.ChildBean entries as a name and a player logo in item_transfer_record.
 * convert casts each raw item before convertRecord binds it, so the list must hold only that type.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class TransferRecordAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertRecord(helper, (AllMatchBean.ChildBean) item);
    }

    public TransferRecordAdapter(@Nullable List data) {
        super(R.layout.item_transfer_record, data);
    }


    protected void convertRecord(BaseViewHolder helper, final AllMatchBean.ChildBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The player logo prefix is read from the system config on each bind and joined to the
        // bean's relative logo path, with wait_bg as the placeholder.
        ImageLoader.loadImage(mContext, CommonUtils.getSysConfig(mContext).getPlayer_logo_prefix() + item.getLogo(),
                R.mipmap.wait_bg, (ImageView) helper.getView(R.id.iv_logo));
    }

}
