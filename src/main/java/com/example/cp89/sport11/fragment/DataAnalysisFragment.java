/*
 * Shows a football match analysis page with league standings, goal distribution, injuries,
 * head-to-head and recent-form lists with summary notes, plus a home/away fan vote. onCreateView
 * reads the match id, both team logo URLs and the event name from the arguments, starts the
 * upgrade-config request, sets up the lists and creates the presenter, which fetches the vote
 * detail. When the upgrade request completes, the analysis is requested and drawn by
 * showMatchAnalysis, or replaced by an upgrade notice if an "analysis" entry came back. Each
 * history section keeps an unfiltered all* copy beside the displayed list, and the same-home and
 * same-event toggles rebuild the displayed list from that copy. Presenter messages after a vote or
 * cancel trigger a reload of the vote detail.
 */
package com.example.cp89.sport11.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.IntelligenceWebAdapter;
import com.example.cp89.sport11.adapter.MatchHistoryAdapter;
import com.example.cp89.sport11.adapter.ShangAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBean;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.bean.VoteDetailBean;
import com.example.cp89.sport11.callback.MatchAnalysisContract;
import com.example.cp89.sport11.presenter.FootballMatchApi;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：赛事分析
 */

public class DataAnalysisFragment extends BaseFragment implements MatchAnalysisContract.Callback {
    /**
     * Argument keys written by newInstance and read back under the same names in onCreateView.
     */
    private static String ARG_ID = "id";
    private static String ARG_HOME_URL = "home_url";
    private static String ARG_AWAY_URL = "away_url";
    private static String ARG_EVENT_NAME = "event_name";
    /**
     * Cached in onCreateView. It is the context for image loading, layout managers, login intents
     * and the share dialog.
     */
    private FragmentActivity activity;
    /**
     * Read from the arguments. It is sent with the upgrade request and with every presenter call.
     */
    private String matchId;
    /**
     * Hidden by showVoteDetail and by the upgrade-notice branch of showMatchAnalysis.
     */
    @BindView(R.id.empty)
    TextView empty;//空数据的文字
    /**
     * updateVipVisibility shows this block only for a logged-in user and shows llOpenVip
     * otherwise, so exactly one of the two is visible.
     */
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    /**
     * Visible only when the analysis carries a non-empty recommend text.
     */
    @BindView(R.id.ll_zhuan_vip)
    LinearLayout llZhuanVip;
    /**
     * Displays neutralList through intelligenceAdapter. showMatchAnalysis puts at most one row in
     * it.
     */
    @BindView(R.id.recycler_view_vip)
    RecyclerView recyclerViewVip;
    /**
     * Standings block, shown only when the analysis has exactly two table entries.
     */
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    /**
     * Goal-distribution block, shown only when the home distribution has exactly six buckets.
     */
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    //伤停
    @BindView(R.id.ll_shang)
    LinearLayout llShang;
    @BindView(R.id.ll_shang_home)
    LinearLayout llShangHome;
    @BindView(R.id.recycler_shang_home)
    RecyclerView recyclerShangHome;
    @BindView(R.id.ll_shang_away)
    LinearLayout llShangAway;
    @BindView(R.id.recycler_shang_away)
    RecyclerView recyclerShangAway;
    //交锋
    @BindView(R.id.ll_vs)
    LinearLayout llVs;
    @BindView(R.id.recycler_vs)
    RecyclerView recyclerVs;
    //历史
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_history_home)
    LinearLayout llHistoryHome;
    @BindView(R.id.recycler_history_home)
    RecyclerView recyclerHistoryHome;
    @BindView(R.id.ll_history_away)
    LinearLayout llHistoryAway;
    @BindView(R.id.recycler_history_away)
    RecyclerView recyclerHistoryAway;
    //投票
    @BindView(R.id.ll_cai)
    LinearLayout llCai;
    @BindView(R.id.progress_cai)
    ProgressBar progressCai;
    @BindView(R.id.tv_pankou)
    TextView tvPankou;
    /**
     * Click target for the home vote. Its background and the text colours show the vote state set
     * by selectHomeVote, selectAwayVote or selectNoVote.
     */
    @BindView(R.id.ll_home_cai)
    LinearLayout llHomeCai;
    @BindView(R.id.tv_home_cai)
    TextView tvHomeCai;
    @BindView(R.id.tv_home_cai_num)
    TextView tvHomeCaiNum;
    @BindView(R.id.ll_away_cai)
    LinearLayout llAwayCai;
    @BindView(R.id.tv_away_cai)
    TextView tvAwayCai;
    @BindView(R.id.tv_away_cai_num)
    TextView tvAwayCaiNum;
    /**
     * Its click opens ShareDialog with the content and link of the upgrade entry at upgradeIndex.
     */
    @BindView(R.id.tv_download)
    TextView tvDownload;
    //升级提示
    @BindView(R.id.ll_update_vip)
    LinearLayout llUpdateVip;
    /**
     * Receives the content of the upgrade entry matched by name "analysis".
     */
    @BindView(R.id.update_content)
    TextView updateContent;

    private IntelligenceWebAdapter intelligenceAdapter;
    private Unbinder unbinder;
    /**
     * Created in initPresenter with this fragment as its callback. Results come back through
     * showVoteDetail, showMatchAnalysis, showMessage and showWarning.
     */
    private FootballMatchApi presenter;
    /**
     * Logo URLs. Each one is loaded into three image views: history, injuries and vote.
     */
    private String homeUrl;
    private String awayUrl;
    /**
     * Compared with each row's events_name when the same-event filter is on.
     */
    private String eventName;

    private ShangAdapter shangHomeAdapter; //主队-伤停适配器
    private ShangAdapter shangAwayAdapter;  //客队-伤停适配器

    private MatchHistoryAdapter vsAdapter;  //交锋适配器
    private MatchHistoryAdapter historyHomeAdapter;  //主队-历史适配器
    private MatchHistoryAdapter historyAwayAdapter;  //客队-历史适配器

    /**
     * The list intelligenceAdapter was built on. It is cleared before the single recommend row is
     * added.
     */
    private List<MatchDetailIntelligenceBean.NeutralBean> neutralList = new ArrayList<>();//智能分析
    private List<MatchDetailAnalysisBean.InjuryBean.HomeBeanX> homeInjuryList = new ArrayList<>();  //主队伤停数据源
    private List<MatchDetailAnalysisBean.InjuryBean.HomeBeanX> awayInjuryList = new ArrayList<>();  //客队伤停数据源
    /**
     * showMatchAnalysis fills this list with at most ten rows. The vs_same_home toggle refills it
     * from allVsList without a limit, and only the list handed to setNewData is trimmed to ten.
     */
    private List<MatchDetailAnalysisBean.HistoryBean.VsBean> vsList = new ArrayList<>();  //交锋数据源
    /**
     * Displayed recent-form rows for the home team. The filter toggles rebuild this list from
     * allHomeHistoryList before it is trimmed for the adapter.
     */
    private List<MatchDetailAnalysisBean.HistoryBean.VsBean> historyHomeList = new ArrayList<>();  //主队-历史数据源
    private List<MatchDetailAnalysisBean.HistoryBean.VsBean> historyAwayList = new ArrayList<>();  //客队-历史数据源

    //特殊处理的历史 交锋数据
    private List<MatchDetailAnalysisBean.HistoryBean.VsBean> allVsList = new ArrayList<>();  //方便筛选的交锋数据源
    /**
     * Full, unfiltered lists that filterHistory and the toggles read from, so a filter can be
     * undone. showMatchAnalysis replaces them each time.
     */
    private List<MatchDetailAnalysisBean.HistoryBean.VsBean> allHomeHistoryList = new ArrayList<>();  //方便筛选的主队-历史数据源
    private List<MatchDetailAnalysisBean.HistoryBean.VsBean> allAwayHistoryList = new ArrayList<>();  //方便筛选的客队-历史数据源

    /**
     * Last totals from showVoteDetail. Their sum is the denominator of the progress split.
     */
    private int homeVoteTotal = 0; //主队投票数量
    private int awayVoteTotal = 0; //客队投票数量

    //升级提示
    List<UpgradeAppBean> upgradeList = new ArrayList<>();
    /**
     * Set by showMatchAnalysis from findUpgradeIndex("analysis"), and -1 when no entry has that
     * name. The tv_download click reads the entry at this index.
     */
    int upgradeIndex;  //数据分析索引
    /**
     * Local vote flags. showVoteDetail sets them from vote_result, and clicks flip them before the
     * vote or cancel request is sent.
     */
    private boolean homeVoted = false; //是否主队投票
    private boolean awayVoted = false; //是否客队投票

    /**
     * Copied from each analysis and null until the first one arrives. These names feed the summary
     * notes and are compared with row team names by the filters.
     */
    private String homeTeamName;  //主队名字
    private String awayTeamName;  //客队名字

    /**
     * Filters for the recent-form lists, combined by filterHistory. vsSameHomeActive applies only
     * to the head-to-head list.
     */
    private boolean sameHomeActive; //是否同主场
    private boolean sameMatchActive;  //是否同赛事
    private boolean vsSameHomeActive;  //交锋是否同主场

    /**
     * Toggle views. Each background is red while its filter is on and grey while it is off.
     */
    @BindView(R.id.same_home)
    TextView sameHome;
    @BindView(R.id.same_match)
    TextView sameMatch;

    @BindView(R.id.tv_distribution_away)
    TextView tvDistributionAway;
    @BindView(R.id.tv_distribution_home)
    TextView tvDistributionHome;

    @BindView(R.id.shang_away)
    TextView shangAway;
    @BindView(R.id.shang_home)
    TextView shangHome;
    @BindView(R.id.history_away)
    TextView historyAway;
    @BindView(R.id.history_home)
    TextView historyHome;
    @BindView(R.id.vs_note)
    TextView vsNote;
    @BindView(R.id.history_away_note)
    TextView historyAwayNote;
    @BindView(R.id.history_home_note)
    TextView historyHomeNote;

    /**
     * Six home goal-distribution counts, filled in list order from index 0 to 5.
     */
    @BindView(R.id.tv_distribution_home1)
    TextView tvDistributionHome1;
    @BindView(R.id.tv_distribution_home2)
    TextView tvDistributionHome2;
    @BindView(R.id.tv_distribution_home3)
    TextView tvDistributionHome3;
    @BindView(R.id.tv_distribution_home4)
    TextView tvDistributionHome4;
    @BindView(R.id.tv_distribution_home5)
    TextView tvDistributionHome5;
    @BindView(R.id.tv_distribution_home6)
    TextView tvDistributionHome6;

    @BindView(R.id.tv_distribution_away1)
    TextView tvDistributionAway1;
    @BindView(R.id.tv_distribution_away2)
    TextView tvDistributionAway2;
    @BindView(R.id.tv_distribution_away3)
    TextView tvDistributionAway3;
    @BindView(R.id.tv_distribution_away4)
    TextView tvDistributionAway4;
    @BindView(R.id.tv_distribution_away5)
    TextView tvDistributionAway5;
    @BindView(R.id.tv_distribution_away6)
    TextView tvDistributionAway6;

    /**
     * Sums of all buckets for each side, computed in showMatchAnalysis.
     */
    @BindView(R.id.tv_distribution_home_total)
    TextView tvDistributionHomeTotal;
    @BindView(R.id.tv_distribution_away_total)
    TextView tvDistributionAwayTotal;
    @BindView(R.id.iv_shang_away)
    ImageView ivShangAway;
    @BindView(R.id.iv_shang_home)
    ImageView ivShangHome;
    @BindView(R.id.iv_history_away)
    ImageView ivHistoryAway;
    @BindView(R.id.iv_history_home)
    ImageView ivHistoryHome;
    @BindView(R.id.iv_away_cai)
    ImageView ivAwayCai;
    @BindView(R.id.iv_home_cai)
    ImageView ivHomeCai;
    @BindView(R.id.vs_same_home)
    TextView vsSameHome;

    /**
     * Columns for tables.get(0). The away_jifen_* views below show tables.get(1).
     */
    @BindView(R.id.home_jifen_name)
    TextView homeJifenName;
    @BindView(R.id.home_jifen_sai)
    TextView homeJifenSai;
    @BindView(R.id.home_jifen_fu)
    TextView homeJifenFu;
    @BindView(R.id.home_jifen_sheng)
    TextView homeJifenSheng;
    @BindView(R.id.home_jifen_ping)
    TextView homeJifenPing;
    @BindView(R.id.home_jifen_jinsheng)
    TextView homeJifenJinsheng;
    @BindView(R.id.home_jifen_jinshi)
    TextView homeJifenJinshi;
    @BindView(R.id.home_jifen_num)
    TextView homeJifenNum;
    @BindView(R.id.home_jifen_paiming)
    TextView homeJifenPaiming;
    @BindView(R.id.away_jifen_name)
    TextView awayJifenName;
    @BindView(R.id.away_jifen_sai)
    TextView awayJifenSai;
    @BindView(R.id.away_jifen_fu)
    TextView awayJifenFu;
    @BindView(R.id.away_jifen_sheng)
    TextView awayJifenSheng;
    @BindView(R.id.away_jifen_ping)
    TextView awayJifenPing;
    @BindView(R.id.away_jifen_jinsheng)
    TextView awayJifenJinsheng;
    @BindView(R.id.away_jifen_jinshi)
    TextView awayJifenJinshi;
    @BindView(R.id.away_jifen_num)
    TextView awayJifenNum;
    @BindView(R.id.away_jifen_paiming)
    TextView awayJifenPaiming;
    @BindView(R.id.tag2)
    View tag2;
    @BindView(R.id.tag)
    View tag;
    /**
     * Hidden, together with empty, when the upgrade notice replaces the analysis.
     */
    @BindView(R.id.ll_content_vip)
    LinearLayout ll_content_vip;//智能情报

    /**
     * Packs the four values into the arguments Bundle so they survive fragment recreation.
     * onCreateView reads them back with the same keys.
     */
    public static DataAnalysisFragment newInstance(String id, String homeUrl, String awayUrl, String eventName) {
        DataAnalysisFragment fragment = new DataAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);

        args.putString(ARG_HOME_URL, homeUrl);
        args.putString(ARG_AWAY_URL, awayUrl);
        args.putString(ARG_EVENT_NAME, eventName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, all four fields stay null, and matchId goes into the requests as
        // null.
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_ID);
            homeUrl = getArguments().getString(ARG_HOME_URL);
            awayUrl = getArguments().getString(ARG_AWAY_URL);
            eventName = getArguments().getString(ARG_EVENT_NAME);
        }
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        // Must run before any bound view is touched. initRecyclerViews and every callback below
        // use these fields.
        unbinder = ButterKnife.bind(this, view);
        // Set before initRecyclerViews, which passes it to ImageLoader and to each
        // LinearLayoutManager.
        activity = this.getActivity();

        // The analysis is requested when the upgrade request is done, and showMatchAnalysis checks
        // its result.
        loadUpgradeConfig();

        initRecyclerViews();

        // Requests the vote detail, which arrives in showVoteDetail. The analysis request is not
        // sent here.
        initPresenter();
        return view;
    }


    /**
     * Loads both logos and gives each list a vertical LinearLayoutManager with nested scrolling
     * off. Adapters are built over the field lists, so showMatchAnalysis can clear, addAll and
     * notify without new adapters. The filter toggles pass lists through setNewData instead.
     */
    private void initRecyclerViews() {

        // The home logo goes into the history, injury and vote sections. Lines below do the same
        // for the away logo.
        ImageLoader.loadTrophyImageResized(activity, homeUrl, R.mipmap.wait_bg, ivHistoryHome);
        ImageLoader.loadTrophyImageResized(activity, homeUrl, R.mipmap.wait_bg, ivShangHome);
        ImageLoader.loadTrophyImageResized(activity, homeUrl, R.mipmap.wait_bg, ivHomeCai);

        ImageLoader.loadTrophyImageResized(activity, awayUrl, R.mipmap.wait_bg, ivHistoryAway);
        ImageLoader.loadTrophyImageResized(activity, awayUrl, R.mipmap.wait_bg, ivShangAway);
        ImageLoader.loadTrophyImageResized(activity, awayUrl, R.mipmap.wait_bg, ivAwayCai);

        recyclerShangHome.setItemAnimator(new DefaultItemAnimator());
        recyclerShangHome.setLayoutManager(new LinearLayoutManager(activity));
        recyclerShangHome.setNestedScrollingEnabled(false);

        recyclerShangAway.setItemAnimator(new DefaultItemAnimator());
        recyclerShangAway.setLayoutManager(new LinearLayoutManager(activity));
        recyclerShangAway.setNestedScrollingEnabled(false);

        recyclerVs.setItemAnimator(new DefaultItemAnimator());
        recyclerVs.setLayoutManager(new LinearLayoutManager(activity));
        recyclerVs.setNestedScrollingEnabled(false);

        recyclerHistoryHome.setItemAnimator(new DefaultItemAnimator());
        recyclerHistoryHome.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHistoryHome.setNestedScrollingEnabled(false);

        recyclerHistoryAway.setItemAnimator(new DefaultItemAnimator());
        recyclerHistoryAway.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHistoryAway.setNestedScrollingEnabled(false);

        shangHomeAdapter = new ShangAdapter(homeInjuryList);
        recyclerShangHome.setAdapter(shangHomeAdapter);

        shangAwayAdapter = new ShangAdapter(awayInjuryList);
        recyclerShangAway.setAdapter(shangAwayAdapter);

        vsAdapter = new MatchHistoryAdapter(vsList);
        recyclerVs.setAdapter(vsAdapter);

        historyHomeAdapter = new MatchHistoryAdapter(historyHomeList);
        recyclerHistoryHome.setAdapter(historyHomeAdapter);

        historyAwayAdapter = new MatchHistoryAdapter(historyAwayList);
        recyclerHistoryAway.setAdapter(historyAwayAdapter);

        recyclerViewVip.setItemAnimator(new DefaultItemAnimator());
        recyclerViewVip.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewVip.setNestedScrollingEnabled(false);
        intelligenceAdapter = new IntelligenceWebAdapter(neutralList);
        recyclerViewVip.setAdapter(intelligenceAdapter);
    }

    /**
     * Only the vote detail is fetched here. getMatchAnalysis is called from the upgrade request's
     * onComplete, which uses this presenter field.
     */
    private void initPresenter() {
        presenter = new FootballMatchApi(this);
        presenter.getVoteDetail(matchId);
    }


    /**
     * Rechecks login each time the page resumes, so returning from LoginActivity updates the VIP
     * blocks.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateVipVisibility();
    }

    private void updateVipVisibility() {
        if (UserManager.getInstance().isLoggedIn()) {
            llVip.setVisibility(View.VISIBLE);
            llOpenVip.setVisibility(View.GONE);
        } else {
            llVip.setVisibility(View.GONE);
            llOpenVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * 遍历查找有没有对应升级类型
     *
     * @param name 升级类型名
     * @return 索引，没有则为 -1
     */
    public int findUpgradeIndex(String name) {
        // Linear scan in which the first entry with an equal name wins when names repeat. name
        // must be non-null because equals is called on it. Example: names ["x", "analysis"] give
        // 1, and an empty list gives -1.
        for (int i = 0; i < upgradeList.size(); i++) {
            if (name.equals(upgradeList.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Posts FBMatch / UpgradeAppConfigList with the match id and type "1". The TypeToken gives the
     * parser the generic List<UpgradeAppBean> type. Entries from onSuccess are appended to
     * upgradeList without clearing it, and onComplete then asks the presenter for the analysis, so
     * showMatchAnalysis sees those entries.
     */
    public void loadUpgradeConfig() {
        //升级配置
        Type upgradeType = new TypeToken<List<UpgradeAppBean>>() {
        }.getType();
        HashMap<String, String> upgradeParam = new HashMap<>();
        upgradeParam.put("id", matchId);
        upgradeParam.put("type", "1");
        ApiCallback apiCallback = new ApiCallback<List<UpgradeAppBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                a_2.b(msg);
            }

            @Override
            public void onSuccess(List<UpgradeAppBean> data) {
                upgradeList.addAll(data);
            }

            @Override
            public void onComplete() {
                // Uses the presenter assigned in initPresenter, which onCreateView calls right
                // after this request is started.
                presenter.getMatchAnalysis(matchId);
            }
        };
        ApiClient.request("FBMatch",
                "UpgradeAppConfigList",
                upgradeParam,
                upgradeType,
                getHostActivity(),
                apiCallback,
                null);
    }

    @Override
    public void showMatchAnalysis(MatchDetailAnalysisBean bean) {
        upgradeIndex = findUpgradeIndex("analysis");
        if (upgradeIndex != -1) {
            empty.setVisibility(View.GONE);
            ll_content_vip.setVisibility(View.GONE);
            llUpdateVip.setVisibility(View.VISIBLE);
            updateContent.setText(upgradeList.get(upgradeIndex).getContent());
            return;
        }
        //智能情报
        if (bean == null || TextUtils.isEmpty(bean.getRecommend())) {
            llZhuanVip.setVisibility(View.GONE);
        } else {
            llZhuanVip.setVisibility(View.VISIBLE);
            neutralList.clear();
            neutralList.add(new MatchDetailIntelligenceBean.NeutralBean(0, bean.getRecommend()));
            intelligenceAdapter.notifyDataSetChanged();
        }
        if (bean == null) {
            return;
        }

        // The lists below are cleared and refilled with addAll, so each call replaces the rows
        // already shown.
        homeTeamName = bean.getHome_team_name();
        awayTeamName = bean.getAway_team_name();

        // Exactly two entries are required. Index 0 fills the home row and index 1 the away row.
        if (bean.getTables() != null && bean.getTables().size() == 2) {
            //积分统计
            MatchDetailAnalysisBean.TablesEntity homeTable = bean.getTables().get(0);
            MatchDetailAnalysisBean.TablesEntity awayTable = bean.getTables().get(1);

            llJifen.setVisibility(View.VISIBLE);
            homeJifenName.setText(homeTable.getTeam_name());
            homeJifenSai.setText(homeTable.getPlayed());
            homeJifenFu.setText(homeTable.getLost());
            homeJifenSheng.setText(homeTable.getWon());
            homeJifenPing.setText(homeTable.getDrawn());
            homeJifenJinsheng.setText(homeTable.getDiff());
            // Shown as goals/against, for example 12 and 8 give "12/8".
            homeJifenJinshi.setText(homeTable.getGoals() + "/" + homeTable.getAgainst());
            homeJifenNum.setText(homeTable.getPts());
            homeJifenPaiming.setText(homeTable.getPosition());

            awayJifenName.setText(awayTable.getTeam_name());
            awayJifenSai.setText(awayTable.getPlayed());
            awayJifenFu.setText(awayTable.getLost());
            awayJifenSheng.setText(awayTable.getWon());
            awayJifenPing.setText(awayTable.getDrawn());
            awayJifenJinsheng.setText(awayTable.getDiff());
            awayJifenJinshi.setText(awayTable.getGoals() + "/" + awayTable.getAgainst());
            awayJifenNum.setText(awayTable.getPts());
            awayJifenPaiming.setText(awayTable.getPosition());
        } else {
            llJifen.setVisibility(View.GONE);
        }

        // Visibility depends only on the home list size. The away cells are rewritten only when
        // the away list also has six entries. With five away buckets, the away total still updates
        // but the six away cells keep their previous text.
        if (bean.getGoal_distribution().getHome().size() != 6) {
            llDistribution.setVisibility(View.GONE);
        } else {
            llDistribution.setVisibility(View.VISIBLE);

            tvDistributionHome.setText(homeTeamName);
            tvDistributionAway.setText(awayTeamName);

            // Plain sum of num values. Example: [1,2,0,3,1,0] gives 7.
            int s_away = 0;
            for (int i = 0; i < bean.getGoal_distribution().getAway().size(); i++) {
                s_away = s_away + bean.getGoal_distribution().getAway().get(i).getNum();
            }
            tvDistributionAwayTotal.setText("" + s_away);

            if (bean.getGoal_distribution().getAway().size() == 6) {

                tvDistributionAway1.setText(bean.getGoal_distribution().getAway().get(0).getNum() + "");
                tvDistributionAway2.setText(bean.getGoal_distribution().getAway().get(1).getNum() + "");
                tvDistributionAway3.setText(bean.getGoal_distribution().getAway().get(2).getNum() + "");
                tvDistributionAway4.setText(bean.getGoal_distribution().getAway().get(3).getNum() + "");
                tvDistributionAway5.setText(bean.getGoal_distribution().getAway().get(4).getNum() + "");
                tvDistributionAway6.setText(bean.getGoal_distribution().getAway().get(5).getNum() + "");
            }

            int s_ = 0;
            for (int i = 0; i < bean.getGoal_distribution().getHome().size(); i++) {
                s_ = s_ + bean.getGoal_distribution().getHome().get(i).getNum();
            }

            if (bean.getGoal_distribution().getHome().size() == 6) {

                tvDistributionHome1.setText(bean.getGoal_distribution().getHome().get(0).getNum() + "");
                tvDistributionHome2.setText(bean.getGoal_distribution().getHome().get(1).getNum() + "");
                tvDistributionHome3.setText(bean.getGoal_distribution().getHome().get(2).getNum() + "");
                tvDistributionHome4.setText(bean.getGoal_distribution().getHome().get(3).getNum() + "");
                tvDistributionHome5.setText(bean.getGoal_distribution().getHome().get(4).getNum() + "");
                tvDistributionHome6.setText(bean.getGoal_distribution().getHome().get(5).getNum() + "");
            }
            tvDistributionHomeTotal.setText("" + s_);
        }

        //伤停
        shangHome.setText(bean.getHome_team_name());
        historyHome.setText(bean.getHome_team_name());

        shangAway.setText(bean.getAway_team_name());
        historyAway.setText(bean.getAway_team_name());

        // Each side's injury block hides when that side's list is empty. llShang hides only when
        // both sides are empty.
        homeInjuryList.clear();
        homeInjuryList.addAll(bean.getInjury().getHome());
        shangHomeAdapter.notifyDataSetChanged();
        llShangHome.setVisibility(homeInjuryList.size() == 0 ? View.GONE : View.VISIBLE);

        awayInjuryList.clear();
        awayInjuryList.addAll(bean.getInjury().getAway());
        shangAwayAdapter.notifyDataSetChanged();
        llShangAway.setVisibility(awayInjuryList.size() == 0 ? View.GONE : View.VISIBLE);

        llShang.setVisibility(awayInjuryList.size() == 0 && homeInjuryList.size() == 0 ? View.GONE : View.VISIBLE);

        //交锋
        vsList.clear();
        // The displayed list gets the first ten rows and allVsList keeps them all. Example: 14
        // matches show 10 rows, while all 14 stay available for the vs_same_home filter.
        vsList.addAll(limitToTen(bean.getHistory().getVs()));
        allVsList.clear();
        allVsList.addAll(bean.getHistory().getVs());
        vsAdapter.notifyDataSetChanged();
        llVs.setVisibility(vsList.size() == 0 ? View.GONE : View.VISIBLE);

        //历史
        historyHomeList.clear();
        // Same pattern for each team's recent form: ten displayed rows and a full copy for
        // filterHistory.
        historyHomeList.addAll(limitToTen(bean.getHistory().getHome()));
        allHomeHistoryList.clear();
        allHomeHistoryList.addAll(bean.getHistory().getHome());
        historyHomeAdapter.notifyDataSetChanged();
        llHistoryHome.setVisibility(historyHomeList.size() == 0 ? View.GONE : View.VISIBLE);

        historyAwayList.clear();
        historyAwayList.addAll(limitToTen(bean.getHistory().getAway()));
        allAwayHistoryList.clear();
        allAwayHistoryList.addAll(bean.getHistory().getAway());
        historyAwayAdapter.notifyDataSetChanged();

        //交锋，历史备注
        vsNote.setText(buildSummary(vsAdapter.getData(), homeTeamName));
        historyAwayNote.setText(buildSummary(historyAwayAdapter.getData(), awayTeamName));
        historyHomeNote.setText(buildSummary(historyHomeAdapter.getData(), homeTeamName));

        llHistoryAway.setVisibility(historyAwayList.size() == 0 ? View.GONE : View.VISIBLE);

        // The whole history section hides only when both teams' lists are empty.
        llHistory.setVisibility(historyHomeList.size() == 0 && historyAwayList.size() == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 显示前10条数据
     */
    public List<MatchDetailAnalysisBean.HistoryBean.VsBean> limitToTen(List<MatchDetailAnalysisBean.HistoryBean.VsBean> list) {
        // With ten or fewer rows, the input list itself is returned. Otherwise a new list of rows
        // 0 to 9 is returned. Example: 3 rows give the same object back, and 15 rows give a new
        // list of 10.
        if (list.size() <= 10) {
            return list;
        }
        List<MatchDetailAnalysisBean.HistoryBean.VsBean> results = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            results.add(list.get(i));
        }
        return results;
    }

    /**
     * 历史交锋备注
     */
    public SpannableString buildSummary(List<MatchDetailAnalysisBean.HistoryBean.VsBean> list, String name) {

        // A null list gives an empty note. An empty list still yields "近0场..." with rate 0,
        // because the division is guarded.
        if (list == null) {
            return new SpannableString("");
        }

        int win = 0;
        int lose = 0;
        int pin = 0;
        int in = 0;
        int out = 0;
        int rate = 0;

        // in adds the goals scored by name and out the goals conceded, taking the side name played.
        // Only result_ex values 1, -1 and 0 are counted as win, loss and draw; any other value
        // still counts toward list.size() and the rate.
        for (int i = 0; i < list.size(); i++) {
            MatchDetailAnalysisBean.HistoryBean.VsBean bean = list.get(i);
            // Rows where name matches the away side count that side's goals. Every other row,
            // including one where name matches neither team, counts the home side's goals. A null
            // name always takes the home branch and prints as "null" in the note.
            if (name != null && name.equals(bean.getAway_team_name())) {
                in = in + bean.getAway_score();
                out = out + bean.getHome_score();
            } else {
                in = in + bean.getHome_score();
                out = out + bean.getAway_score();
            }

            if (bean.getResult_ex() == 1) {
                win += 1;
            }
            if (bean.getResult_ex() == -1) {
                lose += 1;
            }
            if (bean.getResult_ex() == 0) {
                pin += 1;
            }
        }
        if (list.size() > 0) {
            // Integer percentage that truncates. Example: 4 wins in 10 give 40, and 1 win in 3
            // gives 33.
            rate = 100 * win / list.size();
        }
        // Each noteN is a prefix of note. The span from one prefix's length to the next covers
        // exactly one count, so multi-digit values such as 12 wins are coloured whole. Example:
        // "近10场战绩，A4胜3平3负，进12球，失9球，胜率：40%" colours "4", "3", "3" and "40%".
        String note1 = "近" + list.size() + "场战绩，" + name;
        String note2 = "近" + list.size() + "场战绩，" + name + win;
        String note3 = "近" + list.size() + "场战绩，" + name + win + "胜";
        String note4 = "近" + list.size() + "场战绩，" + name + win + "胜" + pin;
        String note5 = "近" + list.size() + "场战绩，" + name + win + "胜" + pin + "平";
        String note6 = "近" + list.size() + "场战绩，" + name + win + "胜" + pin + "平" + lose;
        String note7 = "近" + list.size() + "场战绩，" + name + win + "胜" + pin + "平" + lose + "负，进"
                + in + "球，失" + out + "球，胜率：";
        String note = "近" + list.size() + "场战绩，" + name + win + "胜" + pin + "平" + lose + "负，进"
                + in + "球，失" + out + "球，胜率：" + rate + "%";

        SpannableString ss = new SpannableString(note);
        //胜
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#c51d2a"));
        //平
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#007fff"));
        //负
        ForegroundColorSpan color3 = new ForegroundColorSpan(Color.parseColor("#88c31c"));
        //胜率
        ForegroundColorSpan color4 = new ForegroundColorSpan(Color.RED);

        ss.setSpan(color1, note1.length(), note2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(color2, note3.length(), note4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(color3, note5.length(), note6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last span runs from the end of note7 to the end of the text, covering the rate
        // digits and the "%" sign.
        ss.setSpan(color4, note7.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @Override
    public void showVoteDetail(VoteDetailBean bean) {
        if (bean == null) {
            llCai.setVisibility(View.GONE);
            return;
        }
        llCai.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        tvHomeCaiNum.setText(bean.getHome_total() + "");
        tvAwayCaiNum.setText(bean.getAway_total() + "");
        tvPankou.setText(bean.getPk());
        homeVoteTotal = bean.getHome_total();
        awayVoteTotal = bean.getAway_total();
        int vote_total = homeVoteTotal + awayVoteTotal;
        if (vote_total != 0) {
            progressCai.setProgress(100 * bean.getHome_total() / vote_total);
        } else {
            progressCai.setProgress(50);
        }
        // vote_result 1 means home and 2 means away, matching the "1" and "2" codes sent by vote
        // and cancelVote. Any other value clears the highlight and both local flags.
        if (bean.getVote_result() == 1) {
            homeVoted = true;
            selectHomeVote();
        } else if (bean.getVote_result() == 2) {
            awayVoted = true;
            selectAwayVote();
        } else {
            homeVoted = false;
            awayVoted = false;
            selectNoVote();
        }

    }

    /**
     * Highlights the home choice. This and the two methods below call getResources, so they need
     * the fragment attached.
     */
    public void selectHomeVote() {
        llHomeCai.setBackground(getResources().getDrawable(R.drawable.shape_bg_orange_r30));
        tvHomeCai.setTextColor(getResources().getColor(R.color.white));
        tvAwayCai.setTextColor(getResources().getColor(R.color.green));
        llAwayCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
    }

    public void selectAwayVote() {
        llHomeCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
        tvHomeCai.setTextColor(getResources().getColor(R.color.yellow_press));
        tvAwayCai.setTextColor(getResources().getColor(R.color.white));
        llAwayCai.setBackground(getResources().getDrawable(R.drawable.shape_bg_light_green_r30));
    }

    public void selectNoVote() {
        llHomeCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
        tvHomeCai.setTextColor(getResources().getColor(R.color.yellow_press));
        tvAwayCai.setTextColor(getResources().getColor(R.color.green));
        llAwayCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
    }

    /**
     * The message text is ignored. Any presenter message or warning reloads the vote detail, so
     * server state then overwrites the local vote flags through showVoteDetail.
     */
    @Override
    public void showMessage(String msg) {
        presenter.getVoteDetail(matchId);
    }

    @Override
    public void showWarning(String err) {
        presenter.getVoteDetail(matchId);
    }



    /**
     * ButterKnife routes the listed view ids here.
     */
    @OnClick({R.id.same_home, R.id.same_match, R.id.ll_home_cai, R.id.ll_away_cai, R.id.ll_open_vip, R.id.vs_same_home, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.same_home:
                // Turning same-home off restores both full lists and reapplies the same-event
                // filter if it is still on. Turning it on rebuilds through filterHistory. Either
                // way, the adapters get the first ten rows and both notes are recomputed from
                // them.
                if (sameHomeActive) {
                    sameHomeActive = false;
                    sameHome.setBackgroundResource(R.drawable.shape_bg_grey_r30);
                    historyHomeList.clear();
                    historyHomeList.addAll(allHomeHistoryList);
                    historyAwayList.clear();
                    historyAwayList.addAll(allAwayHistoryList);
                    if (sameMatchActive) {
                        filterHistory();
                    }
                } else {
                    sameHomeActive = true;
                    sameHome.setBackgroundResource(R.drawable.shape_bg_red_r30);
                    filterHistory();
                }
                // Example: 25 filtered home rows display and summarise only the first 10.
                historyHomeAdapter.setNewData(limitToTen(historyHomeList));
                historyAwayAdapter.setNewData(limitToTen(historyAwayList));
                historyHomeAdapter.notifyDataSetChanged();
                historyAwayAdapter.notifyDataSetChanged();

                //交锋，历史备注
                historyAwayNote.setText(buildSummary(historyAwayAdapter.getData(), awayTeamName));
                historyHomeNote.setText(buildSummary(historyHomeAdapter.getData(), homeTeamName));
                break;
            case R.id.same_match:
                // Mirror of the same-home case, with the roles of the two flags swapped.
                if (sameMatchActive) {
                    sameMatchActive = false;
                    sameMatch.setBackgroundResource(R.drawable.shape_bg_grey_r30);
                    historyHomeList.clear();
                    historyHomeList.addAll(allHomeHistoryList);
                    historyAwayList.clear();
                    historyAwayList.addAll(allAwayHistoryList);
                    if (sameHomeActive) {
                        filterHistory();
                    }
                } else {
                    sameMatchActive = true;
                    sameMatch.setBackgroundResource(R.drawable.shape_bg_red_r30);
                    filterHistory();
                }
                historyHomeAdapter.setNewData(limitToTen(historyHomeList));
                historyAwayAdapter.setNewData(limitToTen(historyAwayList));
                historyHomeAdapter.notifyDataSetChanged();
                historyAwayAdapter.notifyDataSetChanged();

                //交锋，历史备注
                historyAwayNote.setText(buildSummary(historyAwayAdapter.getData(), awayTeamName));
                historyHomeNote.setText(buildSummary(historyHomeAdapter.getData(), homeTeamName));
                break;
            case R.id.ll_home_cai:
                // Voting needs login. Otherwise LoginActivity opens and nothing is sent.
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // Tapping an existing home vote cancels it with code "1". A new home vote first
                // cancels a set away vote with "2", then votes "1". The flags change before any
                // reply arrives.
                if (homeVoted) {
                    homeVoted = false;
                    presenter.cancelVote(matchId, "1");

                } else {
                    homeVoted = true;
                    if (awayVoted) {
                        awayVoted = false;
                        presenter.cancelVote(matchId, "2");
                    }
                    presenter.vote(matchId, "1");
                }
                break;
            case R.id.ll_away_cai:
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // Same toggle for the away side: cancel "2", or cancel a set home vote with "1"
                // and then vote "2".
                if (awayVoted) {
                    awayVoted = false;
                    presenter.cancelVote(matchId, "2");

                } else {
                    awayVoted = true;

                    if (homeVoted) {
                        homeVoted = false;
                        presenter.cancelVote(matchId, "1");
                    }
                    presenter.vote(matchId, "2");
                }
                break;
            case R.id.ll_open_vip:  //开通会员
                // The open-VIP button also leads to LoginActivity.
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.vs_same_home:
                // Off restores every head-to-head row. On keeps only rows whose home and away
                // names equal the current home and away teams exactly, so fixtures played with
                // sides reversed drop out.
                if (vsSameHomeActive) {
                    vsSameHomeActive = false;
                    vsSameHome.setBackgroundResource(R.drawable.shape_bg_grey_r30);
                    vsList.clear();
                    vsList.addAll(allVsList);
                }else {
                    vsSameHome.setBackgroundResource(R.drawable.shape_bg_red_r30);
                    vsSameHomeActive = true;
                    vsList.clear();
                    for (int i = 0; i < allVsList.size(); i++) {
                        if(allVsList.get(i).getHome_team_name().equals(homeTeamName) && allVsList.get(i).getAway_team_name().equals(awayTeamName)){
                            vsList.add(allVsList.get(i));
                        }
                    }
                }
                // The limit applies only here, and the note is rebuilt from the trimmed rows
                // against the home team.
                vsAdapter.setNewData(limitToTen(vsList));
                vsAdapter.notifyDataSetChanged();
                //交锋备注
                vsNote.setText(buildSummary(vsAdapter.getData(), homeTeamName));
                break;

            case R.id.tv_download: // 弹出升级提示

                // Reads the upgrade entry that showMatchAnalysis located by name "analysis".
                ShareDialog.show(activity,upgradeList.get(upgradeIndex).getContent(),upgradeList.get(upgradeIndex).getLink());
                break;
        }
    }

    /**
     * 过滤历史 条件： 同主场 同赛事 同主场和同赛事
     */
    public void filterHistory() {
        // Called only while sameHomeActive or sameMatchActive is on, so at least one
        // branch below runs. With both flags false, both lists would stay empty.
        historyHomeList.clear();
        historyAwayList.clear();

        //交集 同主场 同赛事
        if (sameHomeActive && sameMatchActive) {
            for (int i = 0; i < allHomeHistoryList.size(); i++) {
                if (allHomeHistoryList.get(i).getHome_team_name().equals(homeTeamName)
                        && allHomeHistoryList.get(i).getEvents_name().equals(eventName)) {
                    historyHomeList.add(allHomeHistoryList.get(i));
                }
            }
            for (int j = 0; j < allAwayHistoryList.size(); j++) {
                if (allAwayHistoryList.get(j).getHome_team_name().equals(awayTeamName)
                        && allAwayHistoryList.get(j).getEvents_name().equals(eventName)) {
                    historyAwayList.add(allAwayHistoryList.get(j));
                }
            }
        }

        //同主场
        if (sameHomeActive && !sameMatchActive) {
            for (int i = 0; i < allHomeHistoryList.size(); i++) {
                if (allHomeHistoryList.get(i).getHome_team_name().equals(homeTeamName)) {
                    historyHomeList.add(allHomeHistoryList.get(i));
                }
            }
            for (int j = 0; j < allAwayHistoryList.size(); j++) {
                if (allAwayHistoryList.get(j).getHome_team_name().equals(awayTeamName)) {
                    historyAwayList.add(allAwayHistoryList.get(j));
                }
            }
        }
        //同赛事
        if (sameMatchActive && !sameHomeActive) {
            for (int i = 0; i < allHomeHistoryList.size(); i++) {
                if (allHomeHistoryList.get(i).getEvents_name().equals(eventName)) {
                    historyHomeList.add(allHomeHistoryList.get(i));
                }
            }
            for (int j = 0; j < allAwayHistoryList.size(); j++) {
                if (allAwayHistoryList.get(j).getEvents_name().equals(eventName)) {
                    historyAwayList.add(allAwayHistoryList.get(j));
                }
            }
        }

    }


}
