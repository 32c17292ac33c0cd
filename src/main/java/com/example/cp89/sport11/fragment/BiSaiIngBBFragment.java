/*
 * Shows the basketball matches whose status is 2, narrowed to the event categories selected in the
 * parent fragment, and keeps them current from live updates. The presenter delivers a full list to
 * showMatchBB, which copies it into allMatches and lets refreshList rebuild the visible matchList
 * with ad rows inserted. Later update lists arrive at onMatchBBListLoaded and are merged into
 * matchList in place. Follow toggles go through the presenter, and its callbacks and the event-bus
 * handlers keep follow flags, the filter choice and reloads in step with other subscribers.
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
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class BiSaiIngBBFragment extends BaseBiSaiBBFragment implements FollowListBBContract.Callback{

    /**
     * Source of the initial filter state (bbFilterPosition and bbFilterEvents), read each time
     * showMatchBB runs.
     */
    BiSaiParentFragment parentFragment;

    private MainActivity activity;
    private View rootView;
    private BasketballMatchRequest presenter;
    @BindView(R.id.empty_data)
    TextView emptyData;
    private MatchRatioBBAdapter adapter;
    @BindView(R.id.notify_recycler)
    RecyclerView notifyRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //事件列表
    private ArrayList<MatchBBBean.MatchEvnetsListBean> matchEvents = new ArrayList<>();
    //列表展示
    private ArrayList<MatchBBBean.MatchListBean> matchList = new ArrayList<>();
    //所有赛事
    private ArrayList<MatchBBBean.MatchListBean> allMatches = new ArrayList<>();

    /**
     * Passed to every loadList call; nothing in this class changes it, so it stays 0.
     */
    private int pageIndex = 0;
    //事件筛选当前位置
    private int filterPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both casts throw ClassCastException unless this fragment is nested in a
        // BiSaiParentFragment inside a MainActivity.
        parentFragment = (BiSaiParentFragment) getParentFragment();
        activity = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_bisai_bb, container, false);
        ButterKnife.bind(this, rootView);

        notifyRecycler.setItemAnimator(new DefaultItemAnimator());
        notifyRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notifyRecycler.addItemDecoration(new SpacesItemDecoration(16));
        // The adapter is given the matchList object itself, so refreshList and the update merge
        // change that list in place and only need notifyDataSetChanged to redraw.
        adapter = new MatchRatioBBAdapter(matchList);
        notifyRecycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                loadAdImage();
                // Reloads the full list; showMatchBB ends the refresh animation as successful and
                // showMessage ends it as failed.
                presenter.loadList(false, pageIndex);
            }
        });

        presenter = new BasketballMatchRequest(this);
        presenter.loadList(false, pageIndex);

        //赛事选项
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes matchList, which also holds the inserted ad rows.
                MatchDetailBBActivity.start(getContext(), matchList.get(position).getId());
            }
        });

        //关注
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBBBean.MatchListBean matchBean = (MatchBBBean.MatchListBean) adapter.getData().get(position);
                // The flag is flipped locally as soon as the request is issued; the row is redrawn
                // later by showWarning or showNotice.
                if(matchBean.getFollow()==1){
                   //取消关注接口
                    presenter.cancelFollow(matchBean.getId());
                    matchBean.setFollow(0);
                }else{
                    //关注接口
                    presenter.follow(matchBean.getId());
                    matchBean.setFollow(1);
                }
            }
        });

        return rootView;
    }

    @Override
    public void showMatchBB(MatchBBBean bean) {
        // Adopts the parent's current filter before rebuilding, so the list reflects a filter
        // chosen while this page was not loading.
        refreshLayout.finishRefresh();
        //初始化赛事选项
        filterPosition = parentFragment.bbFilterPosition;
        // This assigns the parent's list object, not a copy, so the clear and addAll in
        // onUpdateBBEvent later change the parent's list too.
        matchEvents = parentFragment.bbFilterEvents;

        // allMatches keeps the unfiltered set so refreshList can re-filter on a filter change
        // without another request.
        allMatches.clear();
        allMatches.addAll(bean.getMatch_list());
        refreshList();
    }

    @Override
    public void showMessage(String msg) {
        // Marks the pull-to-refresh as failed; the current list stays as it is.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showWarning(String msg) {              //关注成功
        ToastUtils.showToast("关注成功");
        adapter.notifyDataSetChanged();
        // Broadcasts an update tagged BiSaiAll; onBiSaiEvent in this class skips events of that
        // type, so this fragment does not reload in response to its own broadcast.
        BiSaiEventBus eventBus = new BiSaiEventBus();
        eventBus.setRefreshPageType(BiSaiEventBus.BiSaiAll);
        eventBus.setUpdate(true);
        EventBus.getDefault().post(eventBus);
    }

    @Override
    public void showNotice(String msg) {
        ToastUtils.showToast("取消关注");
        adapter.notifyDataSetChanged();
        // Same redraw and broadcast as showWarning, after an unfollow.
        BiSaiEventBus eventBus = new BiSaiEventBus();
        eventBus.setRefreshPageType(BiSaiEventBus.BiSaiAll);
        eventBus.setUpdate(true);
        EventBus.getDefault().post(eventBus);
    }

    @Override
    public void onMatchBBListLoaded(ArrayList<MatchBBBean.MatchListBean> matchBeanList) {
        if(matchBeanList==null) return;

        // Ages the score highlights set by earlier calls, skipping ad rows. A highlight starts at
        // showTime 0; the next call raises it to 5000 and the call after that clears the flag, so
        // it lasts through two further updates.
        for(int i=0; i<matchList.size(); i++){
            if(matchList.get(i).isAdImage()) continue;
            if(matchList.get(i).getHome().isHomeAddScore()){
                if(matchList.get(i).getHome().getShowTime() >= 5000){
                    matchList.get(i).getHome().setHomeAddScore(false);
                }else{
                    int time = matchList.get(i).getHome().getShowTime()+5000;
                    matchList.get(i).getHome().setShowTime(time);
                }
            }
            if(matchList.get(i).getAway().isAwayAddScore()){
                if(matchList.get(i).getAway().getShowTime()==5000){
                    matchList.get(i).getAway().setAwayAddScore(false);
                }else{
                    int time = matchList.get(i).getAway().getShowTime()+5000;
                    matchList.get(i).getAway().setShowTime(time);
                }
            }
        }

        List<ScoreInfoEventBus.ScoreInfoItem> homeScoreInfoItems = new ArrayList<>();
        //遍历赛事
        for(int i=0; i<matchBeanList.size(); i++){
            MatchBBBean.MatchListBean matchBBBean = matchBeanList.get(i);
            for(int j=0; j<matchList.size(); j++){
                // Each update is matched to a displayed row by id; updates for matches not in
                // matchList are dropped.
                if(matchBBBean.getId().equals(matchList.get(j).getId())){
                    // Clock, quarter and remaining time are copied even when the update's status
                    // is 0, which then skips the status and score merge.
                    matchList.get(j).setTime(matchBBBean.getTime());
                    matchList.get(j).setQuarter(matchBBBean.getQuarter());
                    matchList.get(j).setTime_remaining(matchBBBean.getTime_remaining());
                    if(matchBBBean.getStatus()==0){
                        continue;
                    }else {
                        //状态为10的赛事移到列表末尾
                         if(10==matchBBBean.getStatus_id()){
                           // Moves the row to the end without copying the update's status or
                           // status_id.
                           MatchBBBean.MatchListBean matchListBean = matchList.get(j);
                            matchList.remove(j);
                            matchList.add(matchListBean);
                        }else {
                            // Other nonzero statuses overwrite status and status_id; the status-2
                            // filter of refreshList is not re-applied here, so a row whose status
                            // changes stays listed until the next rebuild.
                            matchList.get(j).setStatus(matchBBBean.getStatus());
                            matchList.get(j).setStatus_id(matchBBBean.getStatus_id());
                        }

                        // A match moved to the end skips its score merge, and the remaining
                        // updates are still merged.
                        if(10==matchBBBean.getStatus_id()){
                            break;
                        }
                        // Home side: a changed total score builds a score-info item and restarts
                        // the highlight at showTime 0, then every quarter and overtime score is
                        // copied.
                        if(matchBBBean.getHome()!=null) {
                            //添加得分提示
                            if (!matchBBBean.getHome().getScore().equals
                                    (matchList.get(j).getHome().getScore())) {
                                ScoreInfoEventBus.ScoreInfoItem item = new ScoreInfoEventBus.ScoreInfoItem();
                                item.setTime(matchBBBean.getTime()); //比赛的时间
                                //主场得分 以及比分信息
                                item.setHome_score(matchBBBean.getHome().getScore());
                                // Pairs the new home score with the row's current away score, e.g.
                                // home 50 updated to 52 with away 48 gives an item of 52 to 48.
                                item.setAway_score(matchList.get(j).getAway().getScore());
                                item.setHome_name(matchList.get(j).getHome().getName());
                                item.setAway_name(matchList.get(j).getAway().getName());
                                homeScoreInfoItems.add(item);
                                matchList.get(j).getHome().setHomeAddScore(true);
                                matchList.get(j).getHome().setShowTime(0);
                            }
                            matchList.get(j).getHome().setScore(matchBBBean.getHome().getScore());
                            matchList.get(j).getHome().setOne_score(matchBBBean.getHome().getOne_score());
                            matchList.get(j).getHome().setTwo_score(matchBBBean.getHome().getTwo_score());
                            matchList.get(j).getHome().setThree_score(matchBBBean.getHome().getThree_score());
                            matchList.get(j).getHome().setFour_score(matchBBBean.getHome().getFour_score());
                            matchList.get(j).getHome().setAddtime_score(matchBBBean.getHome().getAddtime_score());
                        }

                        if(matchBBBean.getAway()!=null) {
                            //添加得分提示
                            if (!matchBBBean.getAway().getScore().equals
                                    (matchList.get(j).getAway().getScore())) {
                                ScoreInfoEventBus.ScoreInfoItem item = new ScoreInfoEventBus.ScoreInfoItem();
                                item.setTime(matchBBBean.getTime()); //比赛的时间
                                //客场得分 以及比分信息
                                item.setAway_score(matchBBBean.getAway().getScore());
                                // Reads the home score from matchList, which already holds this
                                // update's home score, so a change on both sides gives this item
                                // both new scores.
                                item.setHome_score(matchList.get(j).getHome().getScore());
                                item.setHome_name(matchList.get(j).getHome().getName());
                                item.setAway_name(matchList.get(j).getAway().getName());
                                homeScoreInfoItems.add(item);
                                matchList.get(j).getAway().setAwayAddScore(true);
                                matchList.get(j).getAway().setShowTime(0);
                            }
                            matchList.get(j).getAway().setScore(matchBBBean.getAway().getScore());
                            matchList.get(j).getAway().setOne_score(matchBBBean.getAway().getOne_score());
                            matchList.get(j).getAway().setTwo_score(matchBBBean.getAway().getTwo_score());
                            matchList.get(j).getAway().setThree_score(matchBBBean.getAway().getThree_score());
                            matchList.get(j).getAway().setFour_score(matchBBBean.getAway().getFour_score());
                            matchList.get(j).getAway().setAddtime_score(matchBBBean.getAway().getAddtime_score());
                        }
                    }
                }
            }
        }

        // One full redraw covers moved rows, new scores and highlight changes.
        adapter.notifyDataSetChanged();
    }

    //刷新过滤列表
    public void refreshList(){
        // Rebuilds matchList from allMatches: a match is kept when its events_id is non-empty,
        // equals the id of an event whose select flag at filterPosition is true, and its status is
        // 2.
        matchList.clear();
        for(int j=0; j<allMatches.size();j++){
            String evid = allMatches.get(j).getEvents_id();
            for(int i=0; i<matchEvents.size(); i++){                            //过滤赛事按钮
                if (!TextUtils.isEmpty(evid) && matchEvents.get(i).getArraySelect()[filterPosition]
                        && evid.equals(matchEvents.get(i).getEvents_id())) {
                    if(2== allMatches.get(j).getStatus()){
                        matchList.add(allMatches.get(j));
                    }
                }
            }
        }

        //插入广告
        if(UserManager.getInstance().getAdImage(1) != null){
            // One shared bean serves as every ad row. With 20 filtered matches the ad goes to
            // index 1 (21 rows) and again to index 17 (22 rows); with 2 to 17 matches only index 1
            // is used; with 0 or 1 it is appended at the end.
            if(UserManager.getInstance().getAdImage(1).getEnabled()==1) {
                MatchBBBean.MatchListBean matchListBean = new MatchBBBean.MatchListBean();
                matchListBean.setAdImage(true);
                matchListBean.setAdImageBean(UserManager.getInstance().getAdImage(1));
                if(matchList.size()>17){
                    matchList.add(1, matchListBean);
                    matchList.add(17, matchListBean);
                }else if(matchList.size()>1){
                    matchList.add(1, matchListBean);
                }else {
                    matchList.add(matchListBean);
                }
            }
        }
        // The size counts ad rows, so the empty placeholder appears only when neither a match nor
        // an ad was added; it swaps visibility with the refresh layout.
        emptyData.setVisibility(matchList.size()==0?View.VISIBLE:View.GONE);
        refreshLayout.setVisibility(matchList.size()==0?View.GONE:View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the inherited loadAdImage each time the page resumes, the same call a
        // pull-to-refresh makes.
        loadAdImage();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onBiSaiEvent(BiSaiEventBus eventBus) {
        // Reloads only for updates not tagged BiSaiAll, which leaves out the broadcasts this class
        // posts after a follow change.
        if(eventBus.isUpdate && eventBus.getRefreshPageType()!=BiSaiEventBus.BiSaiAll){
            presenter.loadList(false, pageIndex);
        }
    }

    @Override
    public void onUpdateBBEvent(UpdateBBEventBus eventBus) {
        // Takes the new event list and filter index from the event and re-filters the cached
        // allMatches locally, with no request.
        if(eventBus.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && eventBus.isUpdate()){
            matchEvents.clear();
            matchEvents.addAll(eventBus.getMatchEvnetsListBeans());
            // The new index must fit every event's select array, since refreshList reads that slot
            // for each one.
            filterPosition = eventBus.getFilterCurPosition();
            refreshList();
        }
    }

    @Override
    public void onFollowEvent(FollowEventBus followEventBus) {
        if(followEventBus.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && followEventBus.isUpdate()){
            for(int i=0; i<matchList.size(); i++){
                // Toggles rather than sets the follow flag of each row whose id matches the
                // event's id.
                if(followEventBus.id.equals(matchList.get(i).getId())){
                    if(matchList.get(i).getFollow()==1){  //取消关注
                        matchList.get(i).setFollow(0);
                    }else {
                        matchList.get(i).setFollow(1);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty; this screen shows no follow list.
     */
    @Override
    public void showFollowListBB(List<FollowListBBBean> dataBeen) {

    }
}
