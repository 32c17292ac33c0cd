/*
 * Lists match intelligence entries as plain text rows in item_intelligence. A highlighted flag
 * fixed at construction picks the row style for every item.
 */
package com.example.cp89.sport11.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;

import java.util.List;

public class IntelligenceAdapter extends BaseQuickAdapter<MatchDetailIntelligenceBean.NeutralBean, BaseViewHolder> {

    /**
     * When true, rows lose their divider line and take the bg_main background. When false, which
     * the one-argument constructor leaves as the default, rows show the line on white.
     */
    private boolean highlighted = false;

    public IntelligenceAdapter(@Nullable List<MatchDetailIntelligenceBean.NeutralBean> data) {
        super(R.layout.item_intelligence, data);
    }

    public IntelligenceAdapter(@Nullable List<MatchDetailIntelligenceBean.NeutralBean> data, boolean highlighted) {
        super(R.layout.item_intelligence, data);
        this.highlighted = highlighted;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailIntelligenceBean.NeutralBean item) {
        bindIntelligence(helper, item);
    }

    protected void bindIntelligence(BaseViewHolder helper, MatchDetailIntelligenceBean.NeutralBean neutralBean) {
        TextView textView = helper.getView(R.id.tv_name);
        View line = helper.getView(R.id.line);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_item);
        textView.setText(neutralBean.getContent());
        // Both the line visibility and the background are set on every bind, so each row ends up
        // in one of the two styles whatever its layout defaults are.
        line.setVisibility(highlighted ? View.GONE : View.VISIBLE);
        Resources resources = mContext.getResources();
        relativeLayout.setBackgroundColor(highlighted ? resources.getColor(R.color.bg_main) : resources.getColor(R.color.white));
    }
}
