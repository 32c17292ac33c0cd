/*
 * Shows how one match's odds of a given kind changed, company by company. The kinds are asia, eu
 * and bs, and the match, kind and starting company come from the Intent. loadData asks
 * MatchOddsApi for the per-company index list. showMatchIndex fills the left list, checks the row
 * whose company matches companyId, shows that row's initial odds and requests its live odds.
 * showLiveOdds then replaces the right-hand rows. Tapping another company repeats the same steps
 * for that row. indexList and liveOddsList are the lists the two adapters were built with, so they
 * are only changed in place.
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
import com.example.cp89.sport11.callback.LiveOddsListContract;
import com.example.cp89.sport11.adapter.IndexTitleAdapter;
import com.example.cp89.sport11.adapter.RatioChangeAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.presenter.MatchOddsApi;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class RatioChangeActivity extends BaseActivity implements LiveOddsListContract.Callback {
    /**
     * initViews treats any type that is neither ASIA_TYPE nor EU_TYPE as the over/under (bs) kind.
     */
    public static String ASIA_TYPE = "asia";
    public static String EU_TYPE = "eu";
    public static String BS_TYPE = "bs";

    private static String TYPE_KEY = "type";
    private static String MATCH_ID_KEY = "match_id";
    private static String COMPANY_ID_KEY = "company_id";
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
    private Unbinder unbinder;
    private Context context;
    private IndexTitleAdapter titleAdapter;
    private RatioChangeAdapter contentAdapter;
    private String type;
    private String matchId;
    private String companyId;
    private MatchOddsApi matchOddsApi;

    /**
     * selectedIndex is the position in indexList of the checked row. It starts at 0, so if no
     * company matches, the first row's initial odds are shown.
     */
    private int selectedIndex = 0;
    private ArrayList<MatchDetailIndexBean.LiveOddsBean> liveOddsList = new ArrayList<>();
    private ArrayList<MatchDetailIndexBean> indexList = new ArrayList<>();


    @Override
    public Activity getHostActivity() {
        return getBaseActivity();
    }

    public static void start(Context context, String type, String matchId, String companyId) {
        Intent intent = new Intent(context, RatioChangeActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(MATCH_ID_KEY, matchId);
        intent.putExtra(COMPANY_ID_KEY, companyId);
        context.startActivity(intent);
    }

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
        type = getIntent().getStringExtra(TYPE_KEY);
        matchId = getIntent().getStringExtra(MATCH_ID_KEY);
        companyId = getIntent().getStringExtra(COMPANY_ID_KEY);
        // The asia kind only sets the title and keeps the header texts from the layout. eu and bs
        // overwrite the first three header labels.
        if (ASIA_TYPE.equals(type)) {
            barNormal.setTitleText("亚盘指数变化");
        } else if (EU_TYPE.equals(type)) {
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
        contentAdapter = new RatioChangeAdapter(liveOddsList);
        titleAdapter = new IndexTitleAdapter(indexList);
        recyclerViewTitle.setAdapter(titleAdapter);
        recyclerViewContent.setAdapter(contentAdapter);
        // The old row is unchecked before selectedIndex moves, so the old index is still valid
        // here. For example, with row 0 selected, tapping row 2 unchecks 0, checks 2, shows row
        // 2's initial odds, sets selectedIndex to 2 and companyId to row 2's company, then
        // requests that company's live odds.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                indexList.get(selectedIndex).setCheck(false);
                indexList.get(position).setCheck(true);
                titleAdapter.notifyDataSetChanged();
                contentAdapter.setLiveOdds(indexList.get(position).getInitial_odds());
                selectedIndex = position;
                companyId = indexList.get(position).getCompany_id();
                matchOddsApi.loadCompanyOdds(matchId,type,companyId);
            }
        });
    }

    private void loadData() {
        // matchOddsApi is created after initViews installed the click listener that uses it. That
        // is fine because the listener can only fire once rows exist, which happens after this
        // request returns.
        matchOddsApi = new MatchOddsApi(this);
        matchOddsApi.loadMatchOdds(matchId,type);
    }

    @Override
    public void showMatchIndex(List<MatchDetailIndexBean> indexBeanList) {
        // Rows are appended without clearing indexList, so each call adds its rows after any
        // already present. If several rows match companyId, the last one becomes selectedIndex.
        for (int i = 0; i < indexBeanList.size(); i++) {
            MatchDetailIndexBean indexBean = indexBeanList.get(i);
            if (companyId.equals(indexBean.getCompany_id())) {
                selectedIndex = i;
                indexBean.setCheck(true);
            }
            indexList.add(indexBean);
        }
        titleAdapter.notifyDataSetChanged();
        // indexBeanList.get(selectedIndex) is the same object just appended to indexList.
        contentAdapter.setLiveOdds(indexBeanList.get(selectedIndex).getInitial_odds());
        matchOddsApi.loadCompanyOdds(matchId,type,companyId);
    }

    @Override
    public void showLiveOdds(List<MatchDetailIndexBean.LiveOddsBean> liveOddsBeen) {
        // Replaces the rows of liveOddsList, the list given to contentAdapter in initViews().
        liveOddsList.clear();
        liveOddsList.addAll(liveOddsBeen);
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
