/*
 * Shows each result string in a round badge coloured by its exact text. One literal gets a red
 * oval, another a green oval, and any other string a gray oval.
 */
package com.example.cp89.sport11.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;

import java.util.List;

public class MatchResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MatchResultAdapter(List<String> datas) {
        super(R.layout.item_match_result, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindResult(helper, item);
    }


    protected void bindResult(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_result, item);
        TextView tvResult = helper.getView(R.id.tv_result);
        // A switch on a String throws NullPointerException for a null item, so every list entry
        // must be non-null.
        switch (item) {
            case "胜":
                tvResult.setBackgroundResource(R.drawable.shape_oval_red);
                break;
            case "负":
                tvResult.setBackgroundResource(R.drawable.shape_oval_green);
                break;
            default:
                tvResult.setBackgroundResource(R.drawable.shape_oval_gray);
                break;
        }
    }
}
