/*
 * Shows the match schedule for one chosen date and lets the user narrow it by event. The date
 * comes from a horizontal indicator built from DateUtils.getNextSevenDays or from the date picker,
 * and each choice calls MatchApi.loadSchedule, which answers through showMatch or showMessage.
 * showMatch keeps the full match list and the event list, saves both as JSON in PrefsHelper, and
 * filterMatches then copies the matches whose event is selected into filteredMatchList, the list
 * the adapter draws. An UpdateEventBus post from the filter screen replaces the event selection
 * and refilters without reloading. indexList and selectedIndex are shared by the indicator, the
 * picker and the refresh listener, so they must stay in step.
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
import com.example.cp89.sport11.callback.FollowListContract;
import com.example.cp89.sport11.adapter.IndexAdapter;
import com.example.cp89.sport11.adapter.MatchAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.FollowListBean;
import com.example.cp89.sport11.bean.IndexBean;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.presenter.MatchApi;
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
 * 赛程
 *
 */

public class MatchScheduleActivity extends BaseActivity implements FollowListContract.Callback{
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indicator_two)
    RecyclerView rvIndicatorTwo;

    /**
     * Adapter over indexList; it is notified after every change to the check flags or to the list
     * itself.
     */
    private IndexAdapter indicatorAdapter;
    @BindView(R.id.empty_data)
    TextView emptyData;

    /**
     * Draws filteredMatchList, so every change to that list must be followed by
     * notifyDataSetChanged, which filterMatches does at its end.
     */
    private MatchAdapter matchAdapter;
    private ArrayList<MatchBean.MatchEvnetsListBean> filterEventList = new ArrayList<>(); // 筛选赛事
    private ArrayList<MatchBean.MatchListBean> filteredMatchList = new ArrayList<>();    // 筛选后的 赛程
    private ArrayList<MatchBean.MatchListBean> matchList = new ArrayList<>();   // 赛程
    private Context context;
    private TimePickerView datePicker;
    private MatchApi presenter;

    /**
     * Must stay a valid index into indexList; each selection change unchecks the entry at this
     * index before checking the new one.
     */
    private int selectedIndex = 0;  // 当前选中的日期下标
    private List<IndexBean> indexList = new ArrayList<>();

    /**
     * Column of each event's getArraySelect array that filterMatches reads; it is set from the
     * filter screen's post and passed back to that screen when tv_right is clicked.
     */
    public int filterPosition = 0;

    private Unbinder unbinder;

    /**
     * 启动当前Activity
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MatchScheduleActivity.class);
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

        // indexList must be assigned before initViews runs, because initIndicator builds
        // the indicator adapter from this list.
        indexList = DateUtils.getNextSevenDays(context);

        initViews();
        loadData();
    }

    /**
     * Creates the presenter and then loads the selected date. This runs after initViews, whose
     * refresh and indicator listeners read presenter only when a user action fires them, and by
     * then it is set.
     */
    private void loadData() {
        presenter = new MatchApi(this);
        presenter.loadSchedule(indexList.get(selectedIndex).getData(),true);
    }

    private void initViews() {
        barNormal.setTitleText("赛程");
        barNormal.setRightTitle("筛选");

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(16));
        matchAdapter  = new MatchAdapter(filteredMatchList);
        recyclerView.setAdapter(matchAdapter);
        // The position indexes filteredMatchList, not matchList, because that is the list this
        // adapter shows.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MatchDetailActivity.start(context,filteredMatchList.get(position).getId());
            }
        });
        // Pull-to-refresh reloads the currently selected date with false as the second flag; the
        // reply ends the refresh in showMatch or showMessage.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadSchedule(indexList.get(selectedIndex).getData(),false);
            }
        });

        initDatePicker();
        initIndicator();
    }

    private void initDatePicker() {
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // today holds the picked date, not the current one; it is matched against each
                // entry's getData and sent to the presenter.
                final String today = DateUtils.formatYyyyMmDd(date);

                boolean isContainDay = false;
                // Example: picking the date stored in entry 3 while entry 0 is selected unchecks
                // entry 0, checks entry 3, sets selectedIndex to 3 and scrolls there. The loop
                // keeps scanning after a hit, so the last matching entry ends up selected.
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
                    String title = getResources().getString(R.string.format_date, DateUtils.formatMonthDay(date), DateUtils.getWeekdayName(date));
                    // With exactly seven entries, the picked date is appended as a checked entry
                    // at position 7. With any other size, the last entry is rewritten in place, so
                    // this path adds at most one entry to the list.
                    if (indexList.size() == 7){
                        indexList.add(new IndexBean(true, title, today, DateUtils.formatChineseDate(date)));
                    }else {
                        indexList.get(indexList.size() - 1).setCheck(true);
                        indexList.get(indexList.size() - 1).setTitle(title);
                        indexList.get(indexList.size() - 1).setData(today);
                        indexList.get(indexList.size() - 1).setTime(DateUtils.formatChineseDate(date));
                    }
                    // Position 7 is where the appended or rewritten entry sits when the list
                    // started with seven entries.
                    selectedIndex = 7;
                    indicatorAdapter.notifyDataSetChanged();
                    rvIndicatorTwo.scrollToPosition(selectedIndex);
                }
                // Every pick, whether inside or outside the listed dates, reloads with true as the
                // second flag.
                presenter.loadSchedule(today,true); // 查询比赛列表
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                // Tapping the date that is already selected sends no request. Any other date moves
                // the check flag and loads with false as the second flag.
                if (selectedIndex != position) {
                    indexList.get(selectedIndex).setCheck(false);
                    indexList.get(position).setCheck(true);
                    selectedIndex = position;
                    indicatorAdapter.notifyDataSetChanged();
                    presenter.loadSchedule(indexList.get(selectedIndex).getData(),false); // 查询比赛列表
                }
            }
        });
    }

    /**
     * Ends the refresh, then replaces both lists with the response. The server's event list
     * overwrites any selection made on the filter screen, while filterPosition is kept. Both lists
     * are saved as JSON under separate keys before the matches are refiltered.
     */
    @Override
    public void showMatch(MatchBean matchBean) {
        // 赛程
        refreshLayout.finishRefresh();

        filterEventList.clear();
        filterEventList.addAll(matchBean.getMatch_evnets_list());
        PrefsHelper.getInstance(context).putString("filterListBean_saicheng", JsonUtils.toJsonString(filterEventList));  // 储存赛事

        matchList.clear();
        matchList.addAll(matchBean.getMatch_list());
        PrefsHelper.getInstance(context).putString("match_list_saicheng", JsonUtils.toJsonString(matchList));

        filterMatches();
    }

    @Override
    public void showFollowList(List<FollowListBean> followList) {

    }

    @Override
    public void showWarning(String msg) {
    }

    @Override
    public void showNotice(String msg) {

    }

    /**
     * Called on a failed load; finishRefresh(false) ends the pull-to-refresh as unsuccessful and
     * leaves the current lists unchanged.
     */
    @Override
    public void showMessage(String msg) {
        refreshLayout.finishRefresh(false);
    }

    /**
     * unbind nulls the bound view fields and removes the three click listeners; calling it a
     * second time throws IllegalStateException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Acts only on posts whose page type is TYPE_SAICHENG and whose isUpdate is true. It adopts
     * the posted event list and column, then refilters the matches already held, with no network
     * request.
     */
    @Subscribe
    public void onEventMainThread(UpdateEventBus eventBus) {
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
     * Rebuilds filteredMatchList from matchList. A match is kept when its events_id is non-empty
     * and equals the events_id of an entry whose arraySelect is true at filterPosition. Example: a
     * match with events_id "5", an entry "5" whose arraySelect[0] is true, and filterPosition 0
     * means the match is kept. A null or empty events_id, or an empty filterEventList, keeps
     * nothing. A match is added once for each entry that matches it.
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
        // An empty result shows the empty_data text and hides the refresh layout; otherwise the
        // reverse.
        emptyData.setVisibility(filteredMatchList.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(filteredMatchList.size() == 0 ? View.GONE : View.VISIBLE);
        matchAdapter.notifyDataSetChanged();
    }

    /**
     * iv_datamore opens the date picker, ib_back closes the screen, and tv_right opens the filter
     * screen with the current filterPosition and saichengType.
     */
    @OnClick({R.id.ib_back, R.id.iv_datamore, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_datamore:
                datePicker.show();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right:

                MatchFilterActivity.start(context,filterPosition,MatchFilterActivity.saichengType);
                break;
        }
    }
}
