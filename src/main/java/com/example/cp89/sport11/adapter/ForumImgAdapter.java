/*
 * Binds each image URL string into an item_forum_img cell; ForumAdapter uses it for each post's
 * cover-image grid.
 */
package com.example.cp89.sport11.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

public class ForumImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ForumImgAdapter(List<String> dataList) {
        super(R.layout.item_forum_img, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }

    protected void bindImage(BaseViewHolder holder, String url){
        ImageView img = holder.getView(R.id.iv_cover_image);
        // R.color.weak_color_light is passed as the error resource for the URL load.
        ImageLoader.loadImageWithError(mContext,url,R.color.weak_color_light,img);
    }
}
