/*
 * Shows the day's basketball matches in a pull-to-refresh list, filtered by the leagues selected
 * in the parent fragment's filter list and by an important/all toggle. BasketballMatchRequest
 * loads the full list into showMatchBB. That method keeps every match in allMatchList and rebuilds
 * the visible matchList through refreshMatchList. Incremental updates arrive in
 * onMatchBBListLoaded, which patches matchList in place and posts score-change items. Follow taps
 * change the row at once and call the presenter, whose replies post a BiSaiEventBus that other
 * pages reload on. After each load, the parent fragment receives the league list and the match
 * list.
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
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.adapter.MatchRatioBBAdapter;
import com.example.cp89.sport11.bean.FollowListBBBean;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.callback.FollowListBBContract;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.presenter.BasketballMatchRequest;
import com.example.cp89.sport11.utils.DateUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class BiSaiAllBBFragment extends BaseBiSaiBBFragment implements FollowListBBContract.Callback {

    private View rootView;
    private MainActivity activity;
    private MatchRatioBBAdapter adapter;
    @BindView(R.id.empty_data)
    TextView emptyData;
    @BindView(R.id.notify_recycler)
    RecyclerView notifyRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_match_type)
    TextView tv_match_type;

    /**
     * matchEvents holds the league filter entries, allMatchList holds every loaded match, and
     * matchList holds the filtered rows the adapter shows, plus any ad rows.
     */
    private ArrayList<MatchBBBean.MatchEvnetsListBean> matchEvents = new ArrayList<>(); // 赛事列表
    private ArrayList<MatchBBBean.MatchListBean> matchList = new ArrayList<>();// 比赛列表
    private ArrayList<MatchBBBean.MatchListBean> allMatchList = new ArrayList<>();// 所有比赛列表
    private BasketballMatchRequest presenter;
    BiSaiParentFragment parentFragment;

    /**
     * Passed to loadList on each request; the type toggle flips it between 0 and 1.
     */
    private int filterType = 1; //0重要，1全部
    /**
     * Index into each league's getArraySelect() array that refreshMatchList reads; onUpdateBBEvent
     * sets it, and it starts at 0.
     */
    private int filterPosition;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both casts fail unless this fragment sits in a BiSaiParentFragment inside MainActivity.
        parentFragment = (BiSaiParentFragment) getParentFragment();
        activity = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_bisai_bb, container, false);
        ButterKnife.bind(this, rootView);
        tv_match_type.setVisibility(View.VISIBLE);
        notifyRecycler.setItemAnimator(new DefaultItemAnimator());
        notifyRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notifyRecycler.addItemDecoration(new SpacesItemDecoration(16));
        // The adapter holds matchList itself, so refreshMatchList and the incremental update
        // change that same list and only need a notify. Assigning a new list to the field would
        // leave the adapter on the old one.
        adapter = new MatchRatioBBAdapter(matchList);
        notifyRecycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the ad image and the list; showMatchBB or showMessage
                // ends the refresh animation.
                loadAdImage();
                presenter.loadList(false, filterType);
            }
        });

        // Created before the first load; the refresh listener reads the field only when it fires.
        presenter = new BasketballMatchRequest(this);
        presenter.loadList(false, filterType);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchDetailBBActivity.start(getContext(),matchList.get(position).getId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBBBean.MatchListBean listBean = (MatchBBBean.MatchListBean) adapter.getData().get(position);
                // The follow flag flips at once, before the request completes; showWarning or
                // showNotice then redraws the row.
                if (listBean.getFollow() == 1) {
                    //取消关注
                    presenter.cancelFollow(listBean.getId());
                    listBean.setFollow(0);
                } else {
                    //关注
                    presenter.follow(listBean.getId());
                    listBean.setFollow(1);
                }
            }
        });

        tv_match_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterType==0){
                    tv_match_type.setText("全部");
                    filterType=1;
                }else{
                    filterType=0;
                    tv_match_type.setText("重要");
                }
                // Emptying matchEvents makes showMatchBB take the league list from the next
                // response, since it replaces that list whenever it is empty.
                matchEvents.clear();
                presenter.loadList(false,filterType);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAdImage();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showMatchBB(MatchBBBean bean) {
        refreshLayout.finishRefresh();
        String curDate = PrefsHelper.getInstance(activity).getString("CurDate_BB");
        // The league list is replaced on the first load of a day, when the stored date is missing
        // or not today, or when the list is empty. Otherwise the league selections held in
        // matchEvents survive refreshes on the same day.
        if (curDate == null || !DateUtils.getToday().equals(curDate) || matchEvents.size() == 0) {
            PrefsHelper.getInstance(activity).putString("CurDate_BB", DateUtils.getToday());
            matchEvents.clear();
            matchEvents.addAll(bean.getMatch_evnets_list());
            parentFragment.saveBBFilterList(matchEvents, filterPosition);
        }
        // The full unfiltered list goes to the parent and to allMatchList; the view then shows
        // only what refreshMatchList keeps.
        parentFragment.saveBBMatchList(bean.getMatch_list());
        allMatchList.clear();
        allMatchList.addAll(bean.getMatch_list());
        refreshMatchList();
    }

    @Override
    public void showMessage(String msg) {
        // Any error only ends the refresh as failed; msg is not shown.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showWarning(String msg) {
        // Runs after a follow request. The posted event tells other pages to reload, while
        // onBiSaiEvent here skips events marked BiSaiAll.
        ToastUtils.showToast("关注成功");
        adapter.notifyDataSetChanged();
        BiSaiEventBus biSaiEvent = new BiSaiEventBus();
        biSaiEvent.setRefreshPageType(BiSaiEventBus.BiSaiAll);
        biSaiEvent.setUpdate(true);
        EventBus.getDefault().post(biSaiEvent);

    }

    @Override
    public void showNotice(String msg) {
        // Same as showWarning, but after an unfollow.
        ToastUtils.showToast("取消关注");
        adapter.notifyDataSetChanged();
        BiSaiEventBus biSaiEvent = new BiSaiEventBus();
        biSaiEvent.setRefreshPageType(BiSaiEventBus.BiSaiAll);
        biSaiEvent.setUpdate(true);

        EventBus.getDefault().post(biSaiEvent);
    }

    @Override
    public void onMatchBBListLoaded(ArrayList<MatchBBBean.MatchListBean> dataList) {
        // While the stored Is_FOLLOW_BB flag is true, updates are ignored here.
        if (PrefsHelper.getInstance(getContext()).getBoolean("Is_FOLLOW_BB"))
            return;

        if (dataList == null)
            return;

        // Ages the score highlights before the new data is applied. A side's showTime is set to 0
        // when its score changes; the next update raises it to 5000, and the one after clears the
        // flag, so a highlight lasts through two updates. Ad rows have no teams and are skipped.
        for (int i = 0; i < matchList.size(); i++) {
            if (matchList.get(i).isAdImage()) continue;
            if (matchList.get(i).getHome().isHomeAddScore()) {
                if (matchList.get(i).getHome().getShowTime() >= 5000) {
                    matchList.get(i).getHome().setHomeAddScore(false);
                } else {
                    matchList.get(i).getHome().setShowTime(matchList.get(i).getHome().getShowTime() + 5 * 1000);
                }
            }
            if (matchList.get(i).getAway().isAwayAddScore()) {
                if (matchList.get(i).getAway().getShowTime() == 5000) {
                    matchList.get(i).getAway().setAwayAddScore(false);
                } else {
                    matchList.get(i).getAway().setShowTime(matchList.get(i).getAway().getShowTime() + 5 * 1000);
                }
            }
        }

        ArrayList<ScoreInfoEventBus.ScoreInfoItem> items = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            MatchBBBean.MatchListBean listBean = dataList.get(i);
            // Rows are matched by id. Time, quarter and remaining time are copied whatever the
            // status, but status and scores are copied only when the incoming status is not 0.
            for (int j = 0; j < matchList.size(); j++) {
                if (listBean.getId().equals(matchList.get(j).getId())) {
                    matchList.get(j).setTime(listBean.getTime());
                    matchList.get(j).setQuarter(listBean.getQuarter());
                    matchList.get(j).setTime_remaining(listBean.getTime_remaining());

                    if (listBean.getStatus() != 0) {
                        // Status id 10 moves the match to the end of the list and stops the scan
                        // for this update. The moved entry is therefore not met again at the end,
                        // and its scores are not copied.
                        if (10 == listBean.getStatus_id()) {
                            MatchBBBean.MatchListBean remove = matchList.get(j);
                            matchList.remove(j);
                            matchList.add(remove);
                        } else {
                            matchList.get(j).setStatus(listBean.getStatus());
                            matchList.get(j).setStatus_id(listBean.getStatus_id());
                        }

                        if (10 == listBean.getStatus_id()) {
                            break;
                        }

                        if (listBean.getHome() != null) {
                            // Scores are compared as strings. A change queues one ScoreInfoItem
                            // with the new home score beside the current away score and starts the
                            // home highlight.
                            if (!listBean.getHome().getScore().equals(matchList.get(j).getHome().getScore())) {
                                ScoreInfoEventBus.ScoreInfoItem infoItem = new ScoreInfoEventBus.ScoreInfoItem();
                                infoItem.setTime(listBean.getTime());
                                infoItem.setHome_score(listBean.getHome().getScore());
                                infoItem.setAway_score(matchList.get(j).getAway().getScore());
                                infoItem.setHome_name(matchList.get(j).getHome().getName());
                                infoItem.setAway_name(matchList.get(j).getAway().getName());
                                infoItem.setHomeAdd(true);
                                items.add(infoItem);
                                matchList.get(j).getHome().setHomeAddScore(true);
                                matchList.get(j).getHome().setShowTime(0);
                            }
                            // The home score is stored before the away check, so an away item
                            // built in the same pass carries the new home score.
                            matchList.get(j).getHome().setScore(listBean.getHome().getScore());
                            matchList.get(j).getHome().setOne_score(listBean.getHome().getOne_score());
                            matchList.get(j).getHome().setTwo_score(listBean.getHome().getTwo_score());
                            matchList.get(j).getHome().setThree_score(listBean.getHome().getThree_score());
                            matchList.get(j).getHome().setFour_score(listBean.getHome().getFour_score());
                            matchList.get(j).getHome().setAddtime_score(listBean.getHome().getAddtime_score());
                        }
                        if (listBean.getAway() != null) {
                            if (!listBean.getAway().getScore().equals(matchList.get(j).getAway().getScore())) {
                                ScoreInfoEventBus.ScoreInfoItem infoItem = new ScoreInfoEventBus.ScoreInfoItem();
                                infoItem.setTime(listBean.getTime());
                                infoItem.setAway_score(listBean.getAway().getScore());
                                infoItem.setHome_score(matchList.get(j).getHome().getScore());
                                infoItem.setHome_name(matchList.get(j).getHome().getName());
                                infoItem.setAway_name(matchList.get(j).getAway().getName());
                                infoItem.setHomeAdd(false);
                                items.add(infoItem);
                                matchList.get(j).getAway().setAwayAddScore(true);
                                matchList.get(j).getAway().setShowTime(0);
                            }

                            matchList.get(j).getAway().setScore(listBean.getAway().getScore());
                            matchList.get(j).getAway().setOne_score(listBean.getAway().getOne_score());
                            matchList.get(j).getAway().setTwo_score(listBean.getAway().getTwo_score());
                            matchList.get(j).getAway().setThree_score(listBean.getAway().getThree_score());
                            matchList.get(j).getAway().setFour_score(listBean.getAway().getFour_score());
                            matchList.get(j).getAway().setAddtime_score(listBean.getAway().getAddtime_score());
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // One event carries every change from this update, and none is posted when no score
        // changed.
        if (items.size() != 0) {
            EventBus.getDefault().post(new ScoreInfoEventBus(ScoreInfoEventBus.BASKETBALL, false, items));
        }
    }

    public void refreshMatchList() {
        // Rebuilds matchList from allMatchList. A match is kept when its events_id is non-empty
        // and equals the id of a league whose selection flag at filterPosition is true.
        matchList.clear();
        for (int j = 0; j < allMatchList.size(); j++) {
            String events_id = allMatchList.get(j).getEvents_id();
            for (int i = 0; i < matchEvents.size(); i++) {
                //只显示选中的联赛信息
                if (!TextUtils.isEmpty(events_id) && matchEvents.get(i).getArraySelect()[filterPosition]
                        && events_id.equals(matchEvents.get(i).getEvents_id())) {
                    matchList.add(allMatchList.get(j));
                }
            }
        }
        // When ad slot 1 is enabled, the same ad row is inserted at index 1 and, for more than 17
        // rows, again at 17. With 20 matches, the first insert moves the second to twentieth
        // matches to indexes 2 to 20, so index 17 falls between the 16th and 17th matches. With 0
        // or 1 match, the ad is appended.
        if (UserManager.getInstance().getAdImage(1) != null
                && UserManager.getInstance().getAdImage(1).getEnabled() == 1) {
            MatchBBBean.MatchListBean listBean = new MatchBBBean.MatchListBean();
            listBean.setAdImage(true);
            listBean.setAdImageBean(UserManager.getInstance().getAdImage(1));
            if (matchList.size() > 17) {
                matchList.add(1, listBean);
                matchList.add(17, listBean);
            } else if (matchList.size() > 1) {
                matchList.add(1, listBean);
            } else {
                matchList.add(listBean);
            }
        }
        // An ad row alone still counts, so the empty text shows only when there are neither
        // matches nor an ad.
        emptyData.setVisibility(matchList.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(matchList.size() == 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBiSaiEvent(BiSaiEventBus event) {
        if (event.isUpdate) {
            // Events posted by this page carry BiSaiAll and are skipped, so the page does not
            // reload on its own follow changes.
            if (event.getRefreshPageType() != BiSaiEventBus.BiSaiAll) {
                presenter.loadList(false, filterType);
            }
        }
    }

    @Override
    public void onUpdateBBEvent(UpdateBBEventBus event) {
        // A filter change from the parent replaces the league list and position, stores both back
        // in the parent, and rebuilds the rows without a new request.
        if (event.getRefreshPageType() == UpdateEventBus.TYPE_BISAI) {
            if (event.isUpdate()) {
                matchEvents.clear();
                matchEvents.addAll(event.getMatchEvnetsListBeans());
                filterPosition = event.getFilterCurPosition();
                parentFragment.saveBBFilterList(matchEvents, filterPosition);
                refreshMatchList();
            }
        }
    }

    @Override
    public void onFollowEvent(FollowEventBus event) {
        if (event.getRefreshPageType() == UpdateEventBus.TYPE_BISAI) {
            if (event.isUpdate()) {
                // Inverts the follow flag of each row whose id matches, rather than setting it
                // from the event.
                for (int i = 0; i < matchList.size(); i++) {
                    if (event.id.equals(matchList.get(i).getId())) {
                        if (matchList.get(i).getFollow() == 1) {
                            matchList.get(i).setFollow(0);
                        } else {
                            matchList.get(i).setFollow(1);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showFollowListBB(List<FollowListBBBean> dataList) {

    }

}
