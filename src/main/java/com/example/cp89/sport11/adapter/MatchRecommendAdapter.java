/*
 * Binds the title name and value of each recommend-play option into a list row, then styles the
 * value label. The style field picks which row position is drawn as a plain white label. Every
 * other row is drawn highlighted or gray by its select flag, through applySelectStyle.
 */
package com.example.cp89.sport11.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.RecommendPlayBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;

import java.util.List;

/**
 * Match recommend option adapter
 */
public class MatchRecommendAdapter extends BaseQuickAdapter<RecommendPlayBean.ChildrenBean, BaseViewHolder> {
    /**
     * Read on every bind, so a value set through setStyle shows only in rows bound after it is
     * set. Style 1 makes position 0 plain, styles 2 and 3 make position 1 plain, and any other
     * value turns every row gray whatever its select flag.
     */
    private int style = 1;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public MatchRecommendAdapter(List<RecommendPlayBean.ChildrenBean> datas) {
        super(R.layout.item_match_recommend, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPlayBean.ChildrenBean item) {
        bindChildren(helper, item);
    }

    /**
     * Both texts are set first. Every branch of the style switch then sets both the background and
     * the text colour of the value view, so a recycled row never keeps the look of the item it
     * showed before. Example: with style 2, the row at adapter position 1 is white, while
     * positions 0 and 2 follow their own select flags.
     */
    protected void bindChildren(final BaseViewHolder helper, final RecommendPlayBean.ChildrenBean item) {
        helper.setText(R.id.tv_title_name, item.getTitle_name())
                .setText(R.id.tv_title_value, item.getTitle_value());
        TextView tvValue = helper.getView(R.id.tv_title_value);
        switch (style) {
            case 1:// the first option is shown as a plain white label
                if (helper.getAdapterPosition() == 0) {
                    DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.white),
                            mContext.getResources().getDimension(R.dimen.dp_5), 0,
                            CommonUtils.getColor(mContext, R.color.white), tvValue);
                    tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
                } else {
                    applySelectStyle(item, tvValue);
                }
                break;
            case 2:
            case 3:// the second option is shown as a plain white label
                if (helper.getAdapterPosition() == 1) {
                    DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.white),
                            mContext.getResources().getDimension(R.dimen.dp_5), 0,
                            CommonUtils.getColor(mContext, R.color.white), tvValue);
                    tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
                } else {
                    applySelectStyle(item, tvValue);
                }
                break;
            default:
                DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                        mContext.getResources().getDimension(R.dimen.dp_5), 0,
                        CommonUtils.getColor(mContext, R.color.tv_common_gray), tvValue);
                tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
                break;
        }
    }

    /**
     * A selected item gets the rs2 image as its background with white text, and an unselected one
     * gets a gray rounded box with normal text. Both branches set both properties, which recycling
     * relies on.
     */
    private void applySelectStyle(RecommendPlayBean.ChildrenBean item, TextView tvValue) {
        if (item.isSelect()) {
            tvValue.setBackground(mContext.getResources().getDrawable(R.mipmap.rs2));
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.white));
        } else {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(mContext, R.color.tv_common_gray),
                    mContext.getResources().getDimension(R.dimen.dp_5), 0,
                    CommonUtils.getColor(mContext, R.color.tv_common_gray), tvValue);
            tvValue.setTextColor(CommonUtils.getColor(mContext, R.color.tv_normal));
        }
    }
}
