/*
 * Shows the matches for a date as a three-column grid of selectable items, grouped by filter tabs,
 * and returns the chosen event ids to another screen. onCreate binds the views, then initViews
 * reads the date and type extras, picks the tab titles and builds the indicator and adapter, and
 * only then loadMatches requests the list. showMatches sorts each returned match into per-category
 * lists by its flags, and a tab click swaps which list the adapter shows. Each match keeps one
 * selection flag per tab, indexed by currentTab, so choices made under one tab do not carry over
 * to another. Confirming posts the selected ids through EventBus and closes the screen.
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
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.eventbus.MatchFilterBean;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.c.a.a_2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MatchSelectFilterActivity extends BaseActivity {
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.indicator_filter)
    MagicIndicator indicatorFilter;
    private FragmentContainerHelper navigatorHelper;
    //筛选栏标题
    ArrayList<String> titles = new ArrayList<>(Arrays.asList("完整", "NBA", "竞彩"));
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MatchFilterAdapter adapter;
    /**
     * Empty list handed to the adapter at construction; real data arrives later through
     * setNewData, so the grid starts blank until the request succeeds.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> adapterData = new ArrayList<>();
    /**
     * Category lists filled by showMatches; one match can appear in several of them, since each
     * flag is tested on its own.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> jcList = new ArrayList<>();
    private ArrayList<MatchBean.MatchEvnetsListBean> allList = new ArrayList<>();
    private ArrayList<MatchBean.MatchEvnetsListBean> nbaList = new ArrayList<>();

    /**
     * Filled for every type, but only shown when type is 1, where tabs 1, 3 and 4 map to these
     * lists.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> yjList = new ArrayList<>();
    private ArrayList<MatchBean.MatchEvnetsListBean> bdList = new ArrayList<>();
    private ArrayList<MatchBean.MatchEvnetsListBean> zcList = new ArrayList<>();

    /**
     * Accumulates every match received, and showMatches walks the whole of it on each call.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> sourceList = new ArrayList<>();

    @BindView(R.id.hide_num)
    TextView hideNum;
    /**
     * Index of the selected tab; it also picks which slot of each match's selection array the
     * clicks, selectAll and confirmSelection read and write.
     */
    private int currentTab = 0;
    /**
     * Intent extra keys shared by start and initViews; both sides must use the same strings.
     */
    private static String dateExtra = "date";
    private static String typeExtra = "type";
    private String date;
    private int type;

    /**
     * Packs date and type into the intent that initViews later reads back.
     */
    public static void start(Context context, String date, int type) {
        Intent starter = new Intent(context, MatchSelectFilterActivity.class);
        starter.putExtra(dateExtra, date);
        starter.putExtra(typeExtra, type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter_select);
        unbinder = ButterKnife.bind(this);//绑定注解框架
        context = this;
        initViews();
        // Must follow initViews, which is what fills the date and type fields passed here; called
        // earlier, date would be null and type 0.
        loadMatches(date, type);
    }

    private void initIndicator() {
        navigatorHelper = new FragmentContainerHelper();
        // Marks index 0 as selected before any click, so the first title starts highlighted,
        // matching currentTab's initial value.
        navigatorHelper.handlePageSelected(0, true);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode spreads the titles evenly across the indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        //设置滑动栏适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999")); //未选择的文字颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E74C5B")); //点击文字的颜色
                simplePagerTitleView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored before the list swap so the adapter and later selection
                                // calls all use the new tab's slot.
                                currentTab = index;
                                // Index-to-list mapping must match the titles order set in
                                // initViews. With type other than 1 only indexes 0 to 2 exist.
                                if (1 == type) {
                                    switch (index) {
                                        case 0://完整
                                            adapter.setNewData(allList);
                                            break;
                                        case 1://一级
                                            adapter.setNewData(yjList);
                                            break;
                                        case 2:// 竞彩
                                            adapter.setNewData(jcList);
                                            break;
                                        case 3://北单
                                            adapter.setNewData(bdList);
                                            break;
                                        case 4://足彩
                                            adapter.setNewData(zcList);
                                            break;
                                    }
                                } else {
                                    switch (index) {
                                        case 0://完整
                                            adapter.setNewData(allList);
                                            break;
                                        case 1://NBA
                                            adapter.setNewData(nbaList);
                                            break;
                                        case 2:// 竞彩
                                            adapter.setNewData(jcList);
                                            break;
                                    }
                                }
                                // Tells the adapter which selection slot to render, so the checked
                                // state shown matches the tab now open.
                                adapter.setSelectIndex(currentTab);
                                adapter.notifyDataSetChanged();
                                // Moves the indicator line to the tapped title; without it the
                                // highlight would stay on the previous tab.
                                navigatorHelper.handlePageSelected(index);
                            }
                        }
                );
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E74C5B")); //点击滑动背景条的颜色
                return indicator;
            }
        });
        indicatorFilter.setNavigator(commonNavigator);
        indicatorFilter.setBackgroundColor(Color.WHITE);
        navigatorHelper.attachMagicIndicator(indicatorFilter);
    }

    /**
     * Sends match_date and type to the Recommend/MatchFilter endpoint and expects a JSON list of
     * matches, parsed through the TypeToken type.
     */
    public void loadMatches(String date, int type) {
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("match_date", date);
        // Concatenating with an empty string turns the int into its decimal text, for example 1
        // becomes "1".
        params.put("type", type + "");
        ApiClient.request("Recommend", "MatchFilter", params,
                new TypeToken<List<MatchBean.MatchEvnetsListBean>>(){}.getType(),
                this, new ApiCallback<ArrayList<MatchBean.MatchEvnetsListBean>>() {

                    @Override
                    public void onSuccess(ArrayList<MatchBean.MatchEvnetsListBean> data) {
                        showMatches(data);
                    }

                    @Override
                    public void onError(int serverStatus, String errorMsg) {
                        hideLoadingDialog();
                        a_2.report(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null
        );
    }


    /**
     * Hides the loading dialog, then sorts matches by their nba, jc, yj, bd and zc flags, where a
     * flag counts only when it equals 1. For example, a match with jc 1 and yj 1 goes into jcList,
     * yjList and allList.
     */
    public void showMatches(ArrayList<MatchBean.MatchEvnetsListBean> data) {
        hideLoadingDialog();
        sourceList.addAll(data);
        for (int i = 0; i < sourceList.size(); i++) {
            MatchBean.MatchEvnetsListBean bean = sourceList.get(i);
            if (bean.getNba() == 1) {
                nbaList.add(bean);
            }
            if (bean.getJc() == 1) {
                jcList.add(bean);
            }

            if (bean.getYj() == 1) {
                yjList.add(bean);
            }

            if (bean.getBd() == 1) {
                bdList.add(bean);
            }
            if (bean.getZc() == 1) {
                zcList.add(bean);
            }
            // Every match lands in allList whatever its flags, so the first tab always shows the
            // full set.
            allList.add(bean);
        }
        // Opens on the full list, matching tab 0 selected by initIndicator.
        adapter.setNewData(allList);
        adapter.notifyDataSetChanged();
    }


    private void initViews() {
        barNormal.setTitleText("赛事选择");
        // Defaults to 1 when the extra is missing, which gives the five-tab layout.
        type = getIntent().getIntExtra(typeExtra, 1);

        date = getIntent().getStringExtra(dateExtra);

        // Titles are replaced here before initIndicator reads them through getCount and
        // getTitleView.
        if (1 == type) {
            // Five tabs for type 1; the click handler's switch indexes 0 to 4 depend on this
            // order.
            titles = new ArrayList<>(Arrays.asList("完整", "一级", "竞彩", "北单", "足彩"));
        } else {
            titles = new ArrayList<>(Arrays.asList("完整", "NBA", "竞彩"));
        }
        initIndicator();
        // Three matches per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps the list it is given, so later setNewData calls replace what it shows
        // rather than copying into adapterData.
        adapter = new MatchFilterAdapter(adapterData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the current tab's flag for the tapped match; true becomes false and
                // false becomes true.
                MatchSelectFilterActivity.this.adapter.getItem(position).getArraySelect()[currentTab] = !MatchSelectFilterActivity.this.adapter.getItem(position).getArraySelect()[currentTab];
                MatchSelectFilterActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate, clearing the bound fields and click
        // listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.select_all, R.id.sure, R.id.ib_back, R.id.no_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                selectAll(true);
                break;
            case R.id.no_select:
                selectAll(false);
                break;
            case R.id.sure:
                // Uses the list currently shown, so only matches under the open tab are
                // considered.
                List<MatchBean.MatchEvnetsListBean> arr = adapter.getData();
                confirmSelection(arr);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * With true every shown match is marked under the current tab; with false each flag is
     * inverted, so a match that was selected becomes unselected and one that was not becomes
     * selected.
     */
    public void selectAll(boolean isSelect) {
        if (isSelect) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getArraySelect()[currentTab] = true;
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).getArraySelect()[currentTab] =  !adapter.getData().get(i).getArraySelect()[currentTab];
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of matches selected under the current tab into a comma-separated string.
     */
    public void confirmSelection(List<MatchBean.MatchEvnetsListBean> data) {
        String  strIds  = "";
        boolean flag  =false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getArraySelect()[currentTab]) {
                // Each id is followed by a comma; for ids 12 and 15 the string becomes "12,15,".
                strIds+=data.get(i).getEvents_id() + ",";
                 flag = true;
            }
        }

        // flag is true only if at least one id was appended, so strIds is non-empty here and
        // cutting its last character is safe: "12,15," becomes "12,15".
        if (flag) {
            //去除最后一个逗号
                String ids = strIds.substring(0,strIds.length() - 1);
                MatchFilterBean matchFilterBean = new MatchFilterBean();
                matchFilterBean.setEventId(ids);
                EventBus.getDefault().post(matchFilterBean);
                finish();
        } else {
            // Nothing is posted and the screen stays open when no match is selected.
            ToastUtils.showToast("至少选择一项赛事！");

        }

    }
}
