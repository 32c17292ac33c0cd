/*
 * Shows a detail screen for either a ranking or a match event, chosen by the flag in the launching
 * Intent. initViews reads the extras and builds one tab title and one fragment per tab index, then
 * wires them into the ViewPager and TabLayout. loadData then asks TeamInfoApi for the header data.
 * TeamInfoApi is built with this activity as its callback, so results come back through
 * showRankInfo or showMatchEventInfo, which fill the title bar and logo. In match mode,
 * showMatchEventInfo also preselects the first season and builds a season picker. onDestroy
 * cancels whichever request was started.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.BasicInfoContract;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.bean.BasicInfoBean;
import com.example.cp89.sport11.bean.MatchEventInfoBean;
import com.example.cp89.sport11.bean.RankInfoBean;
import com.example.cp89.sport11.presenter.TeamInfoApi;
import com.example.cp89.sport11.fragment.BaseInfoFragment;
import com.example.cp89.sport11.fragment.BestPlayerFragment;
import com.example.cp89.sport11.fragment.BestTeamFragment;
import com.example.cp89.sport11.fragment.MatchMatchFragment;
import com.example.cp89.sport11.fragment.RankBaseInfoFragment;
import com.example.cp89.sport11.fragment.RankLineupFragment;
import com.example.cp89.sport11.fragment.RankMatchFragment;
import com.example.cp89.sport11.fragment.ScoreboardFragment;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RankDtActivity extends BaseActivity implements BasicInfoContract.Callback {
    /**
     * These are the two values of flagCode. initViews and loadData test only for RANK_FLAG, so any
     * other value, MATCH_FLAG included, selects match-event mode.
     */
    public static int RANK_FLAG = 1001;
    public static int MATCH_FLAG = 1002;

    /**
     * These are the Intent extra keys that start writes and initViews reads back.
     */
    private static String FLAG_CODE = "flag_code";
    private static String MATCHEVENT_ID = "matchevent_id";

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private Unbinder unbinder;

    private int flagCode;
    private OptionsPickerView pickerView;
    private BaseFragmentAdapter adapter;
    private ArrayList<Fragment> fragments;
    private String matchEventId;
    private String seasonId;
    /**
     * Holds this instance and is used both as the Context and as the callback host passed to
     * TeamInfoApi.
     */
    private RankDtActivity activity;
    private TeamInfoApi teamInfoApi;
    /**
     * Only one of the two calls is set on a given instance, depending on flagCode. Both are kept
     * so onDestroy can cancel the pending request.
     */
    private Call<String> rankCall;
    private Call<String> matchEventCall;

    @Override
    public Activity getHostActivity() {
        return getBaseActivity();
    }

    /**
     * For example, start(ctx, RankDtActivity.MATCH_FLAG, "42") opens the match-event mode for
     * event id "42".
     */
    public static void start(Context context, int flagCode, String matchEventId) {
        Intent intent = new Intent(context, RankDtActivity.class);
        intent.putExtra(FLAG_CODE, flagCode);
        intent.putExtra(MATCHEVENT_ID, matchEventId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_dt);
        unbinder = ButterKnife.bind(this);
        // activity must be assigned before initViews, because initViews builds TeamInfoApi from
        // it.
        activity = this;

        // initViews has to run first, since loadData reads flagCode and teamInfoApi, which are set
        // there.
        initViews();
        loadData();
    }

    private void initViews() {
        teamInfoApi = new TeamInfoApi(activity);
        // If the flag extra is missing, the screen falls back to ranking mode.
        flagCode = getIntent().getIntExtra(FLAG_CODE, RANK_FLAG);
        matchEventId = getIntent().getStringExtra(MATCHEVENT_ID);
        String[] tabTitles;
        // Only ranking mode sets a fixed title here. In match mode the title stays unset until
        // showMatchEventInfo supplies the event name.
        if (RANK_FLAG == flagCode) {
            mBarNormal.setTitleText("排名");
            tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.rankdt_tabs_name);
        } else {
            tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.match_tabs_name);
        }
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();


        // The tab order differs by mode. Ranking mode runs base info, scoreboard, matches, lineup,
        // best player. Match mode runs base info, scoreboard, matches, best player, best team. So
        // BestPlayerFragment sits at index 4 in ranking mode but at index 3 in match mode.
        for (int i = 0; i < tabTitles.length; i++) {
            titles.add(tabTitles[i]);
            switch (i) {
                case 0:
                    if (flagCode == RANK_FLAG) {
                        fragments.add(new RankBaseInfoFragment());
                    } else {
                        fragments.add(new BaseInfoFragment());
                    }
                    break;
                case 1:
                    // The scoreboard gets flagCode so it knows which of the two modes it is
                    // serving.
                    fragments.add(ScoreboardFragment.newInstance(flagCode));
                    break;
                case 2:
                    if (flagCode == RANK_FLAG) {
                        fragments.add(new RankMatchFragment());
                    } else {
                        fragments.add(new MatchMatchFragment());
                    }
                    break;
                case 3:
                    if (flagCode == RANK_FLAG) {
                        fragments.add(new RankLineupFragment());
                    } else {
                        fragments.add(BestPlayerFragment.newInstance(flagCode));
                    }
                    break;
                case 4:
                    if (flagCode == RANK_FLAG) {
                        fragments.add(BestPlayerFragment.newInstance(flagCode));
                    } else {
                        fragments.add(new BestTeamFragment());
                    }
                    break;

            }
        }
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The limit equals the tab count, so with 5 tabs every page stays alive once created
        // instead of being destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mTabs.setupWithViewPager(mViewPager);
        TabLayoutUtils.adjustTabMode(mTabs);
        addPageListener();
    }

    private void loadData() {
        if (RANK_FLAG == flagCode) {
            // The returned Call is stored only so that onDestroy can cancel it.
            rankCall = teamInfoApi.getRankInfo(matchEventId);
        } else {
            matchEventCall = teamInfoApi.getMatchEventInfo(matchEventId);
        }

    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showBasicInfo(BasicInfoBean basicInfo) {

    }

    @Override
    public void showRankInfo(RankInfoBean rankInfo) {
        // The logo URL is the team logo prefix from the system config plus the relative logo path.
        // wait_bg shows while the image loads.
        mBarNormal.setTitleText(rankInfo.getName());
        String team_logo_prefix = CommonUtils.getSysConfig(activity).getTeam_logo_prefix();
        ImageLoader.loadImage(activity, team_logo_prefix+rankInfo.getLogo(), R.mipmap.wait_bg, mIvLogo);
        // getMatchEventId returns "" rather than null when the extra was missing.
        teamInfoApi.getTeamBasicInfo(activity.getMatchEventId());
    }

    @Override
    public void showMatchEventInfo(final MatchEventInfoBean matchEventInfo) {
        mBarNormal.setTitleText(matchEventInfo.getName());
        String competition_logo_pre = CommonUtils.getSysConfig(activity).getCompetition_logo_pre();
        ImageLoader.loadImage(activity, competition_logo_pre+matchEventInfo.getLogo(), R.mipmap.wait_bg, mIvLogo);
        // The picker is only built when seasons exist. Otherwise pickerView stays null, and
        // tapping the right title does nothing because onViewClicked checks for null.
        if (!CollectionUtils.isEmpty(matchEventInfo.getSeasons())) {
            mBarNormal.setRightTitle(matchEventInfo.getSeasons().get(0).getSeason());
            // The numeric id becomes a string by concatenation, e.g. id 2019 gives "2019". It is
            // set before the lazy-load loop below, so getSeasonId already returns it by then.
            seasonId = matchEventInfo.getSeasons().get(0).getId()+"";
            // Every fragment in the list that is a BaseInfoFragment is told to try its lazy load
            // now that a season is known.
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseInfoFragment) {
                    ((BaseInfoFragment) fragment).tryLazyLoad();
                }
            }
            CommonUtils.setRightDrawable(activity
                    , (TextView) mBarNormal.getRightText()
                    , R.drawable.abc_spinner_mtrl_am_alpha);

            // seasonNames is index-aligned with getSeasons(), so the picker's options1 indexes
            // both lists.
            final List<String> seasonNames = new ArrayList<>();
            for (MatchEventInfoBean.SeasonsBean seasonsBean : matchEventInfo.getSeasons()) {
                seasonNames.add(seasonsBean.getSeason());
            }
            // 设置PickerView
            pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Choosing a season updates the right title and seasonId, then notifies the
                    // adapter so the pager pages refresh.
                    mBarNormal.setRightTitle(seasonNames.get(options1));
                    seasonId = matchEventInfo.getSeasons().get(options1).getId() + "";
                    adapter.notifyDataSetChanged();
                }
            })
                    .setTitleText("")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleColor(0xff000000)
                    .setTextColorCenter(0xff000000)
                    .setSubmitColor(getResources().getColor(R.color.pro_red))
                    .setCancelColor(getResources().getColor(R.color.pro_gray))
                    .setContentTextSize(16)
                    .setCyclic(false)
                    .setSelectOptions(0)
                    .build();

            // Passing null for the second and third lists gives a single wheel. The initial
            // selection of 0 matches the first season, which was preselected above.
            pickerView.setPicker(seasonNames,null,null);
            pickerView.setKeyBackCancelable(true);
            pickerView.setOutSideCancelable(true);
        }

    }

    /**
     * Both getters return "" instead of null when the value is unset.
     */
    public String getMatchEventId() {
        return TextUtils.isEmpty(matchEventId) ? "" : this.matchEventId;
    }

    public String getSeasonId() {
        return TextUtils.isEmpty(seasonId) ? "" : this.seasonId;
    }

    /**
     * unbind clears the bound view fields and click listeners. Only the Call that was started is
     * non-null, which is why each cancel is guarded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (rankCall != null) {
            rankCall.cancel();
        }
        if (matchEventCall != null) {
            matchEventCall.cancel();
        }
    }

    /**
     * Back closes the screen. The right title opens the season picker only once showMatchEventInfo
     * has built it.
     */
    @OnClick({R.id.ib_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right:
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
        }
    }
}
