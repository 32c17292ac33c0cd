/*
 * Shows match results for one day, chosen from a horizontal strip of date entries or from a date
 * picker, and narrows them by a per-event selection. Each date change calls presenter.loadResults,
 * and the presenter answers through showMatchBB. showMatchBB stores the events and matches, caches
 * both as JSON in preferences and runs filterMatches. filterMatches rebuilds filteredMatches, the
 * list the match adapter displays, and keeps only matches whose event is selected at
 * filterPosition. A filter update received through the event bus re-runs it without reloading.
 * currentIndex and the check flags in indexList together track which date entry is selected.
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
import com.example.cp89.sport11.adapter.IndexAdapter;
import com.example.cp89.sport11.adapter.MatchRatioBBAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.IndexBean;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.callback.MatchBBContract;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.presenter.BBResultListPresenter;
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

public class MatchResultBBActivity extends BaseActivity implements MatchBBContract.Callback {
    private Context context;

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indicator_two)
    RecyclerView rvIndicatorTwo;
    @BindView(R.id.empty_data)
    TextView emptyData;

    private IndexAdapter indexAdapter;
    private Unbinder unbinder;
    private TimePickerView datePicker;
    private MatchRatioBBAdapter matchAdapter;
    private BBResultListPresenter presenter;
    /**
     * Event entries from the last load or filter update. Each entry carries selection flags that
     * are read at filterPosition.
     */
    private ArrayList<MatchBBBean.MatchEvnetsListBean> matchEvents = new ArrayList<>();
    /**
     * Shared with matchAdapter, so it is cleared and refilled in place, never replaced. Positions
     * in match item clicks index into this list.
     */
    private ArrayList<MatchBBBean.MatchListBean> filteredMatches = new ArrayList<>();
    /**
     * Every match of the loaded day, before filtering.
     */
    private ArrayList<MatchBBBean.MatchListBean> allMatches = new ArrayList<>();
    /**
     * Position in indexList of the selected date. The entry there is the one whose check flag was
     * last set to true.
     */
    private int currentIndex = 0;
    private List<IndexBean> indexList = new ArrayList<>();
    /**
     * Index into each event's selection flags. Filter updates replace it, and it is passed to the
     * filter screen.
     */
    public int filterPosition = 0;

    @Override
    public Activity getHostActivity() {
        // Gives the presenter its host activity through the callback contract.
        return super.getBaseActivity();
    }

    /**
     * Launches with no extras; the screen picks its starting date itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MatchResultBBActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_result);
        // Binding must follow setContentView because it looks up views in that layout. It must
        // also precede initViews, which uses the bound fields.
        this.unbinder = ButterKnife.bind(this);
        this.context = this;
        // indexList must be filled before initViews because the indicator adapter is built on this
        // list.
        this.indexList = DateUtils.getPastSevenDays(this.context);
        this.initViews();
        // Runs last because it scrolls the indicator that initViews configured.
        this.initPresenter();
    }

    private void initPresenter() {
        this.presenter = new BBResultListPresenter(this);
        // Starts on the last date entry, which is index 6 when there are seven entries. indexList
        // must not be empty here, or get(-1) throws.
        this.currentIndex = this.indexList.size() - 1;
        this.rvIndicatorTwo.scrollToPosition(this.currentIndex);
        // The first load and date-picker loads pass true. Pull-to-refresh and indicator taps pass
        // false.
        this.presenter.loadResults(this.indexList.get(this.currentIndex).getData(), true);
    }

    private void initViews() {
        this.barNormal.setTitleText("赛果");
        this.barNormal.setRightTitle("筛选");
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.addItemDecoration(new SpacesItemDecoration(16));
        this.matchAdapter = new MatchRatioBBAdapter(this.filteredMatches);
        this.recyclerView.setAdapter(this.matchAdapter);
        this.matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from filteredMatches because that is the adapter's list.
                MatchDetailBBActivity.start(context, filteredMatches.get(position).getId());
            }
        });
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads whichever date is currently selected.
                presenter.loadResults(indexList.get(currentIndex).getData(), false);
            }
        });
        this.initDatePicker();
        this.initIndicator();
    }

    private void initDatePicker() {
        // The picker shows only the year, month and day columns, with blank unit labels.
        // onTimeSelect moves the selection in the strip and then loads the picked date.
        this.datePicker = new TimePickerView
                .Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Formatted the way the indicator entries store their date, so the equals
                        // check below can match them.
                        String selectedDate = DateUtils.formatYyyyMmDd(date);

                        boolean isFind = false;

                        // Scans every entry, and a match moves the check mark there. Example:
                        // picking the date stored at index 3 unchecks the old entry, checks index
                        // 3 and sets currentIndex to 3.
                        for (int i = 0; i < indexList.size(); i++) {
                            if (indexList.get(i).getData().equals(selectedDate)) {
                                indexList.get(currentIndex).setCheck(false);
                                indexList.get(i).setCheck(true);
                                currentIndex = i;
                                indexAdapter.notifyDataSetChanged();
                                rvIndicatorTwo.scrollToPosition(currentIndex);
                                isFind = true;
                            }
                        }

                        // 所选日期不在指示器中时，追加或替换最后一项
                        if (!isFind) {
                            indexList.get(currentIndex).setCheck(false);
                            String title = getResources().getString(R.string.format_date, DateUtils.formatMonthDay(date), DateUtils.getWeekdayName(date));

                            // With seven entries, the picked date is appended as a checked eighth
                            // entry. Otherwise the last entry is overwritten, so repeated picks
                            // outside the strip keep reusing that added entry.
                            if (indexList.size() == 7) {
                                indexList.add(new IndexBean(true, title, selectedDate, DateUtils.formatChineseDate(date)));
                            } else {
                                indexList.get(indexList.size() - 1).setCheck(true);
                                indexList.get(indexList.size() - 1).setTitle(title);
                                indexList.get(indexList.size() - 1).setData(selectedDate);
                                indexList.get(indexList.size() - 1).setTime(DateUtils.formatChineseDate(date));
                            }

                            // Index 7 is the last position in both branches when the strip started
                            // with seven entries.
                            currentIndex = 7;
                            indexAdapter.notifyDataSetChanged();
                            rvIndicatorTwo.scrollToPosition(currentIndex);
                        }

                        // Loads the picked date whether or not it was already in the strip.
                        presenter.loadResults(selectedDate, true);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.red_main))
                .setCancelColor(getResources().getColor(R.color.red_main))
                .setLabel("", "", "", "", "", "")
                .build();
    }

    private void initIndicator() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvIndicatorTwo.setLayoutManager(linearLayoutManager);
        this.rvIndicatorTwo.setItemAnimator(new DefaultItemAnimator());
        this.indexAdapter = new IndexAdapter(this.indexList);
        this.rvIndicatorTwo.setAdapter(this.indexAdapter);
        this.indexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected date does nothing. Otherwise the check mark moves
                // to the tapped entry and its date is loaded.
                if (currentIndex != position) {
                    indexList.get(currentIndex).setCheck(false);
                    indexList.get(position).setCheck(true);
                    currentIndex = position;
                    indexAdapter.notifyDataSetChanged();
                    presenter.loadResults(indexList.get(currentIndex).getData(), false);
                }
            }
        });
    }


    @Override
    public void showMatchBB(MatchBBBean matchBBBean) {
        // Ends the refresh spinner for every load, not only pull-to-refresh.
        refreshLayout.finishRefresh();
        matchEvents.clear();
        matchEvents.addAll(matchBBBean.getMatch_evnets_list());
        // Both lists are also saved as JSON under fixed preference keys, overwriting the previous
        // day's values.
        PrefsHelper.getInstance(context).putString("filterBBListBean_saicheng", JsonUtils.toJsonString(matchEvents));//缓存

        allMatches.clear();
        allMatches.addAll(matchBBBean.getMatch_list());
        PrefsHelper.getInstance(context).putString("match_bb_list_saicheng", JsonUtils.toJsonString(allMatches));//缓存
        filterMatches();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Subscribe
    public void onEventMainThread(UpdateBBEventBus updateEventBus) {
        // Applies only updates for this page type that are marked as updates. The loaded matches
        // stay as they are; only the event selection and filterPosition change. The cached event
        // JSON is not rewritten here.
        if (updateEventBus.getRefreshPageType() == UpdateEventBus.TYPE_SAICHENG && updateEventBus.isUpdate()) {//刷新赛事过滤
            matchEvents.clear();
            matchEvents.addAll(updateEventBus.getMatchEvnetsListBeans());
            filterPosition = updateEventBus.getFilterCurPosition();
            filterMatches();
        }
    }

    /**
     * A match is kept when its event id is non-empty and equals the id of an event whose flag at
     * filterPosition is true. Example: with matches from events A and B, where A's flag at
     * position 0 is true and B's is false, only the A match remains.
     */
    private void filterMatches() {
        filteredMatches.clear();

        for (int j = 0; j < allMatches.size(); j++) {
            final String id = this.allMatches.get(j).getEvents_id();
            for (int i = 0; i < matchEvents.size(); i++) {
                if (!TextUtils.isEmpty(id) && matchEvents.get(i).getArraySelect()[filterPosition] && id.equals(matchEvents.get(i).getEvents_id())) {
                    filteredMatches.add(this.allMatches.get(j));
                }
            }
        }

        // An empty result shows emptyData and hides the refresh layout, which hides
        // pull-to-refresh too until a later load brings matches.
        emptyData.setVisibility(filteredMatches.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(filteredMatches.size() == 0 ? View.GONE : View.VISIBLE);

        this.matchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_right, R.id.ib_back, R.id.iv_datamore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Opens the filter screen with the current filterPosition and the page type
                // constant from MatchFilterActivity.
                MatchFilterBBActivity.start(context, filterPosition, MatchFilterActivity.saichengType);
                break;
            case R.id.ib_back:
                this.finish();
                break;
            case R.id.iv_datamore:
                // datePicker is built during initViews in onCreate, so it exists before any click
                // can arrive.
                datePicker.show();
                break;
        }
    }
}
