/*
 * Lists matches filtered from the most recent load or cache, keeps them current, and lets the user
 * follow or unfollow them. onCreateView wires two adapters over the same displayList and asks the
 * MatchApi presenter for matches. The presenter answers through the contract callbacks: showMatch
 * copies the result into allMatches, and filterMatches rebuilds displayList from the parent
 * fragment's event selection, adding ad rows. onMatchListLoaded then merges incremental score
 * updates into displayList in place. visibleToUser decides which adapter is attached and notified,
 * and EventBus handlers reload, refilter or flip follow flags when other pages report changes.
 */
package com.example.cp89.sport11.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.FollowListContract;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.adapter.MatchAdapter;
import com.example.cp89.sport11.adapter.MatchRatioAdapter;
import com.example.cp89.sport11.bean.FollowListBean;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.presenter.MatchApi;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for the tab with tabIndex 1; it must be hosted by MainActivity inside a
 * BiSaiParentFragment, because onCreateView casts both and reads the parent's filter state.
 */
@SuppressLint("ValidFragment")
public class BiSaiIngFragment extends BaseBiSaiFragment implements FollowListContract.Callback{

    /**
     * Filled by ButterKnife in onCreateView, so it is null before that call and after unbind.
     */
    @BindView(R.id.notify_recycler)
    RecyclerView notifyRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_data)
    TextView emptyData;

    private View rootView;
    /**
     * matchAdapter and matchRatioAdapter render the same displayList object, so any change to the
     * list shows in whichever one is attached once it is notified.
     */
    private MatchAdapter matchAdapter;
    private MatchRatioAdapter matchRatioAdapter;
    /**
     * Source of filterPosition and filterEvents, which showMatch and loadCachedMatches copy in
     * before filtering.
     */
    BiSaiParentFragment parentFragment;
    private MainActivity mainActivity;
    private int filterPosition = 0;//赛事筛选 选择的类别
    private ArrayList<MatchBean.MatchEvnetsListBean> matchEventsList = new ArrayList<>();//赛事列表筛选总数据
    private ArrayList<MatchBean.MatchListBean> displayList = new ArrayList<>();//当前页面显示的数据列表
    private ArrayList<MatchBean.MatchListBean> allMatches = new ArrayList<>();//总数据
    private MatchApi matchPresenter;
    /**
     * Never reassigned in this class, so every loadMatches call passes 0.
     */
    private int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With tabIndex 1, filterMatches keeps only matches whose status is 2.
        tabIndex = 1;
        parentFragment = (BiSaiParentFragment) getParentFragment();
        mainActivity = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_bisai, container, false);
        // Binding must come before the recycler and refresh layout are configured, because the
        // @BindView fields are null until then.
        ButterKnife.bind(this, rootView);
        notifyRecycler.setItemAnimator(new DefaultItemAnimator());
        notifyRecycler.setLayoutManager(new LinearLayoutManager(mainActivity));
        notifyRecycler.addItemDecoration(new SpacesItemDecoration(16));
        // Both adapters are created here, but only matchAdapter is attached at first; refreshData
        // swaps between them.
        matchAdapter = new MatchAdapter(displayList);
        matchRatioAdapter = new MatchRatioAdapter(displayList);
        notifyRecycler.setAdapter(matchAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the ad image and the match list; the spinner is stopped
                // by showMatch on success or by showMessage on failure.
                loadAdImage();
                matchPresenter.loadMatches(false, pageIndex);
            }
        });
        // The refresh listener only reads matchPresenter when it fires, so creating the presenter
        // after registering the listener is fine; the load below needs it to exist already.
        matchPresenter = new MatchApi(this);
        matchPresenter.loadMatches(false, pageIndex);
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes displayList directly, so ad rows inserted by filterMatches are clickable
                // and pass their own id.
                MatchDetailActivity.start(getContext(), displayList.get(position).getId());
            }
        });
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the follow flag locally at once and sends the request; the rows are
                // redrawn only when showWarning or showNotice is called back.
                MatchBean.MatchListBean matchListBean = (MatchBean.MatchListBean) adapter.getData().get(position);
                if (matchListBean.getFollow() == 1) {
                    matchPresenter.cancelFollow(matchListBean.getId());
                    matchListBean.setFollow(0);
                } else {
                    matchPresenter.follow(matchListBean.getId());
                    matchListBean.setFollow(1);
                }

            }
        });
        // Same click handling as matchAdapter, for when the ratio adapter is attached.
        matchRatioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchDetailActivity.start(getContext(), displayList.get(position).getId());
            }
        });

        matchRatioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBean.MatchListBean matchListBean = (MatchBean.MatchListBean) adapter.getData().get(position);
                if (matchListBean.getFollow() == 1) {
                    matchPresenter.cancelFollow(matchListBean.getId());
                    matchListBean.setFollow(0);
                } else {
                    matchPresenter.follow(matchListBean.getId());
                    matchListBean.setFollow(1);
                }

            }
        });
        return rootView;
    }

    @Override
    public void refreshData() {
        // A visible page shows matchAdapter and any other state shows matchRatioAdapter; the list
        // data is the same either way.
        notifyRecycler.setAdapter(visibleToUser ? matchAdapter : matchRatioAdapter);
    }

    @Override
    public void lazyLoad() {
        // Deferred first or repeat load through the base fragment's lazy-load hook.
        matchPresenter.loadMatches(false, pageIndex);
    }

    @Override
    public void onMatchListLoaded(ArrayList<MatchBean.MatchListBean> matchList) {
        // A null update is ignored and nothing is redrawn.
        if (matchList == null) {
            return;
        }
        // Ages the goal highlight on every update: each call adds 5000 to showTime until it
        // reaches 60000, then the flag is cleared. Starting from 0 the values are 5000, 10000 …
        // 60000, so the thirteenth call clears it. Home clears at any value of at least 60000,
        // away only at exactly 60000.
        for (int position = 0; position < displayList.size(); position++) {
            if (displayList.get(position).getHome() != null) {
                if (displayList.get(position).getHome() != null && displayList.get(position).getHome().isHomeAddScore()) {
                    if (displayList.get(position).getHome().getShowTime() >= 60000) {
                        displayList.get(position).getHome().setHomeAddScore(false);
                    } else {
                        displayList.get(position).getHome().setShowTime(displayList.get(position).getHome().getShowTime() + 5000);
                    }
                }
            }
            if (displayList.get(position).getAway() != null) {
                if (displayList.get(position).getAway() != null && displayList.get(position).getAway().isAwayAddScore()) {
                    if (displayList.get(position).getAway().getShowTime() == 60000) {
                        displayList.get(position).getAway().setAwayAddScore(false);
                    } else {
                        displayList.get(position).getAway().setShowTime(displayList.get(position).getAway().getShowTime() + 5000);
                    }
                }
            }
        }

        // Merges each incoming entry into the displayed entry with the same id, copying time,
        // status and team stats. A displayed entry with no matching update keeps its old values.
        for (int matchPosition = 0; matchPosition < matchList.size(); matchPosition++) {
            MatchBean.MatchListBean matchBean = matchList.get(matchPosition);
            for (int displayPosition = 0; displayPosition < displayList.size(); displayPosition++) {
                if (matchBean.getId().equals(displayList.get(displayPosition).getId())) {
                    displayList.get(displayPosition).setTime(matchBean.getTime());
                    // A status of 0 leaves the stored status untouched. Status_id 8 moves the
                    // entry to the end of the list instead of copying the status.
                    if (matchBean.getStatus() != 0) {
                        if (8 == matchBean.getStatus_id()) {
                            MatchBean.MatchListBean matchListBean = displayList.get(displayPosition);
                            displayList.remove(displayPosition);
                            displayList.add(matchListBean);
                        } else {
                            displayList.get(displayPosition).setStatus(matchBean.getStatus());
                            displayList.get(displayPosition).setStatus_id(matchBean.getStatus_id());
                        }
                    }
                    // Stops scanning this update once it reports status_id 8, so the entry just
                    // moved to the end is not visited again. Its scores are not merged in this
                    // case, even when status is 0 and nothing was moved.
                    if (8 == matchBean.getStatus_id()) {
                        break;
                    }
                    if (matchBean.getHome() != null) {
                        // When the incoming home score differs from the stored one, the team is
                        // flagged as having just scored and showTime restarts at 0. The aging loop
                        // above then clears the flag after about twelve later updates.
                        if (!matchBean.getHome().getScore().equals(displayList.get(displayPosition).getHome().getScore())) {

                            ScoreInfoEventBus.ScoreInfoItem scoreInfoItem = new ScoreInfoEventBus.ScoreInfoItem();
                            scoreInfoItem.setTime(matchBean.getTime());
                            scoreInfoItem.setHome_score(matchBean.getHome().getScore());
                            scoreInfoItem.setAway_score(displayList.get(displayPosition).getAway().getScore());
                            scoreInfoItem.setHome_name(displayList.get(displayPosition).getHome().getName());
                            scoreInfoItem.setAway_name(displayList.get(displayPosition).getAway().getName());
                            scoreInfoItem.setHomeAdd(true);
                            displayList.get(displayPosition).getHome().setHomeAddScore(true);
                            displayList.get(displayPosition).getHome().setShowTime(0);
                        }
                        // Score, half score, cards and corners are copied on every update, whether
                        // or not the score changed.
                        displayList.get(displayPosition).getHome().setScore(matchBean.getHome().getScore());
                        displayList.get(displayPosition).getHome().setHalf_score(matchBean.getHome().getHalf_score());
                        displayList.get(displayPosition).getHome().setRed_card(matchBean.getHome().getRed_card());
                        displayList.get(displayPosition).getHome().setYellow_card(matchBean.getHome().getYellow_card());
                        displayList.get(displayPosition).getHome().setCorner_kick(matchBean.getHome().getCorner_kick());
                    }
                    if (matchBean.getAway() != null) {
                        // Mirrors the home branch for the away side.
                        if (!matchBean.getAway().getScore().equals(displayList.get(displayPosition).getAway().getScore())) {

                            ScoreInfoEventBus.ScoreInfoItem scoreInfoItem = new ScoreInfoEventBus.ScoreInfoItem();
                            scoreInfoItem.setTime(matchBean.getTime());
                            scoreInfoItem.setAway_score(matchBean.getAway().getScore());
                            scoreInfoItem.setHome_score(displayList.get(displayPosition).getHome().getScore());
                            scoreInfoItem.setHome_name(displayList.get(displayPosition).getHome().getName());
                            scoreInfoItem.setAway_name(displayList.get(displayPosition).getAway().getName());
                            scoreInfoItem.setHomeAdd(false);
                            displayList.get(displayPosition).getAway().setAwayAddScore(true);
                            displayList.get(displayPosition).getAway().setShowTime(0);
                        }
                        displayList.get(displayPosition).getAway().setScore(matchBean.getAway().getScore());
                        displayList.get(displayPosition).getAway().setHalf_score(matchBean.getAway().getHalf_score());
                        displayList.get(displayPosition).getAway().setRed_card(matchBean.getAway().getRed_card());
                        displayList.get(displayPosition).getAway().setYellow_card(matchBean.getAway().getYellow_card());
                        displayList.get(displayPosition).getAway().setCorner_kick(matchBean.getAway().getCorner_kick());
                    }
                }
            }
        }
        // Only the adapter for the current visibility state is notified; the other one is notified
        // when it is next used through other paths.
        if (visibleToUser) {
            matchAdapter.notifyDataSetChanged();
        } else {
            matchRatioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMatch(MatchBean matchBean) {
        // Success path for a full load: it stops the refresh spinner, takes the current filter
        // from the parent, replaces allMatches and rebuilds the visible list.
        refreshLayout.finishRefresh();
        filterPosition = parentFragment.filterPosition;
        // This assigns a reference, not a copy, so matchEventsList becomes the parent's
        // filterEvents list. The clear and addAll in onUpdateEvent then change the parent's list
        // too.
        matchEventsList = parentFragment.filterEvents;
        allMatches.clear();
        allMatches.addAll(matchBean.getMatch_list());
        filterMatches();
    }

    /**
     * Offline variant of showMatch: it rebuilds allMatches from the JSON cached under the
     * "match_list" preference instead of a network result.
     */
    public void loadCachedMatches() {
        filterPosition = parentFragment.filterPosition;
        matchEventsList = parentFragment.filterEvents;
        allMatches.clear();
        String jsonMatchList = PrefsHelper.getInstance(getContext()).getString("match_list");
        allMatches.addAll(JsonUtils.parseList(jsonMatchList, MatchBean.MatchListBean.class));
        filterMatches();
    }

    @Override
    public void showMessage(String message) {
        // Failure path: it ends the refresh as failed, and the message itself is not shown.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showWarning(String msg) {
        // Follow succeeded. The flag was already flipped in the click handler, so this only
        // redraws and tells other pages to reload. The page type BiSaiIng makes this page's own
        // onBiSaiEvent skip the event.
        ToastUtils.showToast("关注成功");
        matchRatioAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();
        BiSaiEventBus infoEventBus = new BiSaiEventBus();
        infoEventBus.setRefreshPageType(BiSaiEventBus.BiSaiIng);
        infoEventBus.setUpdate(true);
        EventBus.getDefault().post(infoEventBus);
    }

    @Override
    public void showNotice(String msg) {
        // Unfollow succeeded; handled the same way as showWarning.
        ToastUtils.showToast("取消关注");
        matchRatioAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();
        BiSaiEventBus infoEventBus = new BiSaiEventBus();
        infoEventBus.setRefreshPageType(BiSaiEventBus.BiSaiIng);
        infoEventBus.setUpdate(true);
        EventBus.getDefault().post(infoEventBus);
    }

    @Override
    public void showFollowList(List<FollowListBean> followListBeans) {
        // A null or empty follow list hides the list and shows the empty-data text, and it leaves
        // displayList unchanged.
        if (followListBeans == null || followListBeans.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        emptyData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Flattens the matches of every follow entry into displayList, in order, skipping entries
        // with no matches.
        displayList.clear();
        for (int i = 0; i < followListBeans.size(); i++) {
            if (followListBeans.get(i).getMatches() != null) {
                displayList.addAll(followListBeans.get(i).getMatches());
            }
        }
        if (visibleToUser) {
            matchAdapter.notifyDataSetChanged();
        } else {
            matchRatioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A match is kept when its events_id is non-empty and equals that of an event whose select
     * array is true at filterPosition. filterPosition must be a valid index into every event's
     * array. If two selected events share an id, the match is added twice.
     */
    public void filterMatches() {
        displayList.clear();
        String events_id;
        for (int position = 0; position < allMatches.size(); position++) {
            events_id = allMatches.get(position).getEvents_id();
            for (int selectPosition = 0; selectPosition < matchEventsList.size(); selectPosition++) {
                if (!TextUtils.isEmpty(events_id) && matchEventsList.get(selectPosition).getArraySelect()[filterPosition] == true) {
                    if (events_id.equals(matchEventsList.get(selectPosition).getEvents_id())) {
                        if (tabIndex == 1 && 2 == allMatches.get(position).getStatus()) {//只显示正在进行中的赛事
                            displayList.add(allMatches.get(position));
                        } else if (tabIndex == 0) {// 显示全部赛程
                            displayList.add(allMatches.get(position));
                        }
                    }
                }
            }
        }

        // Inserts the same ad bean once or twice when ad 1 is enabled. Example: 20 matches gets
        // the ad at index 1 (size 21) and again at index 17. 5 matches gets it only at index 1. 0
        // or 1 match has it appended at the end.
        if (UserManager.getInstance().getAdImage(1) != null && UserManager.getInstance().getAdImage(1).getEnabled() == 1) {
            MatchBean.MatchListBean matchListBean = new MatchBean.MatchListBean();
            matchListBean.setAdImage(true);
            matchListBean.setAdImageBean(UserManager.getInstance().getAdImage(1));
            if (displayList.size() > 17) {
                displayList.add(1, matchListBean);
                displayList.add(17, matchListBean);
            } else {
                if (displayList.size() > 1) {
                    displayList.add(1, matchListBean);
                } else {
                    displayList.add(matchListBean);
                }
            }
        }

        // Runs after ad insertion, so an empty filter result with an enabled ad still counts as
        // non-empty and keeps the list visible.
        emptyData.setVisibility(displayList.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(displayList.size() == 0 ? View.GONE : View.VISIBLE);
        if (visibleToUser) {
            matchAdapter.notifyDataSetChanged();
        } else {
            matchRatioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the ad image each time the fragment resumes, as well as on pull-to-refresh.
        loadAdImage();
    }

    @Override
    public Activity getHostActivity() {
        // Supplies the host activity to the presenters; it is null when the
        // fragment is detached.
        return getActivity();
    }

    @Override
    public void onBiSaiEvent(BiSaiEventBus event) {
        // Reloads only for update events posted by other pages; the events this page posts after a
        // follow change are ignored here.
        if (event.isUpdate && event.getRefreshPageType() != BiSaiEventBus.BiSaiIng) {
            matchPresenter.loadMatches(false, pageIndex);
        }
    }

    @Override
    public void onUpdateEvent(UpdateEventBus updateEventBus) {
        // A new filter from the filter screen is applied locally to allMatches without a network
        // reload.
        if (updateEventBus.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && updateEventBus.isUpdate()) {
            matchEventsList.clear();
            matchEventsList.addAll(updateEventBus.getMatchEvnetsListBeans());
            filterPosition = updateEventBus.getFilterCurPosition();
            filterMatches();
        } else if (updateEventBus.getRefreshPageType() == UpdateEventBus.TYPE_SETTING && updateEventBus.isUpdate()) {
            // A settings change needs only a redraw of the current adapter.
            if (visibleToUser) {
                matchAdapter.notifyDataSetChanged();
            } else {
                matchRatioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFollowEvent(FollowEventBus event) {
        // A follow change made elsewhere flips the flag on every displayed entry with that id,
        // then redraws both adapters.
        if (event.getRefreshPageType() == FollowEventBus.TYPE_BISAI && event.isUpdate()) {
            for (int i = 0; i < displayList.size(); i++) {
                if (event.id.equals(displayList.get(i).getId())) {
                    if (displayList.get(i).getFollow() == 1) {
                        displayList.get(i).setFollow(0);
                    } else {
                        displayList.get(i).setFollow(1);
                    }
                }
            }
            matchRatioAdapter.notifyDataSetChanged();
            matchAdapter.notifyDataSetChanged();
        }
    }
}
