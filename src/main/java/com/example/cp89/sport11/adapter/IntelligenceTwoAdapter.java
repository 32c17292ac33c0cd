/*
 * Shows a list of plain strings, one per item_intelligence_two row, by setting each string as the
 * text of the content view; convert simply delegates to bindText.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;

import java.util.List;

public class IntelligenceTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntelligenceTwoAdapter(@Nullable List<String> data) {
        super(R.layout.item_intelligence_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper, item);
    }

    protected void bindText(BaseViewHolder helper, String s) {
        TextView textView = helper.getView(R.id.content);
        textView.setText(s);
    }
}
