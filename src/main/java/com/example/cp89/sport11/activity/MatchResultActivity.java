/*
 * Shows match results for one chosen day, picked from a horizontal date strip or from a date
 * picker, and keeps only the matches whose competition is selected in a filter. The presenter
 * loads results for a day and calls back showMatch, which stores the events and matches in
 * preferences and rebuilds the visible list. refreshFilteredList keeps a match only if an event
 * with its events_id is selected at filterPosition; a saicheng UpdateEventBus replaces the events
 * and that position and runs it again. selectedIndex ties together the date strip, its checked
 * flag and the day that refresh loads.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.example.cp89.sport11.adapter.MatchAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.IndexBean;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.callback.MatchContract;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.presenter.FBResultListPresenter;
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
 * 赛果
 */
public class MatchResultActivity extends BaseActivity implements MatchContract.Callback {

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_data)
    TextView emptyData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indicator_two)
    RecyclerView rvIndicatorTwo;
    private Context context;
    private Unbinder unbinder;

    private TimePickerView datePicker;
    private MatchAdapter matchAdapter;

    /**
     * filterEvents and allMatchList hold the last loaded data. matchList is the adapter's backing
     * list and is rebuilt in place, so the adapter keeps seeing the same list object.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> filterEvents = new ArrayList<>();
    private ArrayList<MatchBean.MatchListBean> matchList = new ArrayList<>();
    private ArrayList<MatchBean.MatchListBean> allMatchList = new ArrayList<>();

    private FBResultListPresenter presenter;

    private IndexAdapter indexAdapter;
    /**
     * Index into indexList of the checked day; initPresenter sets it to the last entry.
     */
    private int selectedIndex = 0;
    private List<IndexBean> indexList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MatchResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_result);
        unbinder = ButterKnife.bind(this);

        context = this;

        // The day list must exist before initViews, because the strip adapter is built on it and
        // initPresenter reads its last entry.
        indexList = DateUtils.getPastSevenDays(context);
        initViews();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new FBResultListPresenter(this);
        // The last entry is the first day loaded, so the list needs at least one entry.
        selectedIndex = indexList.size() - 1;
        rvIndicatorTwo.scrollToPosition(selectedIndex);
        presenter.loadResults(indexList.get(selectedIndex).getData(), true);
    }

    private void initViews() {
        barNormal.setTitleText("赛果");
        barNormal.setRightTitle("筛选");

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(16));
        matchAdapter = new MatchAdapter(matchList);
        recyclerView.setAdapter(matchAdapter);
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes matchList, the adapter's data, so the id belongs to the
                // filtered match that was tapped.
                MatchDetailActivity.start(context, matchList.get(position).getId());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the day that is currently checked.
                presenter.loadResults(indexList.get(selectedIndex).getData(), false);
            }
        });

        initDatePicker();
        initIndexList();
    }

    private void initDatePicker() {
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datePickerStr = DateUtils.formatYyyyMmDd(date);

                // If the picked date is already in the strip, that entry becomes checked;
                // otherwise an extra entry is added or reused below.
                boolean hadSave = false;
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i).getData().equals(datePickerStr)) {
                        indexList.get(selectedIndex).setCheck(false);
                        indexList.get(i).setCheck(true);
                        selectedIndex = i;
                        indexAdapter.notifyDataSetChanged();
                        rvIndicatorTwo.scrollToPosition(selectedIndex);
                        hadSave = true;
                    }
                }

                if (!hadSave) {
                    indexList.get(selectedIndex).setCheck(false);
                    String title = getResources().getString(R.string.format_date, DateUtils.formatMonthDay(date), DateUtils.getWeekdayName(date));
                    // Example: with seven entries the picked date is appended at index 7. Once an
                    // eighth entry exists, a later new date overwrites the last entry instead of
                    // growing the list.
                    if (indexList.size() == 7) {
                        indexList.add(new IndexBean(true, title, datePickerStr, DateUtils.formatChineseDate(date)));
                    } else {
                        indexList.get(indexList.size() - 1).setCheck(true);
                        indexList.get(indexList.size() - 1).setTitle(title);
                        indexList.get(indexList.size() - 1).setData(datePickerStr);
                        indexList.get(indexList.size() - 1).setTime(DateUtils.formatChineseDate(date));
                    }
                    // Fixed at 7, which is the appended or overwritten entry when the strip
                    // started with seven days.
                    selectedIndex = 7;
                    indexAdapter.notifyDataSetChanged();
                    rvIndicatorTwo.scrollToPosition(selectedIndex);
                }

                // Loads the picked date itself, whether or not it was already in the strip.
                presenter.loadResults(datePickerStr, true);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.red_main))
                .setCancelColor(getResources().getColor(R.color.red_main))
                .setLabel("", "", "", "", "", "").build();
    }

    private void initIndexList() {
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(OrientationHelper.HORIZONTAL);
        rvIndicatorTwo.setLayoutManager(manager1);
        rvIndicatorTwo.setItemAnimator(new DefaultItemAnimator());
        indexAdapter = new IndexAdapter(indexList);
        rvIndicatorTwo.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the day that is already checked does nothing; otherwise the check mark
                // moves and that day is loaded.
                if (selectedIndex != position) {
                    indexList.get(selectedIndex).setCheck(false);
                    indexList.get(position).setCheck(true);
                    selectedIndex = position;
                    indexAdapter.notifyDataSetChanged();
                    presenter.loadResults(indexList.get(selectedIndex).getData(), false);
                }
            }
        });
    }

    @Override
    public void showMatch(MatchBean matchBean) {
        // Stops the pull-to-refresh spinner, whether or not this load came from a pull.
        refreshLayout.finishRefresh();

        // Each load replaces both lists and overwrites their stored JSON copies under the
        // _saicheng keys before the visible list is rebuilt.
        filterEvents.clear();
        filterEvents.addAll(matchBean.getMatch_evnets_list());
        PrefsHelper.getInstance(context).putString("filterListBean_saicheng", JsonUtils.toJsonString(filterEvents));

        allMatchList.clear();
        allMatchList.addAll(matchBean.getMatch_list());
        PrefsHelper.getInstance(context).putString("match_list_saicheng", JsonUtils.toJsonString(allMatchList));

        // Uses the current filterPosition, so a filter applied earlier still applies to the new
        // day's matches.
        refreshFilteredList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_right, R.id.ib_back, R.id.iv_datamore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_datamore:
                datePicker.show();
                break;
            case R.id.tv_right:
                // Passes filterPosition so the filter screen opens on the tab that was last
                // applied.
                MatchFilterActivity.start(context, filterPosition, MatchFilterActivity.saichengType);
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    @Subscribe
    public void onEventMainThread(UpdateEventBus event) {
        // Only saicheng updates flagged as updates are applied; other events leave the page
        // unchanged.
        if (event.getRefreshPageType() == UpdateEventBus.TYPE_SAICHENG && event.isUpdate()) {
            filterEvents.clear();
            filterEvents.addAll(event.getMatchEvnetsListBeans());
            filterPosition = event.getFilterCurPosition();
            refreshFilteredList();
        }
    }

    /**
     * The slot of each event's selection array used for filtering. It starts at 0 and changes only
     * through UpdateEventBus.
     */
    public int filterPosition = 0;

    private void refreshFilteredList() {
        matchList.clear();
        // Example: a match with events_id 12 is kept if an event with id 12 has its filterPosition
        // slot set. Matches with empty ids are dropped, and a match is added once for each
        // matching selected event entry.
        for (int ame = 0; ame < allMatchList.size(); ame++) {
            String events_id = allMatchList.get(ame).getEvents_id();
            for (int j = 0; j < filterEvents.size(); j++) {
                if (!TextUtils.isEmpty(events_id) && filterEvents.get(j).getArraySelect()[filterPosition]
                        && events_id.equals(filterEvents.get(j).getEvents_id())) {
                    matchList.add(allMatchList.get(ame));
                }
            }
        }
        // An empty result shows the empty label and hides the refresh layout; otherwise the
        // reverse.
        emptyData.setVisibility(matchList.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(matchList.size() == 0 ? View.GONE : View.VISIBLE);
        matchAdapter.notifyDataSetChanged();
    }
}
