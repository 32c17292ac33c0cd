/*
 * Hosts the match screen. One indicator row picks the sport, where index 0 is football and index 1
 * is basketball, and a second row picks a state tab. The child fragment for that pair is shown in
 * R.id.center_frame through the child FragmentManager. A Timer polls live scores for the current
 * sport every 5 seconds and reloads the football children every 10 minutes; both tasks are skipped
 * while the fragment is paused. Poll results and the event objects passed to the public on...
 * methods are forwarded to every child registered in ftFragments or bbFragments. Filter and match
 * lists are kept in fields and also written to preferences as JSON, and onDestroy cancels the
 * timer and the stored requests.
 */
package com.example.cp89.sport11.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BiSaiSettingActivity;
import com.example.cp89.sport11.activity.MatchFilterActivity;
import com.example.cp89.sport11.activity.MatchFilterBBActivity;
import com.example.cp89.sport11.activity.MatchResultActivity;
import com.example.cp89.sport11.activity.MatchResultBBActivity;
import com.example.cp89.sport11.activity.MatchScheduleActivity;
import com.example.cp89.sport11.activity.MatchScheduleBBActivity;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.bean.OddsLiveBean;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Call;

public class BiSaiParentFragment extends BaseFragment {
    @BindView(R.id.sport_type_mi)
    MagicIndicator sport_type_mi;
    @BindView(R.id.sport_state_mi)
    MagicIndicator sport_state_mi;
    @BindView(R.id.iv_odds)
    ImageView ivOdds;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;

    /**
     * The click handlers treat index 0 of this list as football and index 1 as basketball.
     */
    ArrayList<String> sportTypes = new ArrayList<>(Arrays.asList("足球","篮球"));
    /**
     * Indexes 0, 1 and 4 switch the child fragment; indexes 2 and 3 launch a separate activity
     * instead.
     */
    ArrayList<String> stateTitles = new ArrayList<>(Arrays.asList("全部","进行中","赛程", "赛果", "关注"));
    /**
     * Each helper tracks the selected index of one indicator; handlePageSelected moves that
     * indicator's highlight.
     */
    private FragmentContainerHelper sportTypeHelper;
    private FragmentContainerHelper stateHelper;
    /**
     * Toggled by the odds button and pushed to each football child through setVisibleToUser;
     * loadScoreData requests odds only while this is false.
     */
    private boolean showOdds = true;
    /**
     * Each child is added here once, the first time showFragment or showBBFragment meets it, and
     * never removed, so broadcasts also reach hidden children.
     */
    private ArrayList<BaseBiSaiFragment> ftFragments = new ArrayList<>();
    private ArrayList<BaseBiSaiBBFragment> bbFragments = new ArrayList<>();
    /**
     * One field shared by both sports, so showing a basketball child hides whatever football child
     * was showing, and the reverse.
     */
    private Fragment currentFragment;
    Unbinder unbinder;
    View rootView;
    Timer timer;
    /**
     * Written by onResume and onPause, and read by both timer tasks on the Timer's thread.
     */
    private boolean refreshPaused = false;
    private boolean isFootball = true;

    /**
     * Last filter selection handed to saveFilterList; filterPosition is passed back when the
     * filter activity is reopened.
     */
    public ArrayList<MatchBean.MatchEvnetsListBean> filterEvents= new ArrayList<>();
    public int filterPosition;
    public ArrayList<MatchBBBean.MatchEvnetsListBean> bbFilterEvents= new ArrayList<>();
    public int bbFilterPosition;

    List<MatchBean.MatchListBean> matchList;
    List<MatchBBBean.MatchListBean> bbMatchList;
    /**
     * Only the latest request of each kind is kept, because each poll overwrites its field;
     * onDestroy cancels these.
     */
    Call<String> matchCall;
    Call<String> oddsCall;
    Call<String> bbCall;
    /**
     * Only 0, 1 or 4 is ever stored, because tabs 2 and 3 open activities without changing it.
     */
    private int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bisai_parent, container, false);
        // Binding must come before initViews, which uses the bound indicators and ivOdds.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        sportTypeHelper = new FragmentContainerHelper();
        // Both helpers start at index 0, matching the football "all" child shown at the end of
        // initViews.
        sportTypeHelper.handlePageSelected(0, true);
        stateHelper = new FragmentContainerHelper();
        stateHelper.handlePageSelected(0, true);

        initSportTypeIndicator();
        initStateIndicator();

        // One Timer thread runs both tasks, so their bodies run off the main thread.
        timer = new Timer();
        // poll live scores of the selected sport every 5 seconds
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Returning early skips only this tick; the next one still fires 5 seconds later.
                if(refreshPaused){
                    return;
                }
                if(isFootball){
                    loadScoreData();
                }else{
                    loadBBScoreData();
                }
            }
        }, 5000,5000);

        // reload the football lists every 10 minutes
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(refreshPaused){
                    return;
                }
                // Calls lazyLoad on every registered football child, hidden ones included;
                // basketball children are not reloaded by this task.
                for(int i=0; i < ftFragments.size(); i++){
                    ftFragments.get(i).lazyLoad();
                }

            }
        }, 10 * 60 * 1000,10 * 60 * 1000);

        // Shows the initial child directly, since no title click has happened yet.
        showFragment(BiSaiAllFragment.class);
    }

    private void initSportTypeIndicator() {
        CommonNavigator commonNavigatorSub = new CommonNavigator(getContext());
        commonNavigatorSub.setScrollPivotX(0.35f);
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigatorSub.setAdjustMode(true);

        commonNavigatorSub.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return sportTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                simplePagerTitleView.setText(sportTypes.get(position));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches sport but keeps the state tab: the child matching selectedTab
                        // is shown. For example, with selectedTab 4 a tap on index 1 shows
                        // BiSaiFollowBBFragment. No other branch is needed because selectedTab is
                        // never 2 or 3.
                        if(position==0){
                            isFootball = true;
                            ivOdds.setVisibility(View.VISIBLE);
                            sportTypeHelper.handlePageSelected(position);
                            if(selectedTab ==0){
                                showFragment(BiSaiAllFragment.class);
                            }else if(selectedTab ==1){
                                showFragment(BiSaiIngFragment.class);
                            }else if(selectedTab ==4){
                                showFragment(BiSaiFollowFragment.class);
                            }
                        }else if(position==1){
                            isFootball = false;
                            // INVISIBLE hides the odds button but keeps its space, so the toolbar
                            // layout does not shift between sports.
                            ivOdds.setVisibility(View.INVISIBLE);
                            sportTypeHelper.handlePageSelected(position);
                            if(selectedTab ==0){
                                showBBFragment(BiSaiAllBBFragment.class);
                            }else if(selectedTab ==1){
                                showBBFragment(BiSaiIngBBFragment.class);
                            }else if(selectedTab ==4){
                                showBBFragment(BiSaiFollowBBFragment.class);
                            }
                        }

                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // WrapPagerIndicator draws a filled shape behind the selected title, which is why
                // the selected text colour is white.
                indicator.setFillColor(Color.parseColor("#E74C5B"));
                return indicator;
            }
        });
        sport_type_mi.setNavigator(commonNavigatorSub);
        sport_type_mi.setBackgroundColor(Color.WHITE);
        sportTypeHelper.attachMagicIndicator(sport_type_mi);
    }

    private void initStateIndicator() {
        CommonNavigator commonNavigatorSub = new CommonNavigator(getContext());
        commonNavigatorSub.setScrollPivotX(0.35f);
        commonNavigatorSub.setAdjustMode(true);

        commonNavigatorSub.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stateTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                simplePagerTitleView.setText(stateTitles.get(position));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E74C5B"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tabs 0, 1 and 4 record selectedTab and move the indicator before showing
                        // the child for the current sport.
                        if(position==0){
                            selectedTab = position;
                            stateHelper.handlePageSelected(position);
                            if(isFootball){
                                showFragment(BiSaiAllFragment.class);
                            }else{
                                showBBFragment(BiSaiAllBBFragment.class);
                            }
                        }else if(position==1){
                            selectedTab = position;
                            stateHelper.handlePageSelected(position);
                            if(isFootball){
                                showFragment(BiSaiIngFragment.class);
                            }else{
                                showBBFragment(BiSaiIngBBFragment.class);
                            }
                        }else if(position==2){
                            // Schedule and results open an activity for the current sport and
                            // leave the indicator and selectedTab unchanged, so the previous tab
                            // stays highlighted.
                            if(isFootball){
                                MatchScheduleActivity.start(getContext());
                            }else{
                                MatchScheduleBBActivity.start(getContext());
                            }
                        }else if(position==3){
                            if(isFootball){
                                MatchResultActivity.start(getContext());
                            }else{
                                MatchResultBBActivity.start(getContext());
                            }
                        }else if(position==4){
                            selectedTab = position;
                            stateHelper.handlePageSelected(position);
                            if(isFootball){
                                showFragment(BiSaiFollowFragment.class);
                            }else{
                                showBBFragment(BiSaiFollowBBFragment.class);
                            }
                        }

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
        sport_state_mi.setNavigator(commonNavigatorSub);
        sport_state_mi.setBackgroundColor(Color.WHITE);
        stateHelper.attachMagicIndicator(sport_state_mi);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the timer tasks resume polling on their next tick; the timer itself keeps running
        // while paused.
        refreshPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshPaused = true;
    }

    /**
     * Forwards to every football child in registration order; basketball children are not told.
     */
    public void onUpdateEvent(UpdateEventBus event){
        for(int i=0; i < ftFragments.size(); i++){
            ftFragments.get(i).onUpdateEvent(event);
        }
    }

    public void onUpdateBBEvent(UpdateBBEventBus event){
        for(int i=0; i < bbFragments.size(); i++){
            bbFragments.get(i).onUpdateBBEvent(event);
        }
    }

    /**
     * Reaches both football and basketball children, unlike the single-sport forwarders above.
     */
    public void onBiSaiEvent(BiSaiEventBus event){
        for(int i=0; i < ftFragments.size(); i++){
            ftFragments.get(i).onBiSaiEvent(event);
        }
        for(int i=0; i < bbFragments.size(); i++){
            bbFragments.get(i).onBiSaiEvent(event);
        }
    }

    public void onFollowEvent(FollowEventBus event){
        for(int i=0; i < ftFragments.size(); i++){
            ftFragments.get(i).onFollowEvent(event);
        }
        for(int i=0; i < bbFragments.size(); i++){
            bbFragments.get(i).onFollowEvent(event);
        }
    }

    /**
     * Called from loadScoreData's success callback, so every football child receives the same list
     * object.
     */
    public void onMatchListLoaded(ArrayList<MatchBean.MatchListBean> match){
        for(int i=0; i < ftFragments.size(); i++){
            ftFragments.get(i).onMatchListLoaded(match);
        }
    }

    public void onOddsLoaded(List<OddsLiveBean> odds){
        for(int i=0; i < ftFragments.size(); i++){
            ftFragments.get(i).onOddsLoaded(odds);
        }
    }

    public void onMatchBBListLoaded(ArrayList<MatchBBBean.MatchListBean> match){
        for(int i=0; i < bbFragments.size(); i++){
            bbFragments.get(i).onMatchBBListLoaded(match);
        }
    }

    /**
     * Shows a football child, keeping one instance per class. The instance is found by the
     * class-name tag or created with newInstance, which needs a public no-argument constructor,
     * and is registered in ftFragments. If it is already current, the method returns before
     * committing, so the open transaction is dropped. Otherwise the current child is hidden and
     * the target is shown, or added with its tag on first use. For example, the first
     * BiSaiIngFragment call adds it; a later call finds it added, refreshes it and shows it.
     */
    public void showFragment(Class<? extends BaseBiSaiFragment> clazz) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment attachFragment = fm.findFragmentByTag(clazz.getName());
        if (attachFragment == null) {
            try {
                attachFragment = clazz.newInstance();
                ftFragments.add((BaseBiSaiFragment) attachFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!ftFragments.contains(attachFragment)) {
            ftFragments.add((BaseBiSaiFragment) attachFragment);
        }

        // nothing changed
        if (currentFragment!=null && currentFragment == attachFragment) return;

        if (currentFragment != null) ft.hide(currentFragment);
        // A child that was already added is refreshed with refreshData when it is the in-progress
        // list, then shown.
        if (attachFragment == null || attachFragment.isAdded()) {
            if (attachFragment instanceof BiSaiIngFragment) {
                ((BiSaiIngFragment) attachFragment).refreshData();
            }
            ft.show(attachFragment);
        } else {
            ft.add(R.id.center_frame, attachFragment, clazz.getName());
        }

        // commitAllowingStateLoss lets the switch commit even after the state has been saved; the
        // change is then simply not kept if the state is restored.
        ft.commitAllowingStateLoss();
        // Updated after the commit so the next call hides this child.
        currentFragment = attachFragment;
    }

    /**
     * Basketball counterpart of showFragment: it registers in bbFragments, and an already-added
     * BiSaiIngBBFragment gets refreshList before it is shown.
     */
    public void showBBFragment(Class<? extends BaseBiSaiBBFragment> clazz) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment attachFragment = fm.findFragmentByTag(clazz.getName());
        if (attachFragment == null) {
            try {
                attachFragment = clazz.newInstance();
                bbFragments.add((BaseBiSaiBBFragment) attachFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!bbFragments.contains(attachFragment)) {
            bbFragments.add((BaseBiSaiBBFragment) attachFragment);
        }

        // nothing changed
        if (currentFragment!=null && currentFragment == attachFragment) return;

        if (currentFragment != null) ft.hide(currentFragment);
        if (attachFragment == null || attachFragment.isAdded()) {
            if (attachFragment instanceof BiSaiIngBBFragment) {
                ((BiSaiIngBBFragment) attachFragment).refreshList();
            }
            ft.show(attachFragment);
        } else {
            ft.add(R.id.center_frame, attachFragment, clazz.getName());
        }

        ft.commitAllowingStateLoss();
        currentFragment = attachFragment;
    }

    /**
     * One handler for the three toolbar buttons, told apart by view id.
     */
    @OnClick({R.id.iv_filter, R.id.iv_odds, R.id.iv_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                // The filter activity for the current sport opens at the position last saved for
                // that sport.
                if(isFootball){
                    MatchFilterActivity.start(getContext(), filterPosition, MatchFilterActivity.bisaiType);
                }else{
                    MatchFilterBBActivity.start(getContext(), bbFilterPosition, MatchFilterActivity.bisaiType);
                }

                break;
            case R.id.iv_odds:
                // Flips showOdds and swaps the icon; the new value is then pushed to every
                // football child, and the next football poll adds or drops the odds request to
                // match.
                if(showOdds){
                    showOdds = false;
                    ivOdds.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_score));
                }else{
                    showOdds = true;
                    ivOdds.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_odds));
                }
                for(int i=0; i<ftFragments.size();i++){
                    BaseBiSaiFragment fragment = ftFragments.get(i);
                    fragment.setVisibleToUser(showOdds);
                }

                break;
            case R.id.iv_settings:
                // The settings activity receives 1 for football and 2 for basketball.
                int type = isFootball ? 1:2;
                BiSaiSettingActivity.launch(getContext(), type);
                break;
        }
    }

    /**
     * Replaces the list reference rather than copying it, then stores the list as JSON under
     * "filterListBean" in preferences.
     */
    public void saveFilterList(ArrayList<MatchBean.MatchEvnetsListBean> filterEvents, int position){
        this.filterEvents = filterEvents;
        this.filterPosition = position;
        PrefsHelper.getInstance(getContext()).putString("filterListBean", JsonUtils.toJsonString(filterEvents));
    }

    /**
     * Basketball counterpart of saveFilterList, stored under "filterBBListBean".
     */
    public void saveBBFilterList(ArrayList<MatchBBBean.MatchEvnetsListBean> filterEvents, int position){
        this.bbFilterPosition = position;
        this.bbFilterEvents = filterEvents;
        PrefsHelper.getInstance(getContext()).putString("filterBBListBean", JsonUtils.toJsonString(filterEvents));
    }

    /**
     * Keeps the list in matchList and writes it as JSON under "match_list"; the basketball version
     * below uses "match_bb_list".
     */
    public void saveMatchList(List<MatchBean.MatchListBean> matchListBeans){
        this.matchList = matchListBeans;
        PrefsHelper.getInstance(getContext()).putString("match_list", JsonUtils.toJsonString(matchListBeans));
    }

    public void saveBBMatchList(List<MatchBBBean.MatchListBean> matchListBeans){
        this.bbMatchList = matchListBeans;
        PrefsHelper.getInstance(getContext()).putString("match_bb_list", JsonUtils.toJsonString(matchListBeans));
    }

    /**
     * Runs on the Timer thread every 5 seconds while football is selected and the fragment is not
     * paused. The parameter map is empty, and a successful result goes to onMatchListLoaded. The
     * requests are stored in matchCall and oddsCall so onDestroy can cancel them.
     */
    public void loadScoreData(){
        HashMap<String, String> params = new HashMap<>();
        matchCall = ApiClient.request("FBMatch", "ScoreLive", params,
                new TypeToken<List<MatchBean.MatchListBean>>() {
                }.getType(), getActivity(), new ApiCallback<ArrayList<MatchBean.MatchListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<MatchBean.MatchListBean> data) {
                        onMatchListLoaded(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        a_2.e(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, null);

        // Odds are fetched only while showOdds is false and are forwarded through onOddsLoaded;
        // while it is true, this tick makes just the score request.
        if(!showOdds){
            oddsCall = ApiClient.request("FBMatch", "OddsLive", new HashMap<String, String>(),
                    new TypeToken<List<OddsLiveBean>>() {
                    }.getType(), getActivity(), new ApiCallback<List<OddsLiveBean>>() {
                        @Override
                        public void onSuccess(List<OddsLiveBean> data) {
                            onOddsLoaded(data);
                        }

                        @Override
                        public void onError(int code, String message) {
                            a_2.e(message);
                        }

                        @Override
                        public void onComplete() {
                        }
                    }, null);
        }
    }

    /**
     * Basketball poll, run by the 5-second task when isFootball is false; success goes to
     * onMatchBBListLoaded, and the call is stored in bbCall.
     */
    public void loadBBScoreData(){
        HashMap<String, String> params = new HashMap<>();
        bbCall = ApiClient.request("BBMatch", "ScoreReal", params,
                new TypeToken<List<MatchBBBean.MatchListBean>>() {
                }.getType(), getActivity(), new ApiCallback<ArrayList<MatchBBBean.MatchListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<MatchBBBean.MatchListBean> data) {
                        onMatchBBListLoaded(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        a_2.e(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops both repeating tasks; the null checks cover requests that
        // were never started.
        if(timer!=null){
            timer.cancel();
        }
        if(matchCall!=null){
            matchCall.cancel();
        }
        if(oddsCall!=null){
            oddsCall.cancel();
        }
        if(bbCall!=null){
            bbCall.cancel();
        }
    }
}
