/*
 * Shows an expandable list of match groups, each with child entries, using the two item types
 * registered in the constructor. Type 1 rows are AllMatchBean groups and type 2 rows are
 * AllMatchBean.ChildBean entries, so every item in the list must implement MultiItemEntity.
 * Tapping a group leaves at most that group open by collapsing the others before it toggles its
 * own state. Tapping a child creates a ChildSelectDialog, and the dialog's selection callback
 * starts RankDtActivity with MATCH_FLAG and the chosen child's id.
 */
package com.example.cp89.sport11.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.views.dialog.ChildSelectDialog;

import java.util.List;

public class AllMatchAdapter extends BaseMultiItemQuickAdapter {

    public AllMatchAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_all_match_group);
        addItemType(2, R.layout.item_all_match_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every list item implements MultiItemEntity, and a ClassCastException is
        // thrown here otherwise.
        bindEntry(holder, (MultiItemEntity) item);
    }

    protected void bindEntry(final BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                final AllMatchBean groupBean = (AllMatchBean) item;
                holder.setText(R.id.tv_name, groupBean.getName());

                ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
                ImageLoader.loadImage(mContext, groupBean.getLogo(), R.mipmap.wait_bg, ivLogo);

                // Both branches set the arrow because recycled rows keep the icon from their last
                // bind. Expanded shows icon_list_packup and collapsed shows icon_list_openup.
                if (groupBean.isExpanded())
                    holder.setImageResource(R.id.iv_arrow, R.mipmap.icon_list_packup);
                    else holder.setImageResource(R.id.iv_arrow, R.mipmap.icon_list_openup);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // collapse every other group before toggling this one
                        int pos = holder.getAdapterPosition();
                        for(int i=1;i<=mData.size();i++)
                        {
                            if(pos != i)
                                collapse(i);
                        }
                        // The position is read again after the collapses, because removing
                        // children above this group can move its adapter position.
                        int position = holder.getAdapterPosition();
                        if (groupBean.isExpanded()) {
                            collapse(position);

                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case 2:
                final AllMatchBean.ChildBean bean = (AllMatchBean.ChildBean) item;
                holder.setText(R.id.tv_child_name, bean.getName());

                holder.getAdapterPosition();

                ImageView ivChildLogo = (ImageView) holder.getView(R.id.iv_child_logo);
                ImageLoader.loadImage(mContext, bean.getLogo(), R.mipmap.wait_bg, ivChildLogo);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ChildSelectDialog(mContext, bean, new ChildSelectDialog.ChildSelectCallback() {
                            @Override
                            public void onSelect(AllMatchBean.ChildBean childBean) {
                                // The child id is turned into a String by concatenating it with an
                                // empty string before it is passed as the activity argument.
                                RankDtActivity.start(mContext,RankDtActivity.MATCH_FLAG,""+childBean.getId());
                            }
                        });
                    }
                });
                break;
            // Any other item type is bound with nothing.
            default:
                break;
        }
    }
}
