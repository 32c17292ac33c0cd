/*
 * Basketball version of the schedule screen. It uses the same layout, date indicator, date picker
 * and event filter, with BasketballMatchRequest.loadScheduleList as the data source and
 * MatchBBBean types in the lists. A date chosen in the indicator, in the picker or by pulling to
 * refresh goes to the request, whose reply arrives in showMatchBB or showMessage. showMatchBB
 * keeps the full list and the event list, saves both to PrefsHelper under basketball keys, and
 * filterMatches derives filteredMatchList for MatchRatioBBAdapter. An UpdateBBEventBus post from
 * the filter screen swaps the event selection and refilters locally.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.FollowListBBContract;
import com.example.cp89.sport11.adapter.IndexAdapter;
import com.example.cp89.sport11.adapter.MatchRatioBBAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.FollowListBBBean;
import com.example.cp89.sport11.bean.IndexBean;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.presenter.BasketballMatchRequest;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.DateUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 篮球赛程
 */
public class MatchScheduleBBActivity extends BaseActivity implements FollowListBBContract.Callback {
  @BindView(R.id.bar_normal) NormalTitleBar barNormal;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.indicator_two) RecyclerView rvIndicatorTwo;
  @BindView(R.id.empty_data) TextView emptyData;

  private IndexAdapter indicatorAdapter;
  /**
   * Backed by filteredMatchList; it only sees changes after filterMatches notifies it.
   */
  private MatchRatioBBAdapter matchAdapter;
  private ArrayList<MatchBBBean.MatchEvnetsListBean> filterEventList = new ArrayList<>(); // 筛选赛事
  private ArrayList<MatchBBBean.MatchListBean> filteredMatchList = new ArrayList<>();    // 筛选后的 赛程
  private ArrayList<MatchBBBean.MatchListBean> matchList = new ArrayList<>();   // 赛程
  private Context context;
  private TimePickerView datePicker;
  private BasketballMatchRequest presenter;

  /**
   * Index of the loaded date in indexList; every selection change unchecks this entry before
   * checking the new one.
   */
  private int selectedIndex = 0;  // 当前选中的日期下标
  private List<IndexBean> indexList = new ArrayList<>();

  /**
   * Which column of each event's getArraySelect array counts as selected. It comes from the filter
   * screen's post and goes back to that screen when tv_right opens it.
   */
  public int filterPosition = 0;

  private Unbinder unbinder;

  /**
   * 启动当前Activity
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, MatchScheduleBBActivity.class);
    context.startActivity(starter);
  }

  @Override
  public Activity getHostActivity() {
    return super.getBaseActivity();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_schedule);
    unbinder = ButterKnife.bind(this);
    context = this;
    // indexList must exist before initViews builds the indicator adapter from it.
    indexList = DateUtils.getNextSevenDays(context);
    initViews();
    loadData();
  }

  /**
   * presenter is assigned only here, after initViews has wired the listeners that read it. Those
   * listeners fire on user actions, which come after onCreate completes.
   */
  private void loadData() {
    presenter = new BasketballMatchRequest(this);
    presenter.loadScheduleList(indexList.get(selectedIndex).getData(), true);
  }

  private void initViews() {
    barNormal.setTitleText("赛程");
    barNormal.setRightTitle("筛选");

    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.addItemDecoration(new SpacesItemDecoration(16));
    matchAdapter = new MatchRatioBBAdapter(filteredMatchList);
    recyclerView.setAdapter(matchAdapter);
    // The index is taken from filteredMatchList, the list this adapter displays, and the match id
    // opens the basketball detail screen.
    matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchDetailBBActivity.start(context,filteredMatchList.get(position).getId());
      }
    });
    // Refresh asks again for the selected date with false; showMatchBB or showMessage then stops
    // the spinner.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadScheduleList(indexList.get(selectedIndex).getData(),false);
      }
    });
    initDatePicker();
    initIndicator();
  }

  private void initDatePicker() {
    datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // today is the picked date as a formatYyyyMmDd string; it is matched to the indicator
        // entries' getData and used for the reload.
        final String today = DateUtils.formatYyyyMmDd(date);

        boolean isContainDay = false;
        // Example: if the picked date equals entry 2's data while entry 5 is selected, entry 5 is
        // unchecked, entry 2 is checked and selected, and the indicator scrolls to 2.
        for (int i = 0; i < indexList.size(); i++) {
          if (indexList.get(i).getData().equals(today)) {
            indexList.get(selectedIndex).setCheck(false);
            indexList.get(i).setCheck(true);
            selectedIndex = i;
            indicatorAdapter.notifyDataSetChanged();
            rvIndicatorTwo.scrollToPosition(selectedIndex);
            isContainDay = true;
          }
        }
        if (!isContainDay) { //不在显示的范围
          indexList.get(selectedIndex).setCheck(false);
          String title = getResources().getString(R.string.format_date,
              DateUtils.formatMonthDay(date), DateUtils.getWeekdayName(date));
          // A list of exactly seven entries gets the picked date appended at position 7. Any other
          // size has its last entry overwritten with the picked date, so this path adds at most
          // one entry.
          if (indexList.size() == 7) {
            indexList.add(new IndexBean(true, title, today, DateUtils.formatChineseDate(date)));
          } else {
            indexList.get(indexList.size() - 1).setCheck(true);
            indexList.get(indexList.size() - 1).setTitle(title);
            indexList.get(indexList.size() - 1).setData(today);
            indexList.get(indexList.size() - 1).setTime(DateUtils.formatChineseDate(date));
          }
          // Position 7 matches the appended slot only when the list began with seven entries.
          selectedIndex = 7;
          indicatorAdapter.notifyDataSetChanged();
          rvIndicatorTwo.scrollToPosition(selectedIndex);
        }
        // The reload happens for every pick, with true as the second flag.
        presenter.loadScheduleList(today, true); // 查询比赛列表
      }
    }).setType(new boolean[] { true, true, true, false, false, false })
        .setSubmitColor(getResources().getColor(R.color.red_main))
        .setCancelColor(getResources().getColor(R.color.red_main))
        .setLabel("", "", "", "", "", "")
        .build();
  }

  private void initIndicator() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvIndicatorTwo.setLayoutManager(layoutManager);
    rvIndicatorTwo.setItemAnimator(new DefaultItemAnimator());
    indicatorAdapter = new IndexAdapter(indexList);
    rvIndicatorTwo.setAdapter(indicatorAdapter);
    indicatorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Re-tapping the selected date is ignored; a different date moves the check flag and
        // reloads with false.
        if (selectedIndex != position) {
          indexList.get(selectedIndex).setCheck(false);
          indexList.get(position).setCheck(true);
          selectedIndex = position;
          indicatorAdapter.notifyDataSetChanged();
          presenter.loadScheduleList(indexList.get(selectedIndex).getData(), false); // 查询比赛列表
        }
      }
    });
  }

  /**
   * Response handler: the server's event list replaces any filter choice while filterPosition
   * survives. Both lists are saved to PrefsHelper as JSON, and the visible list is rebuilt.
   */
  @Override public void showMatchBB(MatchBBBean matchBBBean) {
    // 赛程
    refreshLayout.finishRefresh();

    filterEventList.clear();
    filterEventList.addAll(matchBBBean.getMatch_evnets_list());
    PrefsHelper.getInstance(context)
        .putString("filterBBListBean_saicheng", JsonUtils.toJsonString(filterEventList));  // 储存赛事

    matchList.clear();
    matchList.addAll(matchBBBean.getMatch_list());
    PrefsHelper.getInstance(context).putString("match_bb_list_saicheng", JsonUtils.toJsonString(matchList));

    filterMatches();
  }

  @Override public void showFollowListBB(List<FollowListBBBean> followList) {

  }

  @Override
  public void showWarning(String msg) {
  }

  @Override
  public void showNotice(String msg) {

  }

  /**
   * Failure path: the refresh ends as unsuccessful and the lists already shown stay as they are.
   */
  @Override
  public void showMessage(String msg) {
    refreshLayout.finishRefresh(false);
  }

  /**
   * After unbind, the bound view fields are null and the three click listeners are removed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  /**
   * Compares the post's page type with UpdateEventBus.TYPE_SAICHENG and acts only when it matches
   * and isUpdate is true. It then replaces the events, takes the posted column and refilters with
   * no network call.
   */
  @Subscribe
  public void onEventMainThread(UpdateBBEventBus eventBus) {
    if (eventBus.getRefreshPageType() == UpdateEventBus.TYPE_SAICHENG){
      if (eventBus.isUpdate()){
        filterEventList.clear();
        filterEventList.addAll(eventBus.getMatchEvnetsListBeans());
        filterPosition = eventBus.getFilterCurPosition();
        filterMatches();
      }
    }
  }

  /**
   * Keeps a match when its non-empty events_id equals the events_id of a filter entry whose
   * getArraySelect()[filterPosition] is true; each such entry adds the match once. Example: with
   * filterPosition 1, a match with events_id "20" is kept if entry "20" has arraySelect[1] true,
   * and dropped if it is false.
   */
  private void filterMatches() {
    filteredMatchList.clear();
    for (int i = 0; i < matchList.size(); i++) {
      String macthID = matchList.get(i).getEvents_id();
      for (int j = 0; j < filterEventList.size(); j++) {
        if (!TextUtils.isEmpty(macthID)){
          if (filterEventList.get(j).getArraySelect()[filterPosition]){
            if (macthID.equals(filterEventList.get(j).getEvents_id())){
              filteredMatchList.add(matchList.get(i));
            }
          }
        }
      }
    }
    // If no matches remain, empty_data is shown and the refresh layout hidden; otherwise the
    // reverse.
    emptyData.setVisibility(filteredMatchList.size() == 0 ? View.VISIBLE : View.GONE);
    refreshLayout.setVisibility(filteredMatchList.size() == 0 ? View.GONE : View.VISIBLE);
    matchAdapter.notifyDataSetChanged();
  }

  /**
   * Routes the three bound clicks: the date picker, finish, or the basketball filter screen with
   * filterPosition and MatchFilterActivity.saichengType.
   */
  @OnClick({ R.id.ib_back, R.id.iv_datamore, R.id.tv_right })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_datamore:
        datePicker.show();
        break;
      case R.id.ib_back:
        finish();
        break;
      case R.id.tv_right:
        MatchFilterBBActivity.start(context,filterPosition, MatchFilterActivity.saichengType);
        break;
    }
  }
}
