/*
 * Lists feedback categories as selectable chips, switching each chip between a selected look and
 * an unselected look based on the bean's isSelect flag.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.FaceBackTypeBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;

import java.util.List;

public class FaceBackTypeAdapter extends BaseQuickAdapter<FaceBackTypeBean, BaseViewHolder> {

    public FaceBackTypeAdapter(@Nullable List<FaceBackTypeBean> data) {
        super(R.layout.item_faceback_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceBackTypeBean item) {
        bindType(helper, item);
    }

    protected void bindType(BaseViewHolder holder, FaceBackTypeBean bean) {
        TextView tvType = (TextView) holder.getView(R.id.tv_name);
        tvType.setText(bean.getText());

        // Both branches replace the background and the text colour, because a recycled chip would
        // otherwise keep the look of the category it showed before. A selected chip uses the rs2
        // mipmap as its background and white text.
        if (bean.isSelect()) {
            tvType.setBackground(mContext.getResources().getDrawable(R.mipmap.rs2));
            tvType.setTextColor(CommonUtils.getColor(mContext, R.color.white));
        } else {
            // The unselected background is built by DrawableUtils.setRoundedBackground from
            // tv_common_gray, which is passed twice, together with the dp_5 dimension and 0.
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                    mContext.getResources().getDimension(R.dimen.dp_5),
                    0,
                    CommonUtils.getColor(mContext, R.color.tv_common_gray), tvType);
            tvType.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));

        }
    }
}
