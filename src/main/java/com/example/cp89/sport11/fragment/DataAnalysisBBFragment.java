/*
 * Shows a basketball match's analysis screen: both teams' recent-match history, a two-sided vote
 * with a proportion bar, and a recommendation list for logged-in users. An upgrade notice can
 * replace the analysis content. onCreateView reads the arguments and binds the views. It then
 * starts the upgrade-list request, whose onComplete asks the presenter for the analysis. It also
 * sets up the lists and creates the presenter, which requests the vote detail. The presenter
 * answers through showMatchAnalysisBB and showVoteDetail. Taps on either vote side send vote or
 * cancelVote, and showMessage and showWarning reload the vote detail afterwards.
 */
package com.example.cp89.sport11.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.cp89.sport11.adapter.IntelligenceAdapter;
import com.example.cp89.sport11.adapter.MatchHistoryBBAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailAnalysisBBBean;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.bean.VoteDetailBean;
import com.example.cp89.sport11.callback.MatchAnalysisBBContract;
import com.example.cp89.sport11.presenter.BasketballMatchApi;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataAnalysisBBFragment extends BaseFragment implements MatchAnalysisBBContract.Callback {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads them
     * back.
     */
    private static String argId = "id";
    private static String argHomeUrl = "home_url";
    private static String argAwayUrl = "away_url";
    private static String argEventName = "event_name";

    /**
     * Packs the four values into the arguments bundle as given, nulls included, so they survive
     * fragment re-creation.
     */
    public static DataAnalysisBBFragment newInstance(String id, String home_url, String away_url, String event_name) {
        DataAnalysisBBFragment fragment = new DataAnalysisBBFragment();

        Bundle args = new Bundle();
        args.putString(argId, id);
        args.putString(argHomeUrl, home_url);
        args.putString(argAwayUrl, away_url);
        args.putString(argEventName, event_name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from the arguments in onCreateView; they stay null if no arguments were set.
     */
    private String matchId;
    private String homeUrl;
    private String awayUrl;
    private String eventName;
    @BindView(R.id.iv_history_home)
    ImageView ivHistoryHome;
    @BindView(R.id.history_home)
    TextView historyHome;
    @BindView(R.id.recycler_history_home)
    RecyclerView recyclerHistoryHome;
    @BindView(R.id.history_home_note)
    TextView historyHomeNote;
    @BindView(R.id.ll_history_home)
    LinearLayout llHistoryHome;
    @BindView(R.id.iv_history_away)
    ImageView ivHistoryAway;
    @BindView(R.id.history_away)
    TextView historyAway;
    @BindView(R.id.recycler_history_away)
    RecyclerView recyclerHistoryAway;
    @BindView(R.id.history_away_note)
    TextView historyAwayNote;
    @BindView(R.id.empty_data)
    TextView empty;
    @BindView(R.id.ll_history_away)
    LinearLayout llHistoryAway;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.iv_home_cai)
    ImageView ivHomeCai;
    @BindView(R.id.tv_home_cai)
    TextView tvHomeCai;
    @BindView(R.id.ll_home_cai)
    LinearLayout llHomeCai;
    @BindView(R.id.tv_home_cai_num)
    TextView tvHomeCaiNum;
    @BindView(R.id.tv_away_cai_num)
    TextView tvAwayCaiNum;
    @BindView(R.id.tv_pankou)
    TextView tvPankou;
    @BindView(R.id.progress_cai)
    ProgressBar progressCai;
    @BindView(R.id.iv_away_cai)
    ImageView ivAwayCai;
    @BindView(R.id.tv_away_cai)
    TextView tvAwayCai;
    @BindView(R.id.ll_away_cai)
    LinearLayout llAwayCai;
    @BindView(R.id.ll_cai)
    LinearLayout llCai;
    @BindView(R.id.recycler_view_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    @BindView(R.id.ll_zhuan_vip)
    LinearLayout llZhuanVip;
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_update_vip)
    LinearLayout llUpdateVip;
    @BindView(R.id.ll_content_vip)
    LinearLayout ll_content_vip;


    private Unbinder unbinder;
    private FragmentActivity activity;
    private BasketballMatchApi presenter;
    /**
     * These lists are the adapters' own backing data, so they are changed in place and never
     * reassigned.
     */
    private List<MatchDetailIntelligenceBean.NeutralBean> intelligenceList = new ArrayList<>();
    private List<MatchDetailAnalysisBBBean.HistoryBean.DataBean> homeHistoryData = new ArrayList<>();
    private List<MatchDetailAnalysisBBBean.HistoryBean.DataBean> awayHistoryData = new ArrayList<>();
    @BindView(R.id.same_home)
    TextView sameHome;
    @BindView(R.id.same_match)
    TextView sameMatch;
    private MatchHistoryBBAdapter homeHistoryAdapter;
    private MatchHistoryBBAdapter awayHistoryAdapter;
    private IntelligenceAdapter intelligenceAdapter;
    /**
     * Vote counts from the latest showVoteDetail.
     */
    private int homeTotal = 0;
    private int awayTotal = 0;

    /**
     * Filled by loadUpgradeConfig and searched by findUpgradeIndex; entries are only ever
     * appended.
     */
    List<UpgradeAppBean> upgradeApps = new ArrayList<>();

    /**
     * Local vote state, set from vote_result in showVoteDetail and flipped by taps before the
     * server answers.
     */
    private boolean homeVoted = false;
    private boolean awayVoted = false;
    /**
     * Position of the "analysis" upgrade entry, or -1 if there is none; the tv_download tap reads
     * it.
     */
    int analysisIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; without them the ids and URLs remain null and are passed on as
        // null.
        if (getArguments() != null) {
            matchId = getArguments().getString(argId);
            homeUrl = getArguments().getString(argHomeUrl);
            awayUrl = getArguments().getString(argAwayUrl);
            eventName = getArguments().getString(argEventName);
        }
        View view = inflater.inflate(R.layout.fragment_data_bb, container, false);
        // Views must be bound before any helper below touches them; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // The analysis is fetched once the upgrade list request is done, so showMatchAnalysisBB
        // sees its entries.
        loadUpgradeConfig();
        // Adapters are attached before the presenter exists, so its callbacks always find them
        // ready.
        initRecyclerViews();
        initPresenter();
        return view;
    }

    private void initRecyclerViews() {
        // Each team URL feeds two image views, with wait_bg as the placeholder.
        ImageLoader.loadTrophyImageResized(activity, homeUrl, R.mipmap.wait_bg, ivHistoryHome);
        ImageLoader.loadTrophyImageResized(activity, homeUrl, R.mipmap.wait_bg, ivHomeCai);
        ImageLoader.loadTrophyImageResized(activity, awayUrl, R.mipmap.wait_bg, ivHistoryAway);
        ImageLoader.loadTrophyImageResized(activity, awayUrl, R.mipmap.wait_bg, ivAwayCai);
        recyclerHistoryHome.setItemAnimator(new DefaultItemAnimator());
        recyclerHistoryHome.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is turned off so each list leaves scrolling to its parent layout.
        recyclerHistoryHome.setNestedScrollingEnabled(false);
        recyclerHistoryAway.setItemAnimator(new DefaultItemAnimator());
        recyclerHistoryAway.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHistoryAway.setNestedScrollingEnabled(false);
        homeHistoryAdapter = new MatchHistoryBBAdapter(homeHistoryData);
        recyclerHistoryHome.setAdapter(homeHistoryAdapter);
        awayHistoryAdapter = new MatchHistoryBBAdapter(awayHistoryData);
        recyclerHistoryAway.setAdapter(awayHistoryAdapter);
        recyclerViewVip.setItemAnimator(new DefaultItemAnimator());
        recyclerViewVip.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewVip.setNestedScrollingEnabled(false);
        intelligenceAdapter = new IntelligenceAdapter(intelligenceList);
        recyclerViewVip.setAdapter(intelligenceAdapter);

    }

    /**
     * The vote detail is requested here; the analysis follows the upgrade list (loadUpgradeConfig).
     */
    private void initPresenter() {
        presenter = new BasketballMatchApi(this);
        presenter.getVoteDetail(matchId);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from LoginActivity after signing in updates the VIP
        // section.
        super.onResume();
        updateVipVisibility();
    }

    /**
     * Logged in shows llVip and hides llOpenVip; logged out shows the reverse.
     */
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
        // Clears every bound field; presenter callbacks arriving after this would find null views.
        unbinder.unbind();
    }

    /**
     * Linear search returning the first index whose name matches, else -1. For example, names
     * ["x", "analysis"] with "analysis" give 1. name must be non-null because equals is called on
     * it.
     */
    public int findUpgradeIndex(String name) {
        for (int i = 0; i < upgradeApps.size(); i++) {
            if (name.equals(upgradeApps.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    public void loadUpgradeConfig() {
        // Request parameters are the match id and a fixed type of "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", matchId);
        map.put("type", "2");
        ApiClient.request("FBMatch", "UpgradeAppConfigList", map, new TypeToken<List<UpgradeAppBean>>() {
        }.getType(), getHostActivity(), new ApiCallback<List<UpgradeAppBean>>() {
            @Override
            public void onSuccess(List<UpgradeAppBean> result) {
                // Appends the results, so a second load would add duplicate entries.
                upgradeApps.addAll(result);
            }

            @Override
            public void onError(int code, String message) {
                a_2.log(message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                // onComplete relies on presenter, which initPresenter assigns right after
                // loadUpgradeConfig returns in onCreateView.
                presenter.getMatchAnalysis(matchId);
            }
        }, null);
    }

    @Override
    public void showMatchAnalysisBB(MatchDetailAnalysisBBBean analysis) {
        // An upgrade notice configured for the analysis section replaces the data
        analysisIndex = findUpgradeIndex("analysis");
        // The early return keeps the history, recommendation and empty text from being filled in
        // while the notice is shown.
        if (analysisIndex != -1) {
            empty.setVisibility(View.GONE);
            ll_content_vip.setVisibility(View.GONE);
            llUpdateVip.setVisibility(View.VISIBLE);
            updateContent.setText(upgradeApps.get(analysisIndex).getContent());
            return;
        }
        // A non-empty recommend is added as a single NeutralBean with id 0, appended on each call
        // rather than replacing the list.
        if (analysis == null || TextUtils.isEmpty(analysis.getRecommend())) {
            llZhuanVip.setVisibility(View.GONE);
        } else {
            llZhuanVip.setVisibility(View.VISIBLE);
            intelligenceList.add(new MatchDetailIntelligenceBean.NeutralBean(0, analysis.getRecommend()));
            intelligenceAdapter.notifyDataSetChanged();
        }
        if (analysis == null) {
            return;
        }
        historyHome.setText(analysis.getHistory().getHome().getName());
        historyAway.setText(analysis.getHistory().getAway().getName());
        // The note is built from the history counts. For example, match_num 10, win 6, lose 4 and
        // winrate 60 give "近10场 胜6 负4 胜率 60%".
        historyHomeNote.setText("近" + analysis.getHistory().getHome().getMatch_num() + "场 "
                + "胜" + analysis.getHistory().getHome().getWin() + " 负" + analysis.getHistory().getHome().getLose() + " 胜率 " + analysis.getHistory().getHome().getWinrate() + "%");
        historyAwayNote.setText("近" + analysis.getHistory().getAway().getMatch_num() + "场 "
                + "胜" + analysis.getHistory().getAway().getWin() + " 负" + analysis.getHistory().getAway().getLose() + " 胜率 " + analysis.getHistory().getAway().getWinrate() + "%");
        // The rows replace any earlier ones, so a repeated callback does not duplicate them.
        homeHistoryData.clear();
        homeHistoryData.addAll(analysis.getHistory().getHome().getData());
        homeHistoryAdapter.notifyDataSetChanged();
        awayHistoryData.clear();
        awayHistoryData.addAll(analysis.getHistory().getAway().getData());
        awayHistoryAdapter.notifyDataSetChanged();
        // Each side hides when it has no rows. The whole history block hides and the empty text
        // shows only when both sides are empty.
        llHistoryHome.setVisibility(homeHistoryData.size() == 0 ? View.GONE : View.VISIBLE);
        llHistoryAway.setVisibility(awayHistoryData.size() == 0 ? View.GONE : View.VISIBLE);
        llHistory.setVisibility((homeHistoryData.size() == 0 && awayHistoryData.size() == 0) ? View.GONE : View.VISIBLE);
        empty.setVisibility((homeHistoryData.size() == 0 && awayHistoryData.size() == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVoteDetail(VoteDetailBean vote) {
        // A null vote hides the vote block and leaves the other sections as they are.
        if (vote == null) {
            llCai.setVisibility(View.GONE);
            return;
        }
        llCai.setVisibility(View.VISIBLE);
        // Vote data hides the empty text even if showMatchAnalysisBB just showed it; whichever
        // callback runs last decides.
        empty.setVisibility(View.GONE);
        tvHomeCaiNum.setText("" + vote.getHome_total());
        tvAwayCaiNum.setText("" + vote.getAway_total());
        tvPankou.setText(vote.getPk());
        homeTotal = vote.getHome_total();
        awayTotal = vote.getAway_total();
        // The bar shows the home share as an integer percentage. For example, home 3 and away 1
        // give 300 / 4 = 75. When both are 0, the bar sits at 50 to avoid dividing by zero.
        int sum = homeTotal + awayTotal;
        if (sum != 0) {
            progressCai.setProgress(vote.getHome_total() * 100 / sum);
        } else {
            progressCai.setProgress(50);
        }
        // vote_result 1 means home, 2 means away, and any other value means no vote; this also
        // resets the local flags.
        homeVoted = vote.getVote_result() == 1;
        awayVoted = vote.getVote_result() == 2;
        if (vote.getVote_result() == 1) {
            showHomeVoteSelected();
        } else if (vote.getVote_result() == 2) {
            showAwayVoteSelected();
        } else {
            showNoVoteSelected();
        }
    }

    /**
     * The three styles below set all four views each time, so switching states leaves no earlier
     * styling behind.
     */
    public void showHomeVoteSelected() {
        llHomeCai.setBackground(getResources().getDrawable(R.drawable.shape_bg_orange_r30));
        tvHomeCai.setTextColor(getResources().getColor(R.color.white));
        tvAwayCai.setTextColor(getResources().getColor(R.color.green));
        llAwayCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
    }

    public void showAwayVoteSelected() {
        llHomeCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
        tvHomeCai.setTextColor(getResources().getColor(R.color.yellow_press));
        tvAwayCai.setTextColor(getResources().getColor(R.color.white));
        llAwayCai.setBackground(getResources().getDrawable(R.drawable.shape_bg_light_green_r30));
    }

    public void showNoVoteSelected() {
        llHomeCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
        tvHomeCai.setTextColor(getResources().getColor(R.color.yellow_press));
        tvAwayCai.setTextColor(getResources().getColor(R.color.green));
        llAwayCai.setBackground(getResources().getDrawable(R.drawable.shape_border_grey_r30));
    }

    @Override
    public void showMessage(String message) {
        // Both callbacks reload the vote detail, and showVoteDetail then redraws the counts and
        // resets homeVoted and awayVoted from the server.
        presenter.getVoteDetail(matchId);
    }

    @Override
    public void showWarning(String message) {
        presenter.getVoteDetail(matchId);
    }

    @OnClick({R.id.ll_home_cai, R.id.ll_away_cai, R.id.ll_open_vip, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_cai:
                // Logged-out users are sent to LoginActivity and no vote request is made.
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // Voting for one side withdraws a vote for the other side first
                if (homeVoted) {
                    // Tapping the already chosen side cancels it. For example, with the away side
                    // voted, a home tap sends cancelVote "2", then vote "1".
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
            case R.id.ll_open_vip:
                // The open-VIP tap also leads to LoginActivity.
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.tv_download:
                // Uses the entry at analysisIndex, which showMatchAnalysisBB sets.
                ShareDialog.show(activity, upgradeApps.get(analysisIndex).getContent(), upgradeApps.get(analysisIndex).getLink());
                break;
        }
    }

    /**
     * The binding calls this after onViewClicked(View) on each tv_download tap.
     */
    @OnClick(R.id.tv_download)
    public void onViewClicked() {
    }
}
