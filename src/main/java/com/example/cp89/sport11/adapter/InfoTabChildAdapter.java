/*
 * Binds the image URLs of a type 3–4 news row into the nested grid, one item_info_tab_child cell
 * per URL, and sizes each cell by how many images the row has.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class InfoTabChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InfoTabChildAdapter(List<String> data) {
        super(R.layout.item_info_tab_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindChildImage(helper, item);
    }

    protected void bindChildImage(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // mData is this row's whole URL list: a lone image gets a 450-pixel-tall cell, and two or
        // more images get 210 pixels each. The cast requires the image's parent in the layout to
        // be a RelativeLayout.
        if (mData.size() == 1) {
            params.height = 450;
        } else {
            params.height = 210;
        }
        imageView.setLayoutParams(params);
        ImageLoader.loadImageWithPlaceholder(mContext, item, imageView);
    }
}
