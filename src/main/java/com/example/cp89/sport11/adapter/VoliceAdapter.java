/*
 * Shows a list of IndexBean options, each a title with a check box in item_volice. The box only
 * mirrors the bean's check flag, so changing a choice means updating the bean and refreshing the
 * row.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.IndexBean;

import java.util.List;

public class VoliceAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertOption(helper, (IndexBean) item);
    }

    public VoliceAdapter(@Nullable List data) {
        super(R.layout.item_volice, data);
    }


    protected void convertOption(BaseViewHolder helper, final IndexBean item) {
        TextView title = helper.getView(R.id.tv_name);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // With the box not clickable, touches go to the row rather than toggling the box, so its
        // state comes only from isCheck().
        checkBox.setClickable(false);

        title.setText(item.getTitle());
        checkBox.setChecked(item.isCheck());

    }


}
