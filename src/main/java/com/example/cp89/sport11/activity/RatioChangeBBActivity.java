/*
 * Shows how the odds of one match changed for a chosen bookmaker company, in asia, eu or
 * over/under form. start packs the type, match id and company id into the intent. onCreate binds
 * the views, reads those values back, sets the column titles and asks OddsApi for the list of
 * companies. showMatchIndex fills the title list, checks the launch company and requests its
 * detailed odds, which showLiveOdds writes into the content list. Tapping another company repeats
 * that request for it.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.IndexTitleAdapter;
import com.example.cp89.sport11.adapter.RatioChangeAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.callback.LiveOddsContract;
import com.example.cp89.sport11.presenter.OddsApi;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

//赔率指数变化
public class RatioChangeBBActivity extends BaseActivity implements LiveOddsContract.Callback {
    /**
     * Type values passed to start(). Any value other than TYPE_ASIA or TYPE_EU, null included,
     * gets the over/under titles in initViews.
     */
    public static String TYPE_ASIA = "asia";
    public static String TYPE_EU = "eu";
    public static String TYPE_BS = "bs";//大小球
    /**
     * Intent extra keys shared by start and initViews; a missing extra is read back as null.
     */
    private static String EXTRA_TYPE = "type";
    private static String EXTRA_MATCH_ID = "match_id";
    private static String EXTRA_COMPANY_ID = "company_id";
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    /**
     * Copied from the intent in initViews. Later, companyId is replaced by the company of each
     * tapped title row, while type and matchId stay fixed.
     */
    private String type;
    private String matchId;
    private String companyId;
    /**
     * Position in indexList of the checked company row; it stays 0 when no company matches the
     * launch companyId.
     */
    private int selectedIndex = 0;
    private Context context;
    private IndexTitleAdapter titleAdapter;
    private RatioChangeAdapter contentAdapter;
    private Unbinder unbinder;
    private ArrayList<MatchDetailIndexBean.LiveOddsBean> liveOddsList = new
            ArrayList<>();
    private ArrayList<MatchDetailIndexBean> indexList = new
            ArrayList<>();
    private OddsApi presenter;

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Pass TYPE_ASIA, TYPE_EU or TYPE_BS as type, since initViews and every OddsApi request use it
     * as given.
     */
    public static void start(Context context, String type, String matchId, String companyId) {
        Intent intent = new Intent(context, RatioChangeBBActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        context.startActivity(intent);
    }

    /**
     * Binding must come before initViews, which writes to the bound title views. initViews must
     * come before loadData, which needs matchId and type and whose callbacks use the
     * adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratio_change);
        unbinder = ButterKnife.bind(this);
        context = this;
        initViews();
        loadData();
    }

    private void initViews() {
        type = getIntent().getStringExtra(EXTRA_TYPE);
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        if (TYPE_ASIA.equals(type)) {
            barNormal.setTitleText("亚盘指数变化");
        } else if (TYPE_EU.equals(type)) {
            barNormal.setTitleText("欧赔指数变化");
            tvTitle1.setText("主赔");
            tvTitle2.setText("平局");
            tvTitle3.setText("客赔");
        } else {
            barNormal.setTitleText("大小球指数变化");
            tvTitle1.setText("大球");
            tvTitle2.setText("大小球数");
            tvTitle3.setText("小球");
        }
        recyclerViewTitle.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTitle.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewContent.setItemAnimator(new DefaultItemAnimator());
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(context));
        // Both adapters are built on this activity's own lists, so the callbacks only fill those
        // lists and notify.
        contentAdapter = new RatioChangeAdapter(liveOddsList);
        titleAdapter = new IndexTitleAdapter(indexList);
        recyclerViewTitle.setAdapter(titleAdapter);
        recyclerViewContent.setAdapter(contentAdapter);
        // Example: with row 0 checked, tapping row 2 unchecks row 0 and checks row 2. It passes
        // row 2's initial odds to the content adapter, sets selectedIndex to 2 and companyId to
        // row 2's company, then asks for that company's detailed odds. Tapping the checked row
        // unchecks and rechecks it, then reloads its odds.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                indexList.get(selectedIndex).setCheck(false);
                indexList.get(position).setCheck(true);
                titleAdapter.notifyDataSetChanged();
                contentAdapter.setLiveOdds(indexList.get(position).getInitial_odds());
                selectedIndex = position;
                companyId = indexList.get(position).getCompany_id();
                presenter.getOddsDetail(matchId, type, companyId);
            }
        });
    }

    private void loadData() {
        // This activity is the callback; the click handler and showMatchIndex both call this
        // presenter, so it must exist before either runs.
        presenter = new OddsApi(this);
        presenter.getOddsStats(matchId, type);
    }

    @Override
    public void showMatchIndex(List<MatchDetailIndexBean> result) {
        // If several results share the launch company id, the last one sets selectedIndex. If none
        // does, no row is checked and selectedIndex keeps its value.
        for (int i = 0; i < result.size(); i++) {
            MatchDetailIndexBean bean = result.get(i);
            if (companyId.equals(bean.getCompany_id())) {
                selectedIndex = i;
                bean.setCheck(true);
            }
            indexList.add(bean);
        }
        titleAdapter.notifyDataSetChanged();
        // The chosen company's initial odds go to the content adapter first; getOddsDetail then
        // requests that company's detailed odds.
        contentAdapter.setLiveOdds(result.get(selectedIndex).getInitial_odds());
        presenter.getOddsDetail(matchId, type, companyId);
    }

    @Override
    public void showLiveOdds(List<MatchDetailIndexBean.LiveOddsBean> list) {
        // Clearing and refilling, rather than reassigning, keeps the list object the content
        // adapter was built on.
        liveOddsList.clear();
        liveOddsList.addAll(list);
        contentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        // Only ib_back is bound to this handler, so any click here ends the activity.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
