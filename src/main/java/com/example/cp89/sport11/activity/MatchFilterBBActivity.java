/*
 * Lets the user choose which basketball competitions to show, across three tabs that share the
 * same event objects. initData reads a match list and an event list from preferences under keys
 * picked by the source extra, counts matches per event, splits the events into tab lists, and then
 * sets up the grid and the indicator. Each event has a selection array indexed by the current tab,
 * so toggles, select-all and the count label only touch the slot for curPosition. On confirm,
 * submit writes the chosen ids back into filterEvents and posts them on EventBus before closing
 * the screen.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.MatchFilterBBAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MatchFilterBBActivity extends BaseActivity {

    /**
     * Extra keys: start writes KEY_CUR_POSITION and KEY_SOURCE, and initData reads the same two.
     */
    private static String KEY_BEAN = "bean";
    private static String KEY_SOURCE = "source";
    private static String KEY_MATCH_BEAN = "MATCH_BEAN";
    private static String KEY_CUR_POSITION = "curPosition";

    /**
     * Values for the source extra. Any other value, including null, makes initData read the
     * saicheng preference keys and makes submit tag the update TYPE_SAICHENG.
     */
    public static String SOURCE_BISAI = "bisai";
    public static String SOURCE_SAICHENG = "saicheng";

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.indicator_filter)
    MagicIndicator indicatorFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hide_num)
    TextView hideNum;

    private Context context;
    private String source;
    private Unbinder unbinder;

    private FragmentContainerHelper indicatorHelper;
    private MatchFilterBBAdapter adapter;
    /**
     * Tab titles in index order. In switchTab, index 0 shows allEvents, 1 shows nbaEvents and 2
     * shows jcEvents, and the same index picks the slot in each event's selection array.
     */
    ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList(
            "完整", "NBA", "竞彩"));

    /**
     * The three tab lists hold the same bean objects as filterEvents, so a selection or count
     * change made through one list shows in the others and in what submit posts.
     */
    private ArrayList<MatchBBBean.MatchEvnetsListBean> allEvents = new ArrayList<>();
    private ArrayList<MatchBBBean.MatchEvnetsListBean> nbaEvents = new ArrayList<>();
    private ArrayList<MatchBBBean.MatchEvnetsListBean> jcEvents = new ArrayList<>();

    /**
     * Events restored from preferences; after initData each bean's times has been raised once per
     * match in matchList that shares its events_id.
     */
    private ArrayList<MatchBBBean.MatchEvnetsListBean> filterEvents = new ArrayList<>();

    /**
     * Active tab index, and also the slot of getArraySelect() that every selection read and write
     * uses, so it must stay within that array's length.
     */
    private int curPosition = 0;
    private List<MatchBBBean.MatchListBean> matchList = new ArrayList<>();

    /**
     * Opens the screen on the given tab, with source deciding which stored lists are read;
     * position should be 0 to 2 for switchTab to load a list.
     */
    public static void start(Context context, int position, String source) {
        Intent intent = new Intent(context, MatchFilterBBActivity.class);
        intent.putExtra(KEY_CUR_POSITION, position);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter);
        // Binding has to happen before initData, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this);

        context = this;

        initData();
    }

    private void initData() {
        barNormal.setTitleText("赛事选择");

        source = getIntent().getStringExtra(KEY_SOURCE);
        curPosition = getIntent().getIntExtra(KEY_CUR_POSITION, 0);

        // Example: source "bisai" reads match_bb_list and filterBBListBean; anything else reads
        // the _saicheng variants of both keys.
        if (SOURCE_BISAI.equals(source)) {
            matchList.addAll(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("match_bb_list"), MatchBBBean.MatchListBean.class));
            filterEvents.addAll(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("filterBBListBean"), MatchBBBean.MatchEvnetsListBean.class));
        } else {
            matchList.addAll(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("match_bb_list_saicheng"), MatchBBBean.MatchListBean.class));
            filterEvents.addAll(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("filterBBListBean_saicheng"), MatchBBBean.MatchEvnetsListBean.class));
        }

        // For each event, calls addTimes once per match with the same events_id; three matches
        // with id 7 add three to event 7. The loop cost is events times matches.
        for (int event = 0; event < filterEvents.size(); event++) {
            for (int i = 0; i < matchList.size(); i++) {
                if (filterEvents.get(event).getEvents_id().equals(matchList.get(i).getEvents_id())) {
                    filterEvents.get(event).addTimes();
                }
            }
        }

        // An event flagged with both nba and jc set to 1 lands in both of those lists, and every
        // event goes into allEvents in stored order.
        for (int j = 0; j < filterEvents.size(); j++) {
            MatchBBBean.MatchEvnetsListBean listBean = filterEvents.get(j);
            if (listBean.getNba() == 1) {
                nbaEvents.add(listBean);
            }

            if (listBean.getJc() == 1) {
                jcEvents.add(listBean);
            }

            allEvents.add(listBean);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on allEvents, and switchTab then swaps in the list for curPosition.
        adapter = new MatchFilterBBAdapter(allEvents);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the current tab's slot, so an event can be selected on one tab and
                // not on another; the count is then recomputed from the list the adapter currently
                // shows.
                MatchFilterBBActivity.this.adapter.getItem(position).getArraySelect()[curPosition] = !MatchFilterBBActivity.this.adapter.getItem(position).getArraySelect()[curPosition];
                updateSelectedCount(MatchFilterBBActivity.this.adapter.getData());
                MatchFilterBBActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // The indicator helper must exist before switchTab runs, because switchTab calls
        // handlePageSelected on it.
        initIndicator();
        switchTab(curPosition);
    }

    /**
     * Sums matches, not events, over the entries selected on the current tab: two selected events
     * with times 3 and 5 give 8. Null data leaves the label unchanged.
     */
    public void updateSelectedCount(List<MatchBBBean.MatchEvnetsListBean> data) {
        if (null == data) {
            return;
        }
        int selectCount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getArraySelect()[curPosition]) {
                selectCount += data.get(i).getTimes();
            }
        }
        hideNum.setText("已选择比赛" + selectCount + "场");
    }

    private void initIndicator() {
        indicatorHelper = new FragmentContainerHelper();
        // Marks page 0 before the navigator is attached; switchTab later moves the selection to
        // curPosition.
        indicatorHelper.handlePageSelected(0, true);

        CommonNavigator mCommonNavigator = new CommonNavigator(context);
        mCommonNavigator.setScrollPivotX(0.35F);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // scrolling.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(12);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#E74C5B"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap sets curPosition first, so later toggles, counts and submit
                        // use the new tab's slot.
                        curPosition = index;
                        switchTab(curPosition);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E74C5B"));
                return indicator;
            }
        });
        indicatorFilter.setNavigator(mCommonNavigator);
        indicatorFilter.setBackgroundColor(Color.WHITE);

        indicatorHelper.attachMagicIndicator(indicatorFilter);
    }

    /**
     * A position outside 0 to 2 leaves the adapter's list as it was, but it is still passed to
     * setSelectIndex and the indicator.
     */
    public void switchTab(int position) {
        switch (position) {
            case 0:
                adapter.setNewData(allEvents);
                updateSelectedCount(allEvents);
                break;
            case 1:
                adapter.setNewData(nbaEvents);
                updateSelectedCount(nbaEvents);
                break;
            case 2:
                adapter.setNewData(jcEvents);
                updateSelectedCount(jcEvents);
                break;
        }
        adapter.setSelectIndex(position);
        adapter.notifyDataSetChanged();
        indicatorHelper.handlePageSelected(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; after this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.select_all, R.id.no_select, R.id.sure, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.select_all:
                selectAll(true);
                break;
            case R.id.no_select:
                selectAll(false);
                break;
            case R.id.sure:
                // Submits whatever list the current tab is showing.
                submit(adapter.getData());
                break;
        }
    }

    /**
     * With true, sets the current slot on every shown item and counts all their matches. With
     * false, inverts each item's slot and counts only the items now set, so an item that was
     * unselected becomes selected.
     */
    public void selectAll(boolean isSlectedAll) {
        int selectCount = 0;
        if (isSlectedAll) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getArraySelect()[curPosition] = true;
                selectCount += adapter.getData().get(i).getTimes();
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getArraySelect()[curPosition] = !adapter.getData().get(i).getArraySelect()[curPosition];
                if (adapter.getData().get(i).getArraySelect()[curPosition]) {
                    selectCount += adapter.getData().get(i).getTimes();
                }
            }
        }
        adapter.notifyDataSetChanged();
        hideNum.setText("已选择比赛" + selectCount + "场");
    }

    /**
     * Collects the ids of shown items selected on the current tab. If there are none, only a toast
     * is shown and the screen stays open.
     */
    public void submit(List<MatchBBBean.MatchEvnetsListBean> data) {
        List<String> listSelectedSubmit = new ArrayList<>();
        boolean submit = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getArraySelect()[curPosition]) {
                listSelectedSubmit.add(data.get(i).getEvents_id());
                submit = true;
            }
        }

        if (submit) {
            // Clears the current slot and zeroes times on every entry in filterEvents, not just
            // the shown tab, so events outside data end up unselected for this tab.
            for (int fe = 0; fe < filterEvents.size(); fe++) {
                filterEvents.get(fe).getArraySelect()[curPosition] = false;
                filterEvents.get(fe).setTimes(0);
            }

            // Re-marks each event whose id was selected. Matching by id means that any repeated id
            // in filterEvents is marked on every copy.
            for (int event = 0; event < filterEvents.size(); event++) {
                for (int i = 0; i < listSelectedSubmit.size(); i++) {
                    if (filterEvents.get(event).getEvents_id().equals(listSelectedSubmit.get(i))) {
                        filterEvents.get(event).getArraySelect()[curPosition] = true;
                    }
                }
            }

            // The posted update carries the whole filterEvents list and the tab index, so a
            // receiver can read the same slot; finish runs only after the post.
            UpdateBBEventBus updateEvent = new UpdateBBEventBus();
            updateEvent.setRefreshPageType(SOURCE_BISAI.equals(source) ? UpdateEventBus.TYPE_BISAI : UpdateEventBus.TYPE_SAICHENG);
            updateEvent.setUpdate(true);
            updateEvent.setMatchEvnetsListBeans(filterEvents);
            updateEvent.setFilterCurPosition(curPosition);
            EventBus.getDefault().post(updateEvent);
            finish();
        } else {
            ToastUtils.showToast("至少选择一项赛事！");
        }
    }
}
