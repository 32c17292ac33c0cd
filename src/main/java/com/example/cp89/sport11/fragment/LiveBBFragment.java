/*
 * Shows a basketball match's live text feed in a RecyclerView, beneath a header of team names,
 * quarter scores, fouls, pauses and shooting share bars. onCreateView reads the match id, binds
 * the RecyclerView, builds the header and adapter, then starts polling. A BBLivePresenter requests
 * loadLive once, and a Timer calls loadLiveReal every five seconds. Results come back through the
 * contract callbacks: showMatchLiveBB replaces the feed and fills the whole header, while
 * updateMatchLiveBB refreshes only the numbers. onDestroy stops the polling and presenter work,
 * and onDestroyView releases the ButterKnife binding.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.MatchLiveBBContract;
import com.example.cp89.sport11.adapter.MatchBBTextLiveAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailLiveBBBean;
import com.example.cp89.sport11.presenter.BBLivePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the presenter's callback: BBLivePresenter receives this fragment in its constructor
 * and reports results through the two Callback methods below.
 */
public class LiveBBFragment extends BaseFragment implements MatchLiveBBContract.Callback {

    /**
     * LiveBBFragment_ViewBinding sets this when ButterKnife.bind runs in onCreateView, and unbind
     * sets it back to null in onDestroyView.
     */
    @BindView(R.id.recycler_view_live)
    RecyclerView recyclerViewLive;

    /**
     * Bundle keys shared by newInstance, which writes all three, and onCreateView, which reads the
     * id.
     */
    private static String ARG_ID = "id";
    private static String ARG_HOME = "home";
    private static String ARG_AWAY = "away";

    /**
     * Stays null when the fragment has no arguments. It is passed to every presenter request,
     * including those made on the timer's thread.
     */
    private String matchId;
    private Unbinder unbinder;
    private FragmentActivity activity;

    private BBLivePresenter presenter;
    /**
     * Replaced on each startPolling call, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private Timer refreshTimer;
    private MatchBBTextLiveAdapter adapter;
    /**
     * Handed to the adapter once in initHeader. showMatchLiveBB refills this same instance with
     * clear and addAll before notifyDataSetChanged, instead of replacing it.
     */
    private List<MatchDetailLiveBBBean.TliveBean> tliveList = new ArrayList<>();

    /**
     * The header row is inflated in initHeader and added to the adapter. The TextView and
     * ProgressBar fields below are looked up inside it by hand, not bound by ButterKnife, so
     * unbind leaves them set.
     */
    private View headerView;
    TextView liveText;
    TextView homeName;
    TextView awayName;
    TextView homeTotalScore;
    TextView homeOneScore;
    TextView homeTwoScore;
    TextView homeThreeScore;
    TextView homeFourScore;
    TextView homeOvertimeScore;
    TextView awayTotalScore;
    TextView awayOneScore;
    TextView awayTwoScore;
    TextView awayThreeScore;
    TextView awayFourScore;
    TextView awayOvertimeScore;
    TextView homeFouls;
    TextView homePause;
    TextView homeThreePointers;
    TextView homeTwoPointers;
    TextView homeFreeThrows;
    TextView homeAccuracy;
    TextView awayFouls;
    TextView awayPause;
    TextView awayThreePointers;
    TextView awayTwoPointers;
    TextView awayFreeThrows;
    TextView awayAccuracy;
    ProgressBar threePointersProgress;
    ProgressBar twoPointersProgress;
    ProgressBar freeThrowsProgress;
    ProgressBar accuracyProgress;
    TextView oneTag;
    TextView twoTag;
    TextView threeTag;
    TextView fourTag;

    /**
     * Packs the match id and both team names into the arguments Bundle, which the framework
     * restores when it recreates the fragment, unlike constructor parameters.
     */
    public static LiveBBFragment newInstance( String id, String homeName, String awayName ) {
        LiveBBFragment fragment = new LiveBBFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_HOME, homeName);
        args.putString(ARG_AWAY, awayName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order of steps matters. matchId must be read before startPolling sends it. ButterKnife
     * must bind recyclerViewLive before initHeader configures it. activity must be set before
     * initHeader passes it to LinearLayoutManager.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        if ( getArguments() != null ) {
            matchId = getArguments().getString(ARG_ID);
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_live_bb, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = getActivity();
        initHeader();
        startPolling();
        return rootView;
    }

    private void initHeader() {
        // With a null parent, the root's layout_ attributes from XML are not applied. The explicit
        // LayoutParams that follow give the header full width and the height of its content.
        headerView = getLayoutInflater().inflate(R.layout.rl_text_live_header_bb, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        liveText = (TextView) headerView.findViewById(R.id.tv_live_text);
        homeName = (TextView) headerView.findViewById(R.id.home_name);
        awayName = (TextView) headerView.findViewById(R.id.away_name);
        homeFouls = (TextView) headerView.findViewById(R.id.home_fangui_num);
        homePause = (TextView) headerView.findViewById(R.id.home_pause_num);
        oneTag = (TextView) headerView.findViewById(R.id.one_tag);
        homeThreePointers = (TextView) headerView.findViewById(R.id.home_san_qiu);
        awayThreePointers = (TextView) headerView.findViewById(R.id.away_san_qiu);
        threePointersProgress = (ProgressBar) headerView.findViewById(R.id.progress_san);
        twoTag = (TextView) headerView.findViewById(R.id.two_tag);
        homeTwoPointers = (TextView) headerView.findViewById(R.id.home_two_qiu);
        awayTwoPointers = (TextView) headerView.findViewById(R.id.away_two_qiu);
        twoPointersProgress = (ProgressBar) headerView.findViewById(R.id.progress_two);
        threeTag = (TextView) headerView.findViewById(R.id.three_tag);
        homeFreeThrows = (TextView) headerView.findViewById(R.id.home_fa_qiu);
        awayFreeThrows = (TextView) headerView.findViewById(R.id.away_fa_qiu);
        freeThrowsProgress = (ProgressBar) headerView.findViewById(R.id.progress_fa);
        fourTag = (TextView) headerView.findViewById(R.id.four_tag);
        homeAccuracy = (TextView) headerView.findViewById(R.id.home_zhong_qiu);
        awayAccuracy = (TextView) headerView.findViewById(R.id.away_zhong_qiu);
        accuracyProgress = (ProgressBar) headerView.findViewById(R.id.progress_zhong);
        awayFouls = (TextView) headerView.findViewById(R.id.away_fangui_num);
        awayPause = (TextView) headerView.findViewById(R.id.away_pause_num);
        homeOneScore = (TextView) headerView.findViewById(R.id.home_score1);
        homeTwoScore = (TextView) headerView.findViewById(R.id.home_score2);
        homeThreeScore = (TextView) headerView.findViewById(R.id.home_score3);
        homeFourScore = (TextView) headerView.findViewById(R.id.home_score4);
        homeOvertimeScore = (TextView) headerView.findViewById(R.id.home_score_jia);
        homeTotalScore = (TextView) headerView.findViewById(R.id.home_score);
        awayOneScore = (TextView) headerView.findViewById(R.id.away_score1);
        awayTwoScore = (TextView) headerView.findViewById(R.id.away_score2);
        awayThreeScore = (TextView) headerView.findViewById(R.id.away_score3);
        awayFourScore = (TextView) headerView.findViewById(R.id.away_score4);
        awayOvertimeScore = (TextView) headerView.findViewById(R.id.away_score_jia);
        awayTotalScore = (TextView) headerView.findViewById(R.id.away_score);

        // Builds a vertical list whose adapter shows headerView above the entries of tliveList.
        recyclerViewLive.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLive.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MatchBBTextLiveAdapter(tliveList);
        adapter.addHeaderView(headerView);
        recyclerViewLive.setAdapter(adapter);
    }

    /**
     * A repeat call first stops the old timer and cancels the old presenter's work, leaving only
     * one poller running. Then a new presenter sends one loadLive request and a new Timer starts
     * repeating loadLiveReal.
     */
    private void startPolling() {
        stopTimer();
        if ( presenter != null ) {
            presenter.cancelAll();
        }
        presenter = new BBLivePresenter(this);
        presenter.loadLive(matchId);

        // java.util.Timer runs the task on its own background thread. The first loadLiveReal fires
        // 5000 ms after scheduling and then every 5000 ms, for example at 5 s, 10 s and 15 s. The
        // task reads the presenter field on each run, so it uses whichever presenter is current.
        refreshTimer = new Timer();
        //每5秒更新的数据
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //在这里更新 直播数据
                presenter.loadLiveReal(matchId);
            }
        }, 5000, 5000);
    }

    /**
     * Cancelling discards any runs still scheduled, but a task already executing may finish. The
     * presenter is left untouched, so requests already sent can still call back.
     */
    public void stopTimer() {
        if ( refreshTimer != null ) {
            refreshTimer.cancel();
        }
    }

    /**
     * The timer is stopped first so no new loadLiveReal is issued, then pending presenter work is
     * cancelled. presenter is assigned only in startPolling, so this relies on onCreateView having
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if ( refreshTimer != null ) {
            refreshTimer.cancel();
        }
        presenter.cancelAll();
    }

    /**
     * When the bean carries a feed, the list is replaced and the live-text label shown. When
     * getTlive() is null, the label is hidden and the entries shown before stay in the list. Team
     * names are set only in this method.
     */
    @Override
    public void showMatchLiveBB( MatchDetailLiveBBBean bean ) {
        if ( bean.getTlive() != null ) {
            liveText.setVisibility(View.VISIBLE);
            tliveList.clear();
            tliveList.addAll(bean.getTlive());
            adapter.notifyDataSetChanged();
        } else {
            liveText.setVisibility(View.GONE);
        }
        homeName.setText(bean.getHome().getName());
        homeTotalScore.setText(bean.getHome().getScore());
        homeOneScore.setText(bean.getHome().getOne_score());
        homeTwoScore.setText(bean.getHome().getTwo_score());
        homeThreeScore.setText(bean.getHome().getThree_score());
        homeFourScore.setText(bean.getHome().getFour_score());
        homeFouls.setText(bean.getHome().getFouls());
        homePause.setText(bean.getHome().getPause());
        // Numeric values become strings through + "" because TextView.setText(int) would treat the
        // number as a string resource id.
        homeThreePointers.setText(bean.getHome().getThree_pointers_score() + "");
        homeTwoPointers.setText(bean.getHome().getTwo_pointers_score() + "");
        homeFreeThrows.setText(bean.getHome().getFree_throws_score() + "");
        homeAccuracy.setText(bean.getHome().getFree_throws_accuracy() + "");

        awayName.setText(bean.getAway().getName());
        awayTotalScore.setText(bean.getAway().getScore());
        awayOneScore.setText(bean.getAway().getOne_score());
        awayTwoScore.setText(bean.getAway().getTwo_score());
        awayThreeScore.setText(bean.getAway().getThree_score());
        awayFourScore.setText(bean.getAway().getFour_score());
        awayFouls.setText(bean.getAway().getFouls());
        awayPause.setText(bean.getAway().getPause());
        awayThreePointers.setText(bean.getAway().getThree_pointers_score() + "");
        awayTwoPointers.setText(bean.getAway().getTwo_pointers_score() + "");
        awayFreeThrows.setText(bean.getAway().getFree_throws_score() + "");
        awayAccuracy.setText(bean.getAway().getFree_throws_accuracy() + "");

        // Combined home-plus-away totals for each statistic; each bar shows the home side's share
        // of its total.
        int threeTotal = bean.getHome().getThree_pointers_score() + bean.getAway().getThree_pointers_score();
        int twoTotal = bean.getHome().getTwo_pointers_score() + bean.getAway().getTwo_pointers_score();
        int fourTotal = bean.getHome().getFree_throws_score() + bean.getAway().getFree_throws_score();
        double zhongTotal = bean.getHome().getFree_throws_accuracy() + bean.getAway().getFree_throws_accuracy();

        // The percentage is an integer and truncates: 3 home and 5 away three-pointers give 3 *
        // 100 / 8 = 37. A zero total yields 0 instead of the ArithmeticException that integer
        // division by zero throws.
        threePointersProgress.setProgress(threeTotal == 0 ? 0 : (bean.getHome().getThree_pointers_score() * 100 / threeTotal));
        twoPointersProgress.setProgress(twoTotal == 0 ? 0 : (bean.getHome().getTwo_pointers_score() * 100 / twoTotal));
        freeThrowsProgress.setProgress(fourTotal == 0 ? 0 : (bean.getHome().getFree_throws_score() * 100 / fourTotal));
        // Accuracy is divided in floating point without a guard: 60 and 40 give 60 * 100 / 100.0 =
        // 60. When both are 0 the quotient is NaN, and casting NaN to int gives 0, matching the
        // other bars.
        accuracyProgress.setProgress((int) (bean.getHome().getFree_throws_accuracy() * 100 / zhongTotal));
    }

    /**
     * Rewrites the scores, fouls, pauses and shooting bars, but leaves the feed list, the
     * live-text label and the team names as they were. Its arithmetic repeats showMatchLiveBB, so
     * both must change together.
     */
    @Override
    public void updateMatchLiveBB( MatchDetailLiveBBBean bean ) {
        homeTotalScore.setText(bean.getHome().getScore());
        homeOneScore.setText(bean.getHome().getOne_score());
        homeTwoScore.setText(bean.getHome().getTwo_score());
        homeThreeScore.setText(bean.getHome().getThree_score());
        homeFourScore.setText(bean.getHome().getFour_score());
        homeFouls.setText(bean.getHome().getFouls());
        homePause.setText(bean.getHome().getPause());
        homeThreePointers.setText(bean.getHome().getThree_pointers_score() + "");
        homeTwoPointers.setText(bean.getHome().getTwo_pointers_score() + "");
        homeFreeThrows.setText(bean.getHome().getFree_throws_score() + "");
        homeAccuracy.setText(bean.getHome().getFree_throws_accuracy() + "");

        awayTotalScore.setText(bean.getAway().getScore());
        awayOneScore.setText(bean.getAway().getOne_score());
        awayTwoScore.setText(bean.getAway().getTwo_score());
        awayThreeScore.setText(bean.getAway().getThree_score());
        awayFourScore.setText(bean.getAway().getFour_score());
        awayFouls.setText(bean.getAway().getFouls());
        awayPause.setText(bean.getAway().getPause());
        awayThreePointers.setText(bean.getAway().getThree_pointers_score() + "");
        awayTwoPointers.setText(bean.getAway().getTwo_pointers_score() + "");
        awayFreeThrows.setText(bean.getAway().getFree_throws_score() + "");
        awayAccuracy.setText(bean.getAway().getFree_throws_accuracy() + "");

        int threeTotal = bean.getHome().getThree_pointers_score() + bean.getAway().getThree_pointers_score();
        int twoTotal = bean.getHome().getTwo_pointers_score() + bean.getAway().getTwo_pointers_score();
        int fourTotal = bean.getHome().getFree_throws_score() + bean.getAway().getFree_throws_score();
        double zhongTotal = bean.getHome().getFree_throws_accuracy() + bean.getAway().getFree_throws_accuracy();

        threePointersProgress.setProgress(threeTotal == 0 ? 0 : (bean.getHome().getThree_pointers_score() * 100 / threeTotal));
        twoPointersProgress.setProgress(twoTotal == 0 ? 0 : (bean.getHome().getTwo_pointers_score() * 100 / twoTotal));
        freeThrowsProgress.setProgress(fourTotal == 0 ? 0 : (bean.getHome().getFree_throws_score() * 100 / fourTotal));
        accuracyProgress.setProgress((int) (bean.getHome().getFree_throws_accuracy() * 100 / zhongTotal));
    }

    /**
     * Releases the ButterKnife binding and sets recyclerViewLive to null. The header fields keep
     * their references, and the timer and presenter are stopped later, in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
