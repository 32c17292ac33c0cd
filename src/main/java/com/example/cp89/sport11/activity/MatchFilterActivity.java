/*
 * Lets the user choose which events to keep, on five tabs: a full alphabetical list laid out in
 * rows of up to three, and four category tabs shown as three-column grids. On creation it reads a
 * cached match list and event list from preferences, using keys chosen by the source extra. It
 * gives each event a sort letter and counts that event's matches, then sorts the events and builds
 * the rows and category lists. Each event keeps its selection in getArraySelect(), indexed by
 * selectedTab, and the "已选择比赛N场" label sums getTimes() over the selected events. Confirming posts
 * an UpdateEventBus carrying the whole filterList and closes the page.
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
import com.example.cp89.sport11.adapter.MatchFilterAdapter;
import com.example.cp89.sport11.adapter.MatchFilterSortAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MatchBean.MatchEvnetsListBean;
import com.example.cp89.sport11.bean.MatchBean.MatchListBean;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.MatchEventComparator;
import com.example.cp89.sport11.utils.PinyinHelper;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.SideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛程和比赛过滤页面
 */

public class MatchFilterActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these views, and unbinding in onDestroy sets them back to
     * null, so they can only be used between those two calls.
     */
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.indicator_filter)
    MagicIndicator indicatorFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hide_num)
    TextView hideNum;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;

    private Unbinder unbinder;
    /**
     * Intent extra keys: start writes them and initViews reads them.
     */
    private static String curPositionKey = "curPosition";
    private static String sourceKey = "source";
    private FragmentContainerHelper indicatorHelper;
    private MatchFilterAdapter matchAdapter;
    private MatchFilterSortAdapter sortAdapter;
    /**
     * Source values. bisaiType selects the "match_list" and "filterListBean" preference keys and
     * TYPE_BISAI; any other value selects the saicheng keys and TYPE_SAICHENG.
     */
    public static String bisaiType = "bisai";
    public static String saichengType = "saicheng";

    /**
     * A title's index is the tab position that showTab handles and the slot used in each event's
     * selection array.
     */
    ArrayList<String> titles = new ArrayList<>(Arrays.asList("完整", "一级", "竞彩", "北单", "足彩"));

    /**
     * Rows of up to three events that share a sort letter. This is the data of sortAdapter on tab
     * 0.
     */
    private ArrayList<List<MatchEvnetsListBean>> sortedGroups = new ArrayList<>();
    /**
     * Flattened copy of sortedGroups. flattenGroups rebuilds it before tab 0 counts or submits.
     */
    private ArrayList<MatchEvnetsListBean> allMatches = new ArrayList<>();
    /**
     * Category lists hold the same bean objects as filterList, so a toggle on a category tab also
     * changes the event in filterList.
     */
    private ArrayList<MatchEvnetsListBean> yjMatches = new ArrayList<>();
    private ArrayList<MatchEvnetsListBean> jcMatches = new ArrayList<>();
    private ArrayList<MatchEvnetsListBean> bdMatches = new ArrayList<>();
    private ArrayList<MatchEvnetsListBean> zcMatches = new ArrayList<>();
    /**
     * Every event loaded from preferences, in sorted order. This whole list is what gets posted on
     * confirm.
     */
    private ArrayList<MatchEvnetsListBean> filterList = new ArrayList<>();

    /**
     * Current tab. It also indexes each event's selection array, so it must be set before showTab
     * or any recount.
     */
    private int selectedTab = 0;
    /**
     * Used only to count how many matches each event has.
     */
    private List<MatchListBean> matchList = new ArrayList<>();
    private Context context;
    private PinyinHelper pinyinHelper;
    private MatchEventComparator sortComparator;
    private String sourceType;

    public static void start(Context context, int position, String source) {
        Intent intent = new Intent(context, MatchFilterActivity.class);
        intent.putExtra(sourceKey, source);
        intent.putExtra(curPositionKey, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter);
        unbinder = ButterKnife.bind(this);
        context = this;
        initViews();
    }

    /**
     * Sets each event's sort letter in place from the first character of its name's pinyin,
     * upper-cased, and returns the same list. A pinyin starting with "y" gives "Y"; one starting
     * with a digit or other non-letter gives "☆". Each name must yield a non-empty pinyin for
     * substring(0, 1).
     */
    private ArrayList<MatchEvnetsListBean> assignSortLetters(ArrayList<MatchEvnetsListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            String pinyin = pinyinHelper.toPinyin(list.get(i).getEvents_name());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                list.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                list.get(i).setSortLetters("☆");
            }
        }
        return list;
    }

    private void initViews() {
        barNormal.setTitleText("赛事选择");
        sideBar.setVisibility(View.VISIBLE);
        // A missing position extra opens the full-list tab (0).
        sourceType = getIntent().getStringExtra(sourceKey);
        selectedTab = getIntent().getIntExtra(curPositionKey, 0);

        pinyinHelper = PinyinHelper.getInstance();
        sortComparator = new MatchEventComparator();
        // The source extra decides which pair of cached lists is loaded; both are parsed from JSON
        // strings kept in preferences.
        if (bisaiType.equals(sourceType)) {
            matchList.addAll(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("match_list"), MatchListBean.class));
            filterList.addAll(assignSortLetters(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("filterListBean"), MatchEvnetsListBean.class)));
        } else {
            matchList.addAll(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("match_list_saicheng"), MatchListBean.class));
            filterList.addAll(assignSortLetters(JsonUtils.parseList(PrefsHelper.getInstance(context).getString("filterListBean_saicheng"), MatchEvnetsListBean.class)));
        }

        // A hot event gets "☆" even if its name has a letter, so it sorts with the non-letter
        // names. addTimes runs once for each match with the same events_id, so an event with three
        // cached matches is counted three times.
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).getHot() == 1) {
                filterList.get(i).setSortLetters("☆");
            }
            for (int j = 0; j < matchList.size(); j++) {
                if (filterList.get(i).getEvents_id().equals(matchList.get(j).getEvents_id())) {
                    filterList.get(i).addTimes();
                }
            }
        }
        // Must run before groupEvents, whose grouping needs equal letters to be adjacent.
        Collections.sort(filterList, sortComparator);

        // Must run before the adapters are built: sortAdapter wraps sortedGroups, and matchAdapter
        // starts with yjMatches.
        groupEvents();
        // One column, because each item of sortAdapter is a whole row of up to three events.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        matchAdapter = new MatchFilterAdapter(yjMatches);
        sortAdapter = new MatchFilterSortAdapter(sortedGroups);
        recyclerView.setAdapter(sortAdapter);
        // Flips slot 0 of the selection array, the full-list tab's slot, for the first, second or
        // third event in the tapped row. It then rebuilds allMatches so the label counts the
        // current state.
        sortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_one:
                        sortAdapter.getItem(position).get(0).getArraySelect()[0] = !sortAdapter.getItem(position).get(0).getArraySelect()[0];
                        break;
                    case R.id.ll_two:
                        sortAdapter.getItem(position).get(1).getArraySelect()[0] = !sortAdapter.getItem(position).get(1).getArraySelect()[0];
                        break;
                    case R.id.ll_three:
                        sortAdapter.getItem(position).get(2).getArraySelect()[0] = !sortAdapter.getItem(position).get(2).getArraySelect()[0];
                        break;
                }
                flattenGroups();
                updateHideNum(allMatches);
                sortAdapter.notifyDataSetChanged();
            }
        });
        // Flips the current tab's slot of the tapped event and recounts over the list the grid is
        // showing.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                matchAdapter.getItem(position).getArraySelect()[selectedTab] = !matchAdapter.getItem(position).getArraySelect()[selectedTab];
                updateHideNum(matchAdapter.getData());
                matchAdapter.notifyDataSetChanged();
            }
        });

        // initIndicator must come first, because showTab calls indicatorHelper.handlePageSelected.
        initIndicator();
        showTab(selectedTab);

        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getSectionPosition returns -1 when no row has that letter, and then the list
                // does not scroll.
                int position = sortAdapter.getSectionPosition(s.charAt(0));
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Splits the sorted events into rows of up to three sharing a sort letter,
     * and collects the events of each category tab.
     */
    private void groupEvents() {
        List<MatchEvnetsListBean> list = new ArrayList<>();
        // An empty filterList leaves the rows and category lists empty. The
        // grouping relies on filterList already being sorted, so that equal sort letters sit next
        // to each other.
        String tmp = filterList.isEmpty() ? "" : filterList.get(0).getSortLetters();
        for (int i = 0; i < filterList.size(); i++) {
            String cur = filterList.get(i).getSortLetters();
            // Example with letters A, A, A, A, B: the first three A's fill a row; the fourth finds
            // the row full, so that row is pushed and a new one starts. The B then closes [A], and
            // the final check below pushes [B]. The result is [A,A,A], [A], [B].
            if (tmp.equals(cur)) {
                if (list.size() == 3) {
                    sortedGroups.add(list);
                    list = new ArrayList<>();
                }
                list.add(filterList.get(i));
            } else {
                // The letter changed, so the current row is closed. Because tmp starts as the
                // first event's letter, the first event never takes this branch, and the initial
                // empty list is never pushed.
                sortedGroups.add(list);
                list = new ArrayList<>();
                list.add(filterList.get(i));
                tmp = cur;
            }
        }
        // Pushes the last row, which the loop never closes.
        if (list.size() != 0) {
            sortedGroups.add(list);
        }

        // An event with several flags set to 1 goes into several category lists.
        for (int i = 0; i < filterList.size(); i++) {
            MatchEvnetsListBean bean = filterList.get(i);
            if (bean.getYj() == 1) {
                yjMatches.add(bean);
            }
            if (bean.getJc() == 1) {
                jcMatches.add(bean);
            }
            if (bean.getBd() == 1) {
                bdMatches.add(bean);
            }
            if (bean.getZc() == 1) {
                zcMatches.add(bean);
            }
        }
    }

    /**
     * Clears before re-adding so repeated calls do not duplicate events. The order follows the
     * rows, which is the sorted order.
     */
    public void flattenGroups() {
        allMatches.clear();
        for (int i = 0; i < sortedGroups.size(); i++) {
            allMatches.addAll(sortedGroups.get(i));
        }
    }

    /**
     * Adds up getTimes() of events whose selection flag for selectedTab is set. For example, two
     * selected events with times 3 and 5 give "已选择比赛8场". A null list leaves the label unchanged.
     */
    public void updateHideNum(List<MatchEvnetsListBean> matches) {
        if (matches == null) {
            return;
        }
        int hideNumValue = 0;
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getArraySelect()[selectedTab]) {
                hideNumValue += matches.get(i).getTimes();
            }
        }
        hideNum.setText("已选择比赛" + hideNumValue + "场");
    }

    /**
     * Tab 0 shows the row adapter with the letter sidebar in one column. Tabs 1 to 4 load their
     * category list into matchAdapter and show it in three columns. Any other position changes no
     * adapter or layout.
     */
    public void showTab(int position) {
        switch (position) {
            case 0:
                sideBar.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                recyclerView.setAdapter(sortAdapter);
                flattenGroups();
                updateHideNum(allMatches);
                break;
            case 1:
                sideBar.setVisibility(View.INVISIBLE);
                matchAdapter.setNewData(yjMatches);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(matchAdapter);
                updateHideNum(yjMatches);
                break;
            case 2:
                sideBar.setVisibility(View.INVISIBLE);
                matchAdapter.setNewData(jcMatches);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(matchAdapter);
                updateHideNum(jcMatches);
                break;
            case 3:
                sideBar.setVisibility(View.INVISIBLE);
                matchAdapter.setNewData(bdMatches);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(matchAdapter);
                updateHideNum(bdMatches);
                break;
            case 4:
                sideBar.setVisibility(View.INVISIBLE);
                matchAdapter.setNewData(zcMatches);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(matchAdapter);
                updateHideNum(zcMatches);
                break;
            default:
                break;
        }
        matchAdapter.setSelectIndex(position);
        matchAdapter.notifyDataSetChanged();
        // Keeps the indicator highlight in step with the shown tab. This matters when the starting
        // tab comes from the intent rather than from a title click.
        indicatorHelper.handlePageSelected(position);
    }

    private void initIndicator() {
        indicatorHelper = new FragmentContainerHelper();
        // Starts the indicator on tab 0; showTab in initViews then moves it to the intent's tab.
        indicatorHelper.handlePageSelected(0, true);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.35F);
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E74C5B"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectedTab is set before showTab, so the recount in showTab reads the
                        // new tab's slot.
                        selectedTab = index;
                        showTab(selectedTab);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E74C5B"));
                return indicator;
            }
        });
        indicatorFilter.setNavigator(commonNavigator);
        indicatorFilter.setBackgroundColor(Color.WHITE);
        // Without this, handlePageSelected calls would not move the indicator.
        indicatorHelper.attachMagicIndicator(indicatorFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and detaches the click listeners set up by the binding class.
        unbinder.unbind();
    }

    /**
     * Passing true selects every event in every row and sums all their times. Passing false flips
     * each flag rather than clearing it, then counts only the newly selected events. For example,
     * with one selected event (times 2) and two unselected ones (times 1 and 4), false leaves the
     * other two selected and shows 5.
     */
    public void setAllGroupsSelected(boolean isSelected) {
        int num = 0;
        if (isSelected) {
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                for (int j = 0; j < sortAdapter.getData().get(i).size(); j++) {
                    sortAdapter.getData().get(i).get(j).getArraySelect()[selectedTab] = true;
                    num = num + sortAdapter.getData().get(i).get(j).getTimes();
                }
            }
        } else {
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                for (int j = 0; j < sortAdapter.getData().get(i).size(); j++) {
                    sortAdapter.getData().get(i).get(j).getArraySelect()[selectedTab] = !sortAdapter.getData().get(i).get(j).getArraySelect()[selectedTab];
                    if (sortAdapter.getData().get(i).get(j).getArraySelect()[selectedTab]) {
                        num = num + sortAdapter.getData().get(i).get(j).getTimes();
                    }
                }
            }
        }
        // The label is written here directly, without updateHideNum, because num was already added
        // up in the loops.
        sortAdapter.notifyDataSetChanged();
        hideNum.setText("已选择比赛" + num + "场");
    }

    /**
     * Same select-all and flip logic as setAllGroupsSelected, applied to the category list the
     * grid currently shows.
     */
    public void setAllTabSelected(boolean isSelected) {
        int num = 0;
        if (isSelected) {
            for (int i = 0; i < matchAdapter.getData().size(); i++) {
                matchAdapter.getData().get(i).getArraySelect()[selectedTab] = true;
                num = num + matchAdapter.getData().get(i).getTimes();
            }
        } else {
            for (int i = 0; i < matchAdapter.getData().size(); i++) {
                matchAdapter.getData().get(i).getArraySelect()[selectedTab] = !matchAdapter.getData().get(i).getArraySelect()[selectedTab];
                if (matchAdapter.getData().get(i).getArraySelect()[selectedTab]) {
                    num = num + matchAdapter.getData().get(i).getTimes();
                }
            }
        }
        matchAdapter.notifyDataSetChanged();
        hideNum.setText("已选择比赛" + num + "场");
    }

    /**
     * On tab 0, allMatches is rebuilt first so it matches the current rows. Tabs 1 to 4 submit
     * matchAdapter's data, which is the category list showTab loaded.
     */
    private void confirmSelection() {
        switch (selectedTab) {
            case 0:
                flattenGroups();
                submitSelection(allMatches);
                break;
            case 1:
                submitSelection(matchAdapter.getData());
                break;
            case 2:
                submitSelection(matchAdapter.getData());
                break;
            case 3:
                submitSelection(matchAdapter.getData());
                break;
            case 4:
                submitSelection(matchAdapter.getData());
                break;
        }
    }

    /**
     * Ids are collected before any flags are reset. The lists passed in share bean objects with
     * filterList, so clearing filterList first would erase the selection being read. If nothing is
     * selected, a toast is shown and the page stays open.
     */
    public void submitSelection(List<MatchEvnetsListBean> matches) {
        ArrayList<String> selectedItems = new ArrayList<>();
        Boolean isSelect = false;
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getArraySelect()[selectedTab]) {
                selectedItems.add(matches.get(i).getEvents_id());
                isSelect = true;
            }
        }
        if (isSelect) {
            // Every event is reset: its flag for this tab is cleared and its times set to 0. Then
            // only events whose id is among the chosen ids are flagged again.
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).getArraySelect()[selectedTab] = false;
                filterList.get(i).setTimes(0);
            }
            for (int i = 0; i < filterList.size(); i++) {
                for (int j = 0; j < selectedItems.size(); j++) {
                    if (filterList.get(i).getEvents_id().equals(selectedItems.get(j))) {
                        filterList.get(i).getArraySelect()[selectedTab] = true;
                    }
                }
            }
            UpdateEventBus ub = new UpdateEventBus();
            // The refresh type follows the source extra, and filterCurPosition tells the receiver
            // which slot of each event's selection array holds the choice.
            ub.setRefreshPageType(bisaiType.equals(sourceType) ? UpdateEventBus.TYPE_BISAI : UpdateEventBus.TYPE_SAICHENG);
            ub.setUpdate(true);
            ub.setMatchEvnetsListBeans(filterList);
            ub.setFilterCurPosition(selectedTab);
            EventBus.getDefault().post(ub);
            finish();
        } else {
            ToastUtils.showToast("至少选择一项赛事！");
        }
    }

    /**
     * select_all and no_select go to the row version on tab 0 and to the grid version on tabs 1 to
     * 4. sure submits, and ib_back closes the page without posting anything.
     */
    @OnClick({R.id.select_all, R.id.no_select, R.id.sure, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                switch (selectedTab) {
                    case 0:
                        setAllGroupsSelected(true);
                        break;
                    case 1:
                        setAllTabSelected(true);
                        break;
                    case 2:
                        setAllTabSelected(true);
                        break;
                    case 3:
                        setAllTabSelected(true);
                        break;
                    case 4:
                        setAllTabSelected(true);
                        break;
                }
                break;
            case R.id.no_select:
                switch (selectedTab) {
                    case 0:
                        setAllGroupsSelected(false);
                        break;
                    case 1:
                        setAllTabSelected(false);
                        break;
                    case 2:
                        setAllTabSelected(false);
                        break;
                    case 3:
                        setAllTabSelected(false);
                        break;
                    case 4:
                        setAllTabSelected(false);
                        break;
                }
                break;
            case R.id.sure:
                confirmSelection();
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
