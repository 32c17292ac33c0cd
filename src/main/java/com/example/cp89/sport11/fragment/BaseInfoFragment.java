/*
 * Shows basic season information: the latest match (time, logos, names and scores of both teams),
 * the champion team, and the level, team count, player count and market value. onCreateView
 * inflates and binds the layout, casts the host to RankDtActivity and creates a
 * SeasonBasicPresenter with this fragment as its callback. When LazyFragment calls onLazyLoad, the
 * presenter is asked for data by the activity's match event id and season id, and it returns the
 * result through showBaseInfo. showBaseInfo caches latestMatch and championTeam. The click handler
 * reads those cached beans to open team or match screens.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.BaseInfoBean;
import com.example.cp89.sport11.callback.BaseInfoContract;
import com.example.cp89.sport11.presenter.SeasonBasicPresenter;
import com.example.cp89.sport11.utils.ImageLoader;

public class BaseInfoFragment extends LazyFragment implements BaseInfoContract.Callback {

    private Unbinder unbinder;
    private RankDtActivity activity;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.tv_match_time)
    TextView mTvMatchTime;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.tv_home_score)
    TextView mTvHomeScore;
    @BindView(R.id.iv_away_logo)
    ImageView mIvAwayLogo;
    @BindView(R.id.tv_away_name)
    TextView mTvAwayName;
    @BindView(R.id.tv_away_score)
    TextView mTvAwayScore;
    @BindView(R.id.tv_best_team)
    TextView mTvBestTeam;
    @BindView(R.id.iv_best_team)
    ImageView mIvBestTeam;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_team_num)
    TextView mTvTeamNum;
    @BindView(R.id.tv_player_num)
    TextView mTvPlayerNum;
    @BindView(R.id.tv_market_value)
    TextView mTvMarketValue;

    private SeasonBasicPresenter presenter;
    private BaseInfoBean.LatestMatchBean latestMatch;
    private BaseInfoBean.ChampionTeamBean championTeam;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the host is any other activity. The activity is
        // assigned before the presenter is created, so a non-null activity also means the
        // presenter exists for tryLazyLoad.
        activity = (RankDtActivity) getActivity();
        initPresenter();
        return view;
    }

    private void initPresenter() {
        presenter = new SeasonBasicPresenter(this);
    }

    @Override
    protected void onLazyLoad() {
        tryLazyLoad();
    }

    /**
     * Public so the host can retry once a season id is known. The call is skipped when the
     * fragment has no activity yet or the season id is null or empty, and nothing is requested
     * until both are present.
     */
    public void tryLazyLoad() {
        if (activity == null) return;
        if (!TextUtils.isEmpty(activity.getSeasonId())) {
            presenter.loadBasicInfo(activity.getMatchEventId(), activity.getSeasonId());
        }
    }

    @Override
    public void showBaseInfo(BaseInfoBean baseInfoBean) {
        // A null result is ignored without clearing the cached beans, so earlier data and click
        // targets stay in place.
        if (baseInfoBean == null) return;
        latestMatch = baseInfoBean.getLatest_match();
        championTeam = baseInfoBean.getChampion_team();
        // Each space in the match time becomes a line break, so a date part and a time part
        // separated by one space are shown on two lines.
        mTvMatchTime.setText(latestMatch.getMatch_time().replace(" ", "\n"));
        ImageLoader.loadTrophyImage(activity, latestMatch.getHome_team_logo(), mIvHomeLogo);
        mTvHomeName.setText(latestMatch.getHome_team_name());
        mTvHomeScore.setText(latestMatch.getHome_score());
        ImageLoader.loadTrophyImage(activity, latestMatch.getAway_team_logo(), mIvAwayLogo);
        mTvAwayName.setText(latestMatch.getAway_team_name());
        mTvAwayScore.setText(latestMatch.getAway_score());
        ImageLoader.loadTrophyImage(activity, championTeam.getLogo(), mIvLogo);
        mTvName.setText(championTeam.getName());
        mTvLevel.setText(baseInfoBean.getLevel());
        mTvTeamNum.setText(baseInfoBean.getTeam_num());
        // The non-local player count goes in parentheses after the total; for example, 25 players
        // with 3 non-local show as "25(3)".
        mTvPlayerNum.setText(baseInfoBean.getPlayer_num() + "(" + baseInfoBean.getNot_local_player_num() + ")");
        // A null or empty market value is shown as "-" rather than as blank text.
        mTvMarketValue.setText(TextUtils.isEmpty(baseInfoBean.getMarket_value()) ? "-" : baseInfoBean.getMarket_value());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the view fields and click listeners set by the
        // generated binding, so the view fields must not be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_home_name, R.id.ll_name, R.id.match_detail, R.id.tv_away_name})
    public void onClick(View view) {
        // The champion row needs championTeam, and the other three targets need latestMatch. Both
        // are null until showBaseInfo has run once, so clicks before the data arrives do nothing.
        if (view.getId() == R.id.ll_name ? championTeam == null : latestMatch == null) return;
        // Team clicks open RankDtActivity in RANK_FLAG mode with the chosen team's id, and the
        // match detail view opens MatchDetailActivity for the latest match's id.
        switch (view.getId()) {
            case R.id.tv_home_name://主队
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, latestMatch.getHome_team_id());
                break;
            case R.id.tv_away_name://客队
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, latestMatch.getAway_team_id());
                break;
            case R.id.ll_name://球队
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, championTeam.getId());
                break;
            case R.id.match_detail://最新赛事详情
                MatchDetailActivity.start(activity, latestMatch.getId());
                break;
        }
    }

}
