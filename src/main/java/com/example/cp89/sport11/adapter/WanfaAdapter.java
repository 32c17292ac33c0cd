/*
 * Shows WanfaBean rules as a name with a check box in item_wanfa. The box reflects each bean's
 * select flag, so selection is stored in the beans and shown again on each bind.
 */
package com.example.cp89.sport11.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.WanfaBean;

import java.util.List;

public class WanfaAdapter extends BaseQuickAdapter {
    private int selectedIndex = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertRule(helper, (WanfaBean) item);
    }

    public WanfaAdapter(List datas) {
        super(R.layout.item_wanfa, datas);

    }

    protected void convertRule(BaseViewHolder helper, final WanfaBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.event_name);
        title.setText(item.getName());
        // Disabling clicks on the box leaves the tap to the row, and the checked state is always
        // taken from isSelect().
        checkBox.setClickable(false);
        checkBox.setChecked(item.isSelect());
    }


}
