/*
 * Lists the matches of one match type by day, with one tab and one MatchSelectFragment for each
 * day, starting from today. initViews sets up the presenter, the pager adapter and the tabs, and
 * loadData asks for today's matches. Each reply reaches showMatchSelect, which adds a page
 * labelled with the date, the weekday and the match count, then requests tomorrow until two pages
 * exist. The page index tracked by the pager listener chooses which fragment an incoming
 * MatchFilterBean filters and which day's date the filter button opens.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.bean.MatchSelectBean;
import com.example.cp89.sport11.callback.MatchSelectContract;
import com.example.cp89.sport11.eventbus.MatchFilterBean;
import com.example.cp89.sport11.fragment.MatchSelectFragment;
import com.example.cp89.sport11.presenter.MatchSelectPresenter;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DateUtils;
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MatchSelectActivity extends BaseActivity implements MatchSelectContract.Callback {

  @Override
  public Activity getHostActivity() {
    return super.getBaseActivity();
  }

  @BindView(R.id.bar_normal)
  NormalTitleBar mBarNormal;
  @BindView(R.id.tabs)
  TabLayout mTabs;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.iv_filter)
  ImageView ivFilter;
  @BindView(R.id.loading_tip)
  LoadingTip mLoadingTip;
  private MatchSelectActivity self;

  private Unbinder unbinder;
  /**
   * fragments, titles and dateList each grow by one entry per loaded day, so index i in all three
   * refers to the same page.
   */
  private ArrayList<Fragment> fragments;
  private BaseFragmentAdapter pagerAdapter;
  private ArrayList<String> titles;
  private MatchSelectPresenter presenter;
  /**
   * Date of the next day to request: it starts as today and becomes tomorrow after the first
   * reply.
   */
  private String matchDate;
  /**
   * Overwritten in initViews from the intent, which falls back to 1 when the extra is missing.
   */
  private int matchType = 1;
  private ArrayList<String> dateList = new ArrayList<>();

  private int currentPosition = 0;
  /**
   * start writes this key and initViews reads it, so the two must use the same key.
   */
  private static String typeExtra = "type";

  public static void start(Context context, int type) {
    Intent intent = new Intent(context, MatchSelectActivity.class);
    intent.putExtra(typeExtra, type);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_select);
    unbinder = ButterKnife.bind(this);
    self = this;
    // initViews must run before loadData, because it creates the presenter and sets the
    // matchDate that the load uses.
    initViews();
    loadData();
  }

  private void initViews() {
    presenter = new MatchSelectPresenter(this);
    matchDate = DateUtils.getToday();
    matchType = getIntent().getIntExtra(typeExtra, 1);
    mBarNormal.setTitleText("赛事选择");
    titles = new ArrayList<>();
    fragments = new ArrayList<>();
    pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
    mViewPager.setAdapter(pagerAdapter);
    // Loading stops at two day pages, so a limit of 2 keeps every loaded page's fragment alive
    // while the user swipes.
    mViewPager.setOffscreenPageLimit(2);
    mTabs.setupWithViewPager(mViewPager);
    TabLayoutUtils.adjustTabMode(mTabs);

    setupPageListener();

  }

  private void loadData() {
    presenter.loadMatchSelect(matchDate, 0, "", matchType);
  }

  @Override
  public void showMatchSelect(List<MatchSelectBean.DataBean> dataList) {
    if (CollectionUtils.isEmpty(dataList)) {
      if (matchDate.equals(DateUtils.getToday())) {
        matchDate = DateUtils.getTomorrow();
        presenter.loadMatchSelect(matchDate, 0, "", matchType);
      }
      return;
    }
    // Only the first match's time labels the tab; appending "000" multiplies that seconds value by
    // 1000 to get the milliseconds that Date needs.
    String matchTime = dataList.get(0).getMatch_time() + "";
    dateList.add(matchDate);
    titles.add(
        CommonUtils.formatDate(matchTime) + " " + DateUtils.getWeekdayName(new Date(Long.valueOf(matchTime + "000"))) + " " + dataList
            .size() + "场");
    fragments.add(MatchSelectFragment.newInstance(matchDate, matchType));
    pagerAdapter.notifyDataSetChanged();
    // The date moves to tomorrow after every non-empty reply, whichever day that reply was for.
    matchDate = DateUtils.getTomorrow();
    // keep loading until today's and tomorrow's pages exist
    if (fragments.size() < 2 && !dateList.contains(matchDate)) {
      // The dateList check stops a second request for tomorrow when tomorrow's page is the one
      // just added.
      presenter.loadMatchSelect(matchDate, 0, "", matchType);
    }
  }

  private void setupPageListener() {
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageSelected(int position) {
        // This index is later used in both fragments and dateList, which share the same order.
        currentPosition = position;
      }
    });
  }

  @Subscribe
  public void onEventMainThread(MatchFilterBean bean) {
    if (fragments != null && fragments.size() > currentPosition) {
      ((MatchSelectFragment) fragments.get(currentPosition)).filterMatches(bean.getEventId());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Called after super.onDestroy so the bound view fields are cleared last.
    unbinder.unbind();
  }

  @OnClick({R.id.ib_back, R.id.iv_filter})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ib_back:
        finish();
        break;
      case R.id.iv_filter:
        // no date is known until the first page has loaded
        if (currentPosition < dateList.size()) {
          // Opens the filter screen for the date of the visible page, carrying the match type
          // along.
          MatchSelectFilterActivity.start(self, dateList.get(currentPosition), matchType);
        }
        break;
    }
  }
}
