/*
 * Shows league search results, one per QueryCompTeamPlayerBean.MatcheventsBean, as a name next to
 * a logo in item_search_match. convert hands each item to convertMatch.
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
 * 搜索联赛
 */
public class SearchMatchAdapter extends BaseQuickAdapter<QueryCompTeamPlayerBean.MatcheventsBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, QueryCompTeamPlayerBean.MatcheventsBean item) {
        convertMatch(helper, item);
    }

    public SearchMatchAdapter(@Nullable List data) {
        super(R.layout.item_search_match, data);
    }


    protected void convertMatch(BaseViewHolder helper, final QueryCompTeamPlayerBean.MatcheventsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // The logo value is used as the full image path with no prefix added, and wait_bg is shown
        // until it loads.
        ImageLoader.loadTrophyImageResized(mContext, item.getLogo(), R.mipmap.wait_bg, ivLogo);
    }


}
