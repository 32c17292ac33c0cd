/*
 * Shows a grid or list of comment images, where each item is an image URL string.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class DiscussAreaImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiscussAreaImgAdapter(List<String> data) {
        super(R.layout.item_discuss_area_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder holder, String item) {
        ImageView ivCoverImage = (ImageView) holder.getView(R.id.iv_cover_image);
        // The beijing mipmap is passed to loadImageWithError along with the URL.
        ImageLoader.loadImageWithError(mContext, item, R.mipmap.beijing, ivCoverImage);
    }
}
