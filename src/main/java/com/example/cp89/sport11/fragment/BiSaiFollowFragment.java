/*
 * Lists the matches the user follows in a pull-to-refresh RecyclerView and keeps them in step with
 * server data, live scores and follow changes made on other pages. MatchApi is created with this
 * fragment as its callback. loadFollowList leads to showFollowList, which rebuilds
 * followedMatches. showMatch stores every match and league, and filterMatches narrows them by the
 * selected league column and tab. onMatchListLoaded merges live updates into followedMatches, ages
 * goal highlights and posts goal events. Two adapters are built over followedMatches, and the
 * visibleToUser flag decides which one is attached and told to redraw after the list changes.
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
import com.example.cp89.sport11.utils.DateUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述：比赛-关注
 */

@SuppressLint("ValidFragment")
public class BiSaiFollowFragment extends BaseBiSaiFragment implements FollowListContract.Callback {
    @BindView(R.id.notify_recycler)
    RecyclerView notifyRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_data)
    TextView emptyData;

    private View rootView;
    private MainActivity activity;
    /**
     * Attached when visibleToUser is false; refreshData swaps between this adapter and
     * matchAdapter.
     */
    private MatchRatioAdapter matchRatioAdapter;
    private MatchAdapter matchAdapter;
    /**
     * Loads follow lists and sends follow and unfollow requests; results come back through the
     * FollowListContract.Callback methods below.
     */
    private MatchApi followPresenter;

    /**
     * League entries; each carries a boolean array, indexed by filterPosition, that marks whether
     * the league is selected in that filter column.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> matchEvents = new ArrayList<>();//联赛列表
    /**
     * Rows both adapters are built over; rebuilt by showFollowList and filterMatches, and patched
     * in place by live updates and follow events.
     */
    private ArrayList<MatchBean.MatchListBean> followedMatches = new ArrayList<>();//当前显示的比赛列表
    /**
     * Unfiltered match list from the last showMatch, kept so filterMatches can run again on a
     * league selection change without a reload.
     */
    private ArrayList<MatchBean.MatchListBean> allMatches = new ArrayList<>();//所有数据
    /**
     * Index into each league's getArraySelect() array; it must stay within that array's length or
     * filterMatches throws ArrayIndexOutOfBoundsException.
     */
    private int filterPosition = 0;//筛选位置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_bisai, container, false);
        ButterKnife.bind(this, rootView);
        notifyRecycler.setItemAnimator(new DefaultItemAnimator());
        notifyRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notifyRecycler.addItemDecoration(new SpacesItemDecoration(16));
        //初始化Adapter
        matchAdapter = new MatchAdapter(followedMatches);
        matchRatioAdapter = new MatchRatioAdapter(followedMatches);
        notifyRecycler.setAdapter(matchAdapter);

        // The listener reads followPresenter only when a pull fires, so assigning it a few lines
        // below is enough.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                followPresenter.loadFollowList();
            }
        });

        followPresenter = new MatchApi(this);
        // First load on view creation; lazyLoad can request the same list again later.
        followPresenter.loadFollowList();

        //进入比赛详情
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is looked up in followedMatches by adapter position, so that position
                // must also index followedMatches.
                MatchDetailActivity.start(getContext(), followedMatches.get(position).getId());
            }
        });
        //关注
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data list, while the removal below acts
                // on followedMatches at the same position.
                MatchBean.MatchListBean matchListBean = (MatchBean.MatchListBean) adapter.getData().get(position);
                // A follow value of 1 means followed; the request is sent and the flag flipped
                // locally at once, without waiting for the server reply.
                if (matchListBean.getFollow() == 1) {
                    followPresenter.cancelFollow(matchListBean.getId());
                    // On this adapter, unfollowing also drops the row, and the list is redrawn at
                    // once.
                    followedMatches.remove(position);
                    matchAdapter.notifyDataSetChanged();
                    matchListBean.setFollow(0);
                } else {
                    followPresenter.follow(matchListBean.getId());
                    matchListBean.setFollow(1);
                }
            }
        });
        //进入比赛详情
        matchRatioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchDetailActivity.start(getContext(), followedMatches.get(position).getId());
            }
        });
        //关注
        matchRatioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBean.MatchListBean matchListBean = (MatchBean.MatchListBean) adapter.getData().get(position);
                // Same toggle as on matchAdapter, but here the row stays in the list and only its
                // follow flag flips; no redraw is requested at this point.
                if (matchListBean.getFollow() == 1) {
                    followPresenter.cancelFollow(matchListBean.getId());
                    matchListBean.setFollow(0);
                } else {
                    followPresenter.follow(matchListBean.getId());
                    matchListBean.setFollow(1);
                }
            }
        });
        return rootView;
    }

    @Override
    public void lazyLoad() {
        // lazyLoad can run before onCreateView has created the presenter; the null check makes
        // such a call do nothing.
        if (followPresenter != null) {
            followPresenter.loadFollowList();
        }
    }

    @Override
    public void refreshData() {
        // Reattaching an adapter redraws the rows from followedMatches in the other layout.
        notifyRecycler.setAdapter(visibleToUser ? matchAdapter : matchRatioAdapter);
    }

    /**
     * 实时比分数据处理并刷新UI
     */
    @Override
    public void onMatchListLoaded(ArrayList<MatchBean.MatchListBean> matchListBeans) {
        // A null update is ignored, so no redraw or score event happens.
        if (matchListBeans == null) return;
        // When the "Is_FOLLOW" preference is false the whole update is dropped, including the
        // highlight aging below.
        if (!PrefsHelper.getInstance(getContext()).getBoolean("Is_FOLLOW")) return;//是否关注
        //比分提示显示时长处理
        for (int i = 0; i < followedMatches.size(); i++) {
            if (followedMatches.get(i).getHome() != null && followedMatches.get(i).getHome().isHomeAddScore()) {
                if (followedMatches.get(i).getHome().getShowTime() >= 60000) {
                    followedMatches.get(i).getHome().setHomeAddScore(false);
                } else {
                    int homeShowTime = followedMatches.get(i).getHome().getShowTime() + 5000;
                    followedMatches.get(i).getHome().setShowTime(homeShowTime);
                }
            }
            if (followedMatches.get(i).getAway() != null && followedMatches.get(i).getAway().isAwayAddScore()) {
                if (followedMatches.get(i).getAway().getShowTime() == 60000) {
                    followedMatches.get(i).getAway().setAwayAddScore(false);
                } else {
                    int awayShowTime = followedMatches.get(i).getAway().getShowTime() + 5000;
                    followedMatches.get(i).getAway().setShowTime(awayShowTime);
                }
            }
        }

        ArrayList<ScoreInfoEventBus.ScoreInfoItem> scoreInfoItems = new ArrayList<>();//事件，进球等数据
        boolean isRC = false;//红牌是否有变化
        // Each incoming update is matched by id against every followed row; update ids must be
        // non-null or equals throws NullPointerException.
        for (int i = 0; i < matchListBeans.size(); i++) {
            MatchBean.MatchListBean matchList = matchListBeans.get(i);
            for (int j = 0; j < followedMatches.size(); j++) {
                if (matchList.getId().equals(followedMatches.get(j).getId())) {
                    // The match clock is copied even when the update carries status 0, which skips
                    // every other field.
                    followedMatches.get(j).setTime(matchList.getTime());
                    if (matchList.getStatus() != 0) {
                        //状态为8时,将此条比赛信息移动到列表的后面
                        if (8 == matchList.getStatus_id()) {
                            // Status id 8 moves the row to the end of followedMatches; the break
                            // below leaves this inner loop right after the move, so the shifted
                            // index is not reused.
                            MatchBean.MatchListBean homeBean = followedMatches.get(j);
                            followedMatches.remove(j);
                            followedMatches.add(homeBean);
                        } else {
                            followedMatches.get(j).setStatus(matchList.getStatus());
                            followedMatches.get(j).setStatus_id(matchList.getStatus_id());
                        }
                        // A status_id of 8 skips the score merge for this item only; later items
                        // are still merged, the adapter is refreshed and score events are posted.
                        if (8 == matchList.getStatus_id()) break;
                        // 主队比分
                        if (matchList.getHome() != null) {
                            // Scores are compared as strings; the update's score and the stored
                            // home and away objects must be non-null. Example: stored home 0,
                            // update 1 gives a home event with home score 1 and the stored away
                            // score.
                            if (!matchList.getHome().getScore().equals(followedMatches.get(j).getHome().getScore())) {//分数不等于之前的分数，出现了进球后的主队比分
                                ScoreInfoEventBus.ScoreInfoItem scoreInfoItem_home = new ScoreInfoEventBus.ScoreInfoItem();
                                scoreInfoItem_home.setTime(matchList.getTime());
                                scoreInfoItem_home.setHome_score(matchList.getHome().getScore());
                                // The away score is read before the away merge below, so an update
                                // taking 0-0 to 1-1 yields a home event of 1-0 and an away event
                                // of 1-1, because the home score is merged first.
                                scoreInfoItem_home.setAway_score(followedMatches.get(j).getAway().getScore());
                                scoreInfoItem_home.setHome_name(followedMatches.get(j).getHome().getName());
                                scoreInfoItem_home.setAway_name(followedMatches.get(j).getAway().getName());
                                scoreInfoItem_home.setHomeAdd(true);
                                scoreInfoItems.add(scoreInfoItem_home);
                                // Starts the highlight that the aging loop at the top of this
                                // method advances on later updates.
                                followedMatches.get(j).getHome().setHomeAddScore(true);
                                followedMatches.get(j).getHome().setShowTime(0);
                            }
                            // Any red card change in any matched row marks the whole batch; it
                            // reaches subscribers only if at least one goal event is posted.
                            if (!matchList.getHome().getRed_card().equals(followedMatches.get(j).getHome().getRed_card())) {//红牌有变化
                                isRC = true;
                            }
                            // The stored row is overwritten after the comparisons, so the next
                            // update is compared against these values.
                            followedMatches.get(j).getHome().setScore(matchList.getHome().getScore());
                            followedMatches.get(j).getHome().setHalf_score(matchList.getHome().getHalf_score());
                            followedMatches.get(j).getHome().setRed_card(matchList.getHome().getRed_card());
                            followedMatches.get(j).getHome().setYellow_card(matchList.getHome().getYellow_card());
                            followedMatches.get(j).getHome().setCorner_kick(matchList.getHome().getCorner_kick());
                        }
                        // 客队比分
                        if (matchList.getAway() != null) {
                            if (!matchList.getAway().getScore().equals(followedMatches.get(j).getAway().getScore())) {//分数不等于之前的分数，出现了进球后的客队比分
                                ScoreInfoEventBus.ScoreInfoItem scoreInfoItem_away = new ScoreInfoEventBus.ScoreInfoItem();
                                scoreInfoItem_away.setTime(matchList.getTime());
                                scoreInfoItem_away.setAway_score(matchList.getAway().getScore());
                                scoreInfoItem_away.setHome_score(followedMatches.get(j).getHome().getScore());
                                scoreInfoItem_away.setHome_name(followedMatches.get(j).getHome().getName());
                                scoreInfoItem_away.setAway_name(followedMatches.get(j).getAway().getName());
                                scoreInfoItem_away.setHomeAdd(false);
                                scoreInfoItems.add(scoreInfoItem_away);
                                followedMatches.get(j).getAway().setAwayAddScore(true);
                                followedMatches.get(j).getAway().setShowTime(0);
                            }
                            if (!matchList.getAway().getRed_card().equals(followedMatches.get(j).getAway().getRed_card())) {//红牌有变化
                                isRC = true;
                            }
                            followedMatches.get(j).getAway().setScore(matchList.getAway().getScore());
                            followedMatches.get(j).getAway().setHalf_score(matchList.getAway().getHalf_score());
                            followedMatches.get(j).getAway().setRed_card(matchList.getAway().getRed_card());
                            followedMatches.get(j).getAway().setYellow_card(matchList.getAway().getYellow_card());
                            followedMatches.get(j).getAway().setCorner_kick(matchList.getAway().getCorner_kick());
                        }
                    }
                }
            }
        }
        //刷新列表
        if (visibleToUser) {
            matchAdapter.notifyDataSetChanged();
        } else {
            matchRatioAdapter.notifyDataSetChanged();
        }
        //通过eventbus发送比分事件
        if (scoreInfoItems.size() != 0) {
            EventBus.getDefault().post(new ScoreInfoEventBus(ScoreInfoEventBus.FOOTBALL, isRC, scoreInfoItems));//发送事件消息
        }
    }

    /**
     * 加载比赛数据并筛选
     */
    @Override
    public void showMatch(MatchBean matchBean) {
        // Ends the pull animation before the data is processed.
        refreshLayout.finishRefresh();
        String curDate = PrefsHelper.getInstance(activity).getString("CurDate");
        // The league list is reloaded only on the first showMatch of a day or when it is empty;
        // otherwise the list, possibly set by onUpdateEvent, is kept. Saving today's date makes
        // later calls that day skip this.
        if (curDate == null || !DateUtils.getToday().equals(curDate) || matchEvents.size() == 0) {//更新联赛
            PrefsHelper.getInstance(activity).putString("CurDate", DateUtils.getToday());
            matchEvents.clear();
            matchEvents.addAll(matchBean.getMatch_evnets_list());
        }
        // allMatches is replaced wholesale and filtered again with the current league selection
        // and tab.
        allMatches.clear();
        allMatches.addAll(matchBean.getMatch_list());
        filterMatches();
    }

    @Override
    public void showMessage(String message) {
        // A failed load stops the refresh animation as a failure; the message is not shown.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showWarning(String message) {
        // The toast text is fixed; the message argument is not used.
        ToastUtils.showToast("关注成功");
        matchRatioAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();
        // Tagged BiSaiFollow so onBiSaiEvent in this fragment skips it, while handlers on other
        // pages can reload.
        BiSaiEventBus biSaiEventBus = new BiSaiEventBus();
        biSaiEventBus.setRefreshPageType(BiSaiEventBus.BiSaiFollow);
        biSaiEventBus.setUpdate(true);
        EventBus.getDefault().post(biSaiEventBus);
    }

    @Override
    public void showNotice(String message) {
        // Mirrors showWarning with the unfollow text and the same broadcast.
        ToastUtils.showToast("取消关注");
        matchRatioAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();

        BiSaiEventBus biSaiEventBus = new BiSaiEventBus();
        biSaiEventBus.setRefreshPageType(BiSaiEventBus.BiSaiFollow);
        biSaiEventBus.setUpdate(true);
        EventBus.getDefault().post(biSaiEventBus);
    }

    /**
     * 总的关注列表
     */
    @Override
    public void showFollowList(List<FollowListBean> mFollowList) {
        refreshLayout.finishRefresh();
        // With no follow groups the list is hidden and the empty text shown; followedMatches keeps
        // its previous contents in this branch.
        if (mFollowList == null || mFollowList.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            followedMatches.clear();
            // Matches from the groups are concatenated in group order; groups with null matches
            // add nothing.
            for (int i = 0; i < mFollowList.size(); i++) {
                if (mFollowList.get(i).getMatches() != null) {
                    followedMatches.addAll(mFollowList.get(i).getMatches());
                }
            }
            //刷新列表
            if (visibleToUser) {
                matchAdapter.notifyDataSetChanged();
            } else {
                matchRatioAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * 其他页面关注变化时刷新
     */
    @Override
    public void onBiSaiEvent(BiSaiEventBus event) {
        // Reloads only for updates posted by another page, so this fragment's own follow
        // broadcasts do not trigger a reload.
        if (event.isUpdate && event.getRefreshPageType() != BiSaiEventBus.BiSaiFollow) {
            followPresenter.loadFollowList();
        }
    }

    /**
     * 更新联赛筛选
     */
    @Override
    public void onUpdateEvent(UpdateEventBus event) {
        // A league filter change replaces the league list and the selected column, then reruns
        // filterMatches over allMatches without a server call.
        if (event.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && event.isUpdate()) {
            matchEvents.clear();
            matchEvents.addAll(event.getMatchEvnetsListBeans());
            filterPosition = event.getFilterCurPosition();
            filterMatches();
        } else if (event.getRefreshPageType() == UpdateEventBus.TYPE_SETTING && event.isUpdate()) {
            //刷新列表
            if (visibleToUser) {
                matchAdapter.notifyDataSetChanged();
            } else {
                matchRatioAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新  关注
     */
    @Override
    public void onFollowEvent(FollowEventBus event) {
        if (event.getRefreshPageType() == FollowEventBus.TYPE_BISAI && event.isUpdate()) {
            // Toggles the follow flag of rows whose id equals event.id, which must be non-null; an
            // unfollowed row is removed from the list.
            for (int i = 0; i < followedMatches.size(); i++) {
                if (event.id.equals(followedMatches.get(i).getId())) {
                    if (followedMatches.get(i).getFollow() == 1) {
                        followedMatches.get(i).setFollow(0);
                        followedMatches.remove(i);
                    } else {
                        followedMatches.get(i).setFollow(1);
                    }
                }
            }
            // Visibility follows the list size after the toggle, and both adapters are told to
            // redraw.
            emptyData.setVisibility(followedMatches.size() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(followedMatches.size() == 0 ? View.GONE : View.VISIBLE);
            matchRatioAdapter.notifyDataSetChanged();
            matchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新赛事列表
     */
    public void filterMatches() {
        // A match is added once for each league entry that has its events_id and is selected in
        // column filterPosition; matches with an empty events_id never match.
        followedMatches.clear();
        for (int i = 0; i < allMatches.size(); i++) {
            String eventsId = allMatches.get(i).getEvents_id();
            for (int j = 0; j < matchEvents.size(); j++) {
                if (!TextUtils.isEmpty(eventsId) && matchEvents.get(j).getArraySelect()[filterPosition]) {
                    if (eventsId.equals(matchEvents.get(j).getEvents_id())) {
                        // Tab 1 keeps only matches with status 2, tab 0 keeps every match, and any
                        // other tab index keeps none. Example: tab 1, selected league, status 3,
                        // so the match is left out.
                        if (tabIndex == 1 && 2 == allMatches.get(i).getStatus()) {
                            followedMatches.add(allMatches.get(i));
                        } else if (tabIndex == 0) {
                            followedMatches.add(allMatches.get(i));
                        }
                    }
                }
            }
        }
        // The empty text replaces the list whenever the filter leaves no rows.
        emptyData.setVisibility(followedMatches.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(followedMatches.size() == 0 ? View.GONE : View.VISIBLE);
        if (visibleToUser) {
            matchAdapter.notifyDataSetChanged();
        } else {
            matchRatioAdapter.notifyDataSetChanged();
        }
    }
}
