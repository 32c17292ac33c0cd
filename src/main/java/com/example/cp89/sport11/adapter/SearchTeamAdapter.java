/*
 * Shows team search results, one per QueryCompTeamPlayerBean.TeamsBean, as a name and logo. It
 * reuses the item_search_match layout, so its views share the tv_name and iv_logo ids used for
 * leagues.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.QueryCompTeamPlayerBean;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.List;

/**
 * 搜索球队
 */
public class SearchTeamAdapter extends BaseQuickAdapter<QueryCompTeamPlayerBean.TeamsBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, QueryCompTeamPlayerBean.TeamsBean item) {
        convertTeam(helper, item);
    }

    public SearchTeamAdapter(@Nullable List data) {
        super(R.layout.item_search_match, data);
    }

    protected void convertTeam(BaseViewHolder helper, final QueryCompTeamPlayerBean.TeamsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // The logo value is passed through as the complete image path, and wait_bg fills the view
        // until the image arrives.
        ImageLoader.loadTrophyImageResized(mContext, item.getLogo(), R.mipmap.wait_bg, ivLogo);
    }


}
