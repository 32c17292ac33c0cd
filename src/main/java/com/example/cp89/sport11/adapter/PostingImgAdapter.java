/*
 * Shows the images picked for a post as tiles, each with a delete button whose taps go to the
 * adapter's child-click listener. convert passes each path string straight to bindImage.
 */
package com.example.cp89.sport11.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class PostingImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PostingImgAdapter(List data) {
        super(R.layout.item_posting_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String data=item;
        bindImage(helper,data);
    }

    protected void bindImage(BaseViewHolder helper, String data) {
        // The delete icon is visible only for a non-empty path; an empty or null entry hides it,
        // and its tile gets icon_add_pic as the placeholder.
        helper.setGone(R.id.iv_del,!TextUtils.isEmpty(data))
                .addOnClickListener(R.id.iv_del);
        ImageView image=helper.getView(R.id.iv_cover_image);
        ImageView iv_del=helper.getView(R.id.iv_del);
        ImageLoader.loadImage(mContext, data, R.mipmap.icon_add_pic, image);
    }
}
