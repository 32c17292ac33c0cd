/*
 * Shows the user's followed basketball matches in a pull-to-refresh list and keeps them live. The
 * adapter renders matchList, which is refilled in place from three sources: the follow list
 * (showFollowListBB), the event-filtered allMatches (refreshMatchList), and removals after
 * unfollow clicks or FollowEventBus events. onMatchBBListLoaded merges live time, status and score
 * updates into matchList entries by id, flags score-change highlights, and posts one
 * ScoreInfoEventBus per call. After a follow change, showWarning and showNotice post a BiSaiFollow
 * BiSaiEventBus, which onBiSaiEvent here ignores, so this page does not reload on its own post.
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
import com.example.cp89.sport11.callback.FollowListBBContract;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.adapter.MatchRatioBBAdapter;
import com.example.cp89.sport11.bean.FollowListBBBean;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.presenter.BasketballMatchRequest;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class BiSaiFollowBBFragment extends BaseBiSaiBBFragment implements FollowListBBContract.Callback {
    private View rootView;
    private MainActivity activity;
    BiSaiParentFragment parentFragment;

    private MatchRatioBBAdapter adapter;
    private BasketballMatchRequest presenter;
    /**
     * Event filter entries. showMatchBB replaces this field with the parent's list object, and
     * onUpdateBBEvent later refills it.
     */
    private ArrayList<MatchBBBean.MatchEvnetsListBean> eventsList = new ArrayList<>();
    /**
     * The adapter holds this exact list, so every rebuild clears and refills it rather than
     * assigning a new list.
     */
    private ArrayList<MatchBBBean.MatchListBean> matchList = new ArrayList<>();
    /**
     * Unfiltered matches from the last showMatchBB; refreshMatchList derives matchList from it.
     */
    private ArrayList<MatchBBBean.MatchListBean> allMatches = new ArrayList<>();
    /**
     * Index into each event's getArraySelect() array, so it must be below that array's length.
     */
    private int filterPosition = 0;

    @BindView(R.id.notify_recycler)
    RecyclerView notifyRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_data)
    TextView emptyData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both casts throw ClassCastException unless this fragment sits under a
        // BiSaiParentFragment inside a MainActivity.
        parentFragment = (BiSaiParentFragment) getParentFragment();
        activity = (MainActivity) getActivity();

        rootView = inflater.inflate(R.layout.fragment_bisai, container, false);
        // Fills the three @BindView fields through BiSaiFollowBBFragment_ViewBinding. This must
        // run before the recycler and refresh layout are used below.
        ButterKnife.bind(this, rootView);

        notifyRecycler.setItemAnimator(new DefaultItemAnimator());
        notifyRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notifyRecycler.addItemDecoration(new SpacesItemDecoration(16));
        // The adapter wraps matchList itself, so changes to that list only show after a notify
        // call.
        adapter = new MatchRatioBBAdapter(matchList);
        notifyRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // presenter is assigned a few statements below; this listener reads the field only
                // when a pull actually fires.
                presenter.loadFollowList();
            }
        });

        presenter = new BasketballMatchRequest(this);
        presenter.loadFollowList();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes matchList, which is the adapter's own data list.
                MatchDetailBBActivity.start(getContext(), matchList.get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBBBean.MatchListBean matchListBean = (MatchBBBean.MatchListBean) adapter.getData().get(position);
                // A follow value of 1 means followed. Unfollowing drops the row at once because
                // this page lists followed matches; following only flips the flag, and showWarning
                // refreshes the adapter.
                if (matchListBean.getFollow() == 1) {
                    presenter.cancelFollow(matchListBean.getId());
                    matchList.remove(position);
                    adapter.notifyDataSetChanged();
                    matchListBean.setFollow(0);
                } else {
                    presenter.follow(matchListBean.getId());
                    matchListBean.setFollow(1);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onMatchBBListLoaded(ArrayList<MatchBBBean.MatchListBean> list) {
        // Live updates are merged only while the boolean preference under key Is_FOLLOW_BB is set.
        if (!PrefsHelper.getInstance(getContext()).getBoolean("Is_FOLLOW_BB")) return;
        if (list == null) return;
        int localChangedInterval = 5000;//本地动效添加分数的时间间隔
        // Each call ages an active highlight by 5000. Home example: a score change sets showTime
        // to 0, the next call raises it to 5000, and the call after that sees 5000 >= 5000 and
        // clears the flag. The away side clears only when showTime equals 5000 exactly.
        for (int m = 0; m < matchList.size(); m++) {//更新动效显示时间
            if (matchList.get(m).getHome().isHomeAddScore()) {
                if (matchList.get(m).getHome().getShowTime() >= localChangedInterval) {
                    matchList.get(m).getHome().setHomeAddScore(false);
                } else {
                    int time = matchList.get(m).getHome().getShowTime();
                    time = time + localChangedInterval;
                    matchList.get(m).getHome().setShowTime(time);
                }
            }
            if (matchList.get(m).getAway().isAwayAddScore()) {
                if (matchList.get(m).getAway().getShowTime() == localChangedInterval) {
                    matchList.get(m).getAway().setAwayAddScore(false);
                } else {
                    int time = matchList.get(m).getAway().getShowTime();
                    time = time + localChangedInterval;
                    matchList.get(m).getAway().setShowTime(time);
                }
            }
        }
        // Collects one item per team whose score changed in this call; they are posted together at
        // the end.
        ArrayList<ScoreInfoEventBus.ScoreInfoItem> scoreInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MatchBBBean.MatchListBean matchListBean = list.get(i);
            // Matches incoming entries to shown ones by id with equals, so each incoming id must
            // be non-null.
            for (int j = 0; j < matchList.size(); j++) {
                if (matchListBean.getId().equals(matchList.get(j).getId())) {
                    //更新时间
                    matchList.get(j).setTime(matchListBean.getTime());
                    matchList.get(j).setQuarter(matchListBean.getQuarter());
                    matchList.get(j).setTime_remaining(matchListBean.getTime_remaining());
                    //状态改变
                    if (matchListBean.getStatus() != 0) {
                        // Status id 10 moves the match to the end of the list, for example [A,B,C]
                        // with B updated becomes [A,C,B]. The break below stops the scan before
                        // the shifted indexes are read again.
                        if (10 == matchListBean.getStatus_id()) {
                            MatchBBBean.MatchListBean bean = matchList.get(j);
                            matchList.remove(j);
                            matchList.add(bean);
                        } else {
                            matchList.get(j).setStatus(matchListBean.getStatus());
                            matchList.get(j).setStatus_id(matchListBean.getStatus_id());
                        }
                        // This ends the search for this match, so its scores are not merged. Later
                        // matches, the adapter refresh and the score event still run.
                        if (10 == matchListBean.getStatus_id()) break;
                        //改变分数
                        if (matchListBean.getHome() != null) {
                            // The item pairs the new home score with the current away score, which
                            // is still the old value because away is merged later.
                            if (!matchListBean.getHome().getScore().equals(matchList.get(j).getHome().getScore())) {
                                ScoreInfoEventBus.ScoreInfoItem item = new ScoreInfoEventBus.ScoreInfoItem();
                                item.setTime(matchListBean.getTime());
                                item.setHome_score(matchListBean.getHome().getScore());
                                item.setAway_score(matchList.get(j).getAway().getScore());
                                item.setHome_name(matchList.get(j).getHome().getName());
                                item.setAway_name(matchList.get(j).getAway().getName());
                                item.setHomeAdd(true);
                                scoreInfoList.add(item);
                                matchList.get(j).getHome().setHomeAddScore(true);
                                // Resetting showTime to 0 starts the two-call highlight cycle
                                // traced above.
                                matchList.get(j).getHome().setShowTime(0);
                            }
                            // The total and per-quarter scores are copied whether or not the total
                            // changed.
                            matchList.get(j).getHome().setScore(matchListBean.getHome().getScore());
                            matchList.get(j).getHome().setOne_score(matchListBean.getHome().getOne_score());
                            matchList.get(j).getHome().setTwo_score(matchListBean.getHome().getTwo_score());
                            matchList.get(j).getHome().setThree_score(matchListBean.getHome().getThree_score());
                            matchList.get(j).getHome().setFour_score(matchListBean.getHome().getFour_score());
                            matchList.get(j).getHome().setAddtime_score(matchListBean.getHome().getAddtime_score());
                        }
                        if (matchListBean.getAway() != null) {
                            if (!matchListBean.getAway().getScore().equals(matchList.get(j).getAway().getScore())) {
                                ScoreInfoEventBus.ScoreInfoItem item = new ScoreInfoEventBus.ScoreInfoItem();
                                item.setTime(matchListBean.getTime());
                                item.setAway_score(matchListBean.getAway().getScore());
                                // The home score read here is already updated, since the home
                                // block ran first.
                                item.setHome_score(matchList.get(j).getHome().getScore());
                                item.setHome_name(matchList.get(j).getHome().getName());
                                item.setAway_name(matchList.get(j).getAway().getName());
                                item.setHomeAdd(false);
                                scoreInfoList.add(item);
                                matchList.get(j).getAway().setAwayAddScore(true);
                                matchList.get(j).getAway().setShowTime(0);
                            }
                            matchList.get(j).getAway().setScore(matchListBean.getAway().getScore());
                            matchList.get(j).getAway().setOne_score(matchListBean.getAway().getOne_score());
                            matchList.get(j).getAway().setTwo_score(matchListBean.getAway().getTwo_score());
                            matchList.get(j).getAway().setThree_score(matchListBean.getAway().getThree_score());
                            matchList.get(j).getAway().setFour_score(matchListBean.getAway().getFour_score());
                            matchList.get(j).getAway().setAddtime_score(matchListBean.getAway().getAddtime_score());
                        }
                    }
                }
            }
        }
        // One full refresh after all merges, because rows may have moved as well as changed.
        adapter.notifyDataSetChanged();
        // Posted only when at least one score changed, tagged as basketball.
        if (scoreInfoList.size() != 0) EventBus.getDefault().post(new ScoreInfoEventBus(ScoreInfoEventBus.BASKETBALL, false, scoreInfoList));
    }

    @Override
    public void showMatchBB(MatchBBBean matchBBBean) {
        // Ends any pull-to-refresh spinner before the list is rebuilt.
        refreshLayout.finishRefresh();
        // Filter state comes from the parent fragment, so this page matches the parent's current
        // filter.
        filterPosition = parentFragment.bbFilterPosition;
        // This shares the parent's list instead of copying it, so the clear and addAll in
        // onUpdateBBEvent also change the parent's bbFilterEvents.
        eventsList = parentFragment.bbFilterEvents;
        allMatches.clear();
        // Replaces the whole unfiltered set; refreshMatchList then rebuilds the visible list from
        // it.
        allMatches.addAll(matchBBBean.getMatch_list());
        refreshMatchList();
    }

    @Override
    public void showMessage(String message) {
        // Marks the pull-to-refresh as failed; the message itself is not shown.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showWarning(String msg) {
        // Shows a toast, redraws the changed follow flag, and tells other pages to update.
        // BiSaiFollow as the type makes this fragment's own onBiSaiEvent skip the reload.
        ToastUtils.showToast("关注成功");
        adapter.notifyDataSetChanged();
        BiSaiEventBus bisaiEventBus = new BiSaiEventBus();
        bisaiEventBus.setRefreshPageType(BiSaiEventBus.BiSaiFollow);
        bisaiEventBus.setUpdate(true);
        EventBus.getDefault().post(bisaiEventBus);
    }

    @Override
    public void showNotice(String msg) {
        // Same flow as showWarning, with a different toast text.
        ToastUtils.showToast("取消关注");
        adapter.notifyDataSetChanged();
        BiSaiEventBus bisaiEventBus = new BiSaiEventBus();
        bisaiEventBus.setRefreshPageType(BiSaiEventBus.BiSaiFollow);
        bisaiEventBus.setUpdate(true);
        EventBus.getDefault().post(bisaiEventBus);
    }

    @Override
    public void showFollowListBB(List<FollowListBBBean> followListBeans) {
        refreshLayout.finishRefresh();
        // For null or empty input only the visibility changes; matchList is left as it was and
        // stays hidden.
        if (followListBeans == null || followListBeans.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            matchList.clear();
            // Flattens the matches of every follow group into one list, skipping groups whose
            // match list is null.
            for (int i = 0; i < followListBeans.size(); i++) {
                if (followListBeans.get(i).getMatches() != null) {
                    matchList.addAll(followListBeans.get(i).getMatches());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    // Keeps only the matches whose event is selected at the current filter position
    public void refreshMatchList() {
        // A match is added once for each event entry with its id that is selected at
        // filterPosition. If two entries share an id, the match appears twice. A match with an
        // empty events id never matches.
        matchList.clear();
        for (int i = 0; i < allMatches.size(); i++) {
            MatchBBBean.MatchListBean matchListBean = allMatches.get(i);
            String matchType = matchListBean.getEvents_id();
            for (int j = 0; j < eventsList.size(); j++) {
                if (!TextUtils.isEmpty(matchType)
                        && eventsList.get(j).getArraySelect()[filterPosition]
                        && matchType.equals(eventsList.get(j).getEvents_id())) {
                    matchList.add(allMatches.get(i));
                }
            }
        }
        // The empty text and the list are shown exclusively, based on the filtered count.
        emptyData.setVisibility(matchList.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(matchList.size() == 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onBiSaiEvent(BiSaiEventBus model) {
        // Reloads after update events from other pages. The page's own BiSaiFollow posts are
        // skipped so a follow change here does not cause another reload.
        if (model.isUpdate && model.getRefreshPageType() != BiSaiEventBus.BiSaiFollow) {
            presenter.loadFollowList();
        }
    }

    @Override
    public void onUpdateBBEvent(UpdateBBEventBus model) {
        // Applies the new event selection and filter position from the event, then rebuilds
        // matchList from allMatches.
        if (model.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && model.isUpdate()) {
            eventsList.clear();
            eventsList.addAll(model.getMatchEvnetsListBeans());
            filterPosition = model.getFilterCurPosition();
            refreshMatchList();
        }
    }

    @Override
    public void onFollowEvent(FollowEventBus model) {
        if (model.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && model.isUpdate()) {
            // Toggles the follow flag of the match with the event's id. A match that was followed
            // is also removed from this list.
            for (int i = 0; i < matchList.size(); i++) {
                MatchBBBean.MatchListBean matchListBean = matchList.get(i);
                if (model.id.equals(matchListBean.getId())) {
                    if (matchList.get(i).getFollow() == 1) {
                        matchList.get(i).setFollow(0);
                        matchList.remove(i);
                    } else {
                        matchList.get(i).setFollow(1);
                    }
                }
            }
            // Re-syncs the empty state with the list after removals.
            emptyData.setVisibility(matchList.size() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(matchList.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }


}
