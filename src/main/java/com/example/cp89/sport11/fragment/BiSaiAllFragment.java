/*
 * Shows a list of matches in a RecyclerView that switches between two adapters built over one
 * shared matchList, and keeps that list current from several sources. MatchApi is created with
 * this fragment as its callback. Results of loadMatches arrive in showMatch, which copies every
 * match into allMatches, and refreshMatchList then rebuilds matchList from the selected event
 * filter and tabIndex and adds ad rows. Live updates come through onMatchListLoaded for scores,
 * cards and status and through onOddsLoaded for odds, and both edit matchList entries in place.
 * Follow taps flip the follow flag locally at once, and showWarning or showNotice then post a
 * BiSaiEventBus so other pages reload.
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
import com.example.cp89.sport11.bean.OddsLiveBean;
import com.example.cp89.sport11.presenter.MatchApi;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.utils.DateUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class BiSaiAllFragment extends BaseBiSaiFragment implements FollowListContract.Callback {

    @BindView(R.id.empty_data)
    TextView emptyData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.notify_recycler)
    RecyclerView notifyRecycler;
    @BindView(R.id.tv_match_type)
    TextView tv_match_type;

    BiSaiParentFragment parentFragment;
    /**
     * Event filter entries; each carries a boolean array, indexed by filterPosition, that says
     * whether that event is selected. While this list is empty, refreshMatchList keeps no matches,
     * and showMatch refills it from the response.
     */
    private ArrayList<MatchBean.MatchEvnetsListBean> filterEvents = new ArrayList<>();
    /**
     * Both adapters were built over this one instance, so it is only cleared and refilled in
     * place, never replaced. It holds the filtered matches plus any ad rows, and click positions
     * index into it.
     */
    private ArrayList<MatchBean.MatchListBean> matchList = new ArrayList<>();
    /**
     * Unfiltered copy of the last match_list received in showMatch; refreshMatchList filters from
     * it, so a filter change needs no new request.
     */
    private ArrayList<MatchBean.MatchListBean> allMatches = new ArrayList<>();
    private MatchApi presenter;
    private MatchAdapter matchAdapter;
    private MatchRatioAdapter ratioAdapter;
    private MainActivity activity;

    //1:全部 非精选 0：只看精选
    private int matchType = 1 ;
    /**
     * Index into each filter entry's getArraySelect() array; it starts at 0 and is changed only by
     * onUpdateEvent.
     */
    private int filterPosition = 0;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With tabIndex 0, refreshMatchList keeps matches of every status.
        tabIndex = 0 ;
        // Both casts throw ClassCastException unless the fragment sits in a BiSaiParentFragment
        // inside MainActivity.
        parentFragment = (BiSaiParentFragment) this.getParentFragment();
        activity = (MainActivity) this.getActivity();
        rootView = inflater.inflate(R.layout.fragment_bisai, container, false);
        // Must run before any bound view is used below.
        ButterKnife.bind(this, rootView);

        tv_match_type.setVisibility(View.VISIBLE);
        notifyRecycler.setItemAnimator(new DefaultItemAnimator());
        notifyRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notifyRecycler.addItemDecoration(new SpacesItemDecoration(16));
        // Both adapters share matchList, so an edit to the list shows in whichever adapter is
        // attached once it is notified.
        matchAdapter = new MatchAdapter(matchList);
        ratioAdapter = new MatchRatioAdapter(matchList);
        notifyRecycler.setAdapter(matchAdapter);
        // A pull reloads the ad image and the matches; showMatch or showMessage later ends the
        // refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                loadAdImage();
                presenter.loadMatches(false,matchType);
            }
        });

        // Assigned after the refresh listener is set, which is fine because the listener reads
        // presenter only when it fires.
        presenter = new MatchApi(this);
        presenter.loadMatches(false,matchType);
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchDetailActivity.start(getContext(),matchList.get(position).getId());
            }
        });
        // The follow flag is flipped on the bean at once, without waiting for the server. Example:
        // follow 1 calls cancelFollow and sets 0, and any other value calls follow and sets 1;
        // showWarning or showNotice then redraws the rows.
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBean.MatchListBean bean = (MatchBean.MatchListBean) adapter.getData().get(position);
                if(bean.getFollow() == 1){
                    presenter.cancelFollow(bean.getId());
                    bean.setFollow(0);
                }else{
                    presenter.follow(bean.getId());
                    bean.setFollow(1);
                }
            }
        });
        // Same handlers as for matchAdapter, so both list styles behave alike.
        ratioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchDetailActivity.start(getContext(),matchList.get(position).getId());
            }
        });
        ratioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MatchBean.MatchListBean bean = (MatchBean.MatchListBean) adapter.getData().get(position);
                if(bean.getFollow() == 1){
                    presenter.cancelFollow(bean.getId());
                    bean.setFollow(0);
                }else{
                    presenter.follow(bean.getId());
                    bean.setFollow(1);
                }
            }
        });
        // Toggles matchType between 0 and 1 and labels the button with the mode now in force.
        // Clearing filterEvents makes the next showMatch rebuild the filter list from the response
        // for the new mode.
        tv_match_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(matchType == 0){
                    tv_match_type.setText("全部");
                    matchType = 1;
                }else{
                    tv_match_type.setText("重要");
                    matchType = 0;
                }
                filterEvents.clear() ;
                presenter.loadMatches(false,matchType );
            }
        });
        return rootView;
    }

    @Override
    public void showMatch(MatchBean bean) {
        // Ends the refresh animation whether or not this load started from a pull.
        refreshLayout.finishRefresh();

        // The filter list is replaced from the response only on the first load of a day or when it
        // is empty, so the user's selection survives later loads. Example: stored CurDate equals
        // today and filterEvents holds 5 entries, so the block is skipped and only the matches are
        // replaced.
        String curDate = PrefsHelper.getInstance(activity).getString("CurDate");
        if(curDate == null || !DateUtils.getToday().equals(curDate) || filterEvents.size() == 0){
            PrefsHelper.getInstance(activity).putString("CurDate", DateUtils.getToday());
            filterEvents.clear();
            filterEvents.addAll(bean.getMatch_evnets_list()) ;
            parentFragment.saveFilterList(filterEvents,filterPosition ) ;
        }
        // The parent gets the full unfiltered list.
        parentFragment.saveMatchList(bean.getMatch_list());
        //对所有数据进行拷贝
        allMatches.clear();
        allMatches.addAll(bean.getMatch_list());
        // Rebuilds matchList from allMatches with the current filter.
        refreshMatchList();
    }

    @Override
    public void showMessage(String msg) {
        // Failure path: the refresh stops marked as failed, msg is not shown and the list stays as
        // it was.
        refreshLayout.finishRefresh(false);
    }

    /**
     * Reached after a follow request. It redraws both adapters so the flag flipped in the click
     * handler shows, then posts a BiSaiEventBus tagged BiSaiAll; other pages reload, and
     * onBiSaiEvent here ignores its own post.
     */
    @Override
    public void showWarning(String msg) {
        ToastUtils.showToast("关注成功");
        ratioAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();
        BiSaiEventBus bus = new BiSaiEventBus();
        bus.setRefreshPageType(BiSaiEventBus.BiSaiAll);
        bus.setUpdate(true);
        EventBus.getDefault().post(bus);
    }

    /**
     * Counterpart of showWarning for cancelFollow, with the same redraw and post.
     */
    @Override
    public void showNotice(String msg) {
        ToastUtils.showToast("取消关注");
        ratioAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();
        BiSaiEventBus bus = new BiSaiEventBus();
        bus.setRefreshPageType(BiSaiEventBus.BiSaiAll);
        bus.setUpdate(true);
        EventBus.getDefault().post(bus);
    }


    /**
     * matchAdapter is attached when visibleToUser is true and ratioAdapter otherwise; the same
     * flag picks which adapter the other methods notify.
     */
    @Override
    public void refreshData() {
        notifyRecycler.setAdapter(visibleToUser ? matchAdapter : ratioAdapter);
    }

    /**
     * Reloads with the current matchType.
     */
    @Override
    public void lazyLoad() {
        presenter.loadMatches(false,matchType);
    }

    /**
     * Copies live odds into the matchList entries with the same id. In each match's odds, lists 0,
     * 1 and 2 receive Asia, Eu and Bs, and element 1 is replaced only when that list has exactly
     * two elements; a null value leaves its list unread. Only ratioAdapter is notified.
     */
    @Override
    public void onOddsLoaded(List<OddsLiveBean> list) {
        if (list == null){
            return;
        }
        for (int i = 0; i < list.size() ; i++) {
            OddsLiveBean bean = list.get(i);
            for (int j = 0;j<matchList.size();j++){
                if (bean.getId().equals(matchList.get(j).getId())){
                    List<List<String>> asiaOddsList = new ArrayList<>();
                    if (bean.getAsia() != null &&  matchList.get(j).getOdds().get(0).size() == 2){
                        matchList.get(j).getOdds().get(0).set(1,bean.getAsia());
                    }
                    if (bean.getEu() != null &&  matchList.get(j).getOdds().get(1).size() == 2){
                        matchList.get(j).getOdds().get(1).set(1,bean.getEu());
                    }
                    if (bean.getBs() != null && matchList.get(j).getOdds().get(2).size() == 2){
                        matchList.get(j).getOdds().get(2).set(1,bean.getBs());
                    }
                }
            }
        }
        ratioAdapter.notifyDataSetChanged();

    }
    /**
     * Applies a live update in two passes: first it ages the goal highlight of every row, then it
     * merges each incoming match by id. Nothing happens while the Is_FOLLOW preference is true or
     * list is null.
     */
    @Override
    public void onMatchListLoaded(ArrayList<MatchBean.MatchListBean> list) {
        if(PrefsHelper.getInstance(getContext()).getBoolean("Is_FOLLOW")){
            return;
        }
        if (list == null){
            return;
        }
        // Each call adds 5000 to a highlighted side's showTime. Starting from 0, as set on a goal
        // below, it reaches 60000 after 12 calls, and the 13th call clears the flag for either
        // side.
        for (int i = 0; i < matchList.size(); i++) {
            if( matchList.get(i).getHome() != null &&  matchList.get(i).getHome().isHomeAddScore()){
                if( matchList.get(i).getHome().getShowTime() >= 60000){
                    matchList.get(i).getHome().setHomeAddScore(false);
                }else{
                    matchList.get(i).getHome().setShowTime(matchList.get(i).getHome().getShowTime() + 5000);
                }
            }
            if( matchList.get(i).getAway() != null && matchList.get(i).getAway().isAwayAddScore()){
                if( matchList.get(i).getAway().getShowTime() == 60000){
                    matchList.get(i).getAway().setAwayAddScore(false);
                }else{
                    matchList.get(i).getAway().setShowTime(matchList.get(i).getAway().getShowTime() + 5000);
                }
            }

        }

        ArrayList<ScoreInfoEventBus.ScoreInfoItem> scoreInfoItems = new ArrayList<>();
        boolean isRedAdd = false;
        for (int i = 0; i < list.size() ; i++) {
            MatchBean.MatchListBean bean = list.get(i);
            for (int j = 0;j< matchList.size();j++){
                if (bean.getId().equals(matchList.get(j).getId())){
                    // The time is copied for every matching update; the other fields only when
                    // status is not 0.
                    matchList.get(j).setTime(bean.getTime());
                    if (bean.getStatus() != 0){
                        // For status_id 8, the row is moved to the end of matchList and its
                        // status, scores and cards are not merged. The break also keeps the inner
                        // loop from meeting the moved row again at the end.
                        if (8 == bean.getStatus_id()){
                            MatchBean.MatchListBean matchListBean = matchList.get(j);
                            matchList.remove(j);
                            matchList.add(matchListBean);
                        }else{
                            matchList.get(j).setStatus(bean.getStatus());
                            matchList.get(j).setStatus_id(bean.getStatus_id());
                        }
                        if (8 == bean.getStatus_id()){
                            break;
                        }
                        if (bean.getHome() != null) {
                            // A changed home score adds a ScoreInfoItem built from the new home
                            // score and the stored away score, and starts the highlight at
                            // showTime 0.
                            if (bean.getHome().getScore().equals(matchList.get(j).getHome().getScore())) {
                                //小比分相同，不做处理
                            } else {
                                //比分改变显示红点
                                ScoreInfoEventBus.ScoreInfoItem scoreInfoItem = new ScoreInfoEventBus.ScoreInfoItem();
                                scoreInfoItem.setTime(bean.getTime());
                                scoreInfoItem.setHome_score(bean.getHome().getScore());
                                scoreInfoItem.setAway_score(matchList.get(j).getAway().getScore());
                                scoreInfoItem.setHome_name(matchList.get(j).getHome().getName());
                                scoreInfoItem.setAway_name(matchList.get(j).getAway().getName());
                                scoreInfoItem.setHomeAdd(true);
                                scoreInfoItems.add(scoreInfoItem);

                                matchList.get(j).getHome().setHomeAddScore(true);
                                matchList.get(j).getHome().setShowTime(0);
                            }
                            // A red-card change on either side sets isRedAdd for the whole batch.
                            if (bean.getHome().getRed_card().equals(matchList.get(j).getHome().getRed_card())){
                                //红卡相同，不做处理
                            }else{
                                isRedAdd = true;
                            }
                            // Stored values are overwritten only after the comparisons above,
                            // which need the old ones.
                            matchList.get(j).getHome().setScore(bean.getHome().getScore());
                            matchList.get(j).getHome().setHalf_score(bean.getHome().getHalf_score());
                            matchList.get(j).getHome().setRed_card(bean.getHome().getRed_card());
                            matchList.get(j).getHome().setYellow_card(bean.getHome().getYellow_card());
                            matchList.get(j).getHome().setCorner_kick(bean.getHome().getCorner_kick());
                        }
                        if (bean.getAway() != null) {
                            // The item for an away goal reads the stored home score, which the
                            // home block has already updated, so it shows the newest home score.
                            if (bean.getAway().getScore().equals(matchList.get(j).getAway().getScore())) {
                                //小比分相同，不做处理
                            } else {
                                //比分改变显示红点
                                ScoreInfoEventBus.ScoreInfoItem scoreInfoItem = new ScoreInfoEventBus.ScoreInfoItem();
                                scoreInfoItem.setTime(bean.getTime());
                                scoreInfoItem.setAway_score(bean.getAway().getScore());
                                scoreInfoItem.setHome_score(matchList.get(j).getHome().getScore());
                                scoreInfoItem.setHome_name(matchList.get(j).getHome().getName());
                                scoreInfoItem.setAway_name(matchList.get(j).getAway().getName());
                                scoreInfoItem.setHomeAdd(false);
                                scoreInfoItems.add(scoreInfoItem);
                                matchList.get(j).getAway().setAwayAddScore(true);
                                matchList.get(j).getAway().setShowTime(0);
                            }
                            if (bean.getAway().getRed_card().equals(matchList.get(j).getAway().getRed_card())){
                                //红卡相同，不做处理
                            }else{
                                isRedAdd = true;
                            }
                            matchList.get(j).getAway().setScore(bean.getAway().getScore());
                            matchList.get(j).getAway().setHalf_score(bean.getAway().getHalf_score());
                            matchList.get(j).getAway().setRed_card(bean.getAway().getRed_card());
                            matchList.get(j).getAway().setYellow_card(bean.getAway().getYellow_card());
                            matchList.get(j).getAway().setCorner_kick(bean.getAway().getCorner_kick());
                        }
                    }
                }
            }
        }
        // Only the adapter chosen by visibleToUser is redrawn.
        if (visibleToUser){
            matchAdapter.notifyDataSetChanged();
        }else {
            ratioAdapter.notifyDataSetChanged();
        }
        // One event carries all score changes from this update and is posted only when at least
        // one score changed; a red-card change alone posts nothing.
        if(scoreInfoItems.size() != 0){
            EventBus.getDefault().post(new ScoreInfoEventBus(ScoreInfoEventBus.FOOTBALL,isRedAdd,scoreInfoItems));
        }
    }

    /**
     * Replaces matchList with the matches of every follow group and skips groups whose matches are
     * null. A null or empty list shows the empty view and hides the list, leaving matchList
     * untouched.
     */
    @Override
    public void showFollowList(List<FollowListBean> list) {
        if (list == null || list.size() == 0){
            emptyData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        emptyData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        matchList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMatches() != null){
                matchList.addAll(list.get(i).getMatches());
            }
        }
        if (visibleToUser){
            matchAdapter.notifyDataSetChanged();
        }else {
            ratioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the ad image each time the fragment resumes.
        loadAdImage();
    }

    /**
     * Keeps a match when its events_id is non-empty and equals the events_id of a filter entry
     * selected at filterPosition; a match is added once for each entry it matches. With tabIndex 1
     * only status 2 matches pass, with tabIndex 0 all pass, and any other tabIndex keeps none.
     */
    public void refreshMatchList(){
        matchList.clear();
        for (int i = 0; i <allMatches.size() ; i++) {
            String id = allMatches.get(i).getEvents_id();
            for (int j = 0; j <filterEvents.size() ; j++) {
                if(!TextUtils.isEmpty(id) && filterEvents.get(j).getArraySelect()[filterPosition] && id.equals(filterEvents.get(j).getEvents_id())){
                    if(tabIndex == 1 && 2 == allMatches.get(i).getStatus()){
                        matchList.add(allMatches.get(i));
                    }else if(tabIndex == 0){
                        matchList.add(allMatches.get(i));
                    }

                }
            }
        }
        // When ad image 1 is enabled, the same ad row object is inserted up to twice. Example: 15
        // matches get an ad at 1 (16 rows), then another at 11 (17 rows); 5 matches get one ad at
        // 1; 0 or 1 match gets the ad appended, so even no matches leaves one row and the empty
        // view hidden.
        if (UserManager.getInstance().getAdImage(1) != null && UserManager.getInstance().getAdImage(1).getEnabled() == 1){
            MatchBean.MatchListBean matchListBean = new MatchBean.MatchListBean();
            matchListBean.setAdImage(true);
            matchListBean.setAdImageBean(UserManager.getInstance().getAdImage(1));
            if (matchList.size() > 11){
                matchList.add(1,matchListBean);
                matchList.add(11,matchListBean);
            }else if (matchList.size() > 1){
                matchList.add(1,matchListBean);
            }else{
                matchList.add(matchListBean);
            }
        }
        emptyData.setVisibility(matchList.size() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(matchList.size() == 0 ? View.GONE : View.VISIBLE);
        if (visibleToUser){
            matchAdapter.notifyDataSetChanged();
        }else {
            ratioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the presenter reach the host activity; getActivity returns null while the fragment is
     * detached.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Reloads when another page posts an update. Posts tagged BiSaiAll, which this fragment sends
     * itself, are ignored, so a follow here does not reload this list.
     */
    @Override
    public void onBiSaiEvent(BiSaiEventBus bus) {
        if (bus.isUpdate && bus.getRefreshPageType() != BiSaiEventBus.BiSaiAll){
            presenter.loadMatches(false,matchType);
        }
    }

    /**
     * TYPE_BISAI brings a new filter list and position, stores them on the parent and refilters
     * allMatches without a request; TYPE_SETTING only redraws the visible adapter.
     */
    @Override
    public void onUpdateEvent(UpdateEventBus bus) {
        if (bus.getRefreshPageType() == UpdateEventBus.TYPE_BISAI && bus.isUpdate()){
            filterEvents.clear() ;
            filterEvents.addAll(bus.getMatchEvnetsListBeans());
            filterPosition = bus.getFilterCurPosition() ;
            parentFragment.saveFilterList(filterEvents,filterPosition);
            refreshMatchList();
        }else if (bus.getRefreshPageType() == UpdateEventBus.TYPE_SETTING && bus.isUpdate()){
            if(visibleToUser){
                matchAdapter.notifyDataSetChanged();
            }else{
                ratioAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Flips the follow flag of every row whose id equals bus.id, so a follow change made elsewhere
     * shows here, and redraws both adapters.
     */
    @Override
    public void onFollowEvent(FollowEventBus bus) {
        if (bus.getRefreshPageType() == FollowEventBus.TYPE_BISAI && bus.isUpdate()){
            for (int i = 0; i < matchList.size(); i++) {
                if(bus.id.equals(matchList.get(i).getId())){
                    if(matchList.get(i).getFollow() == 1){
                        matchList.get(i).setFollow(0) ;
                    }else{
                        matchList.get(i).setFollow(1);
                    }
                }
            }
            ratioAdapter.notifyDataSetChanged();
            matchAdapter.notifyDataSetChanged();
        }
    }

}
