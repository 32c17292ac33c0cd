/*
 * Shows a season's fixtures for one stage, grouped under round headers, with a two-level stage and
 * round picker. The host RankDtActivity supplies the event and season ids. Lazy loading asks the
 * presenter for stages, and showMatchStages picks the current stage and round, builds the picker
 * and requests that stage's matches. showMatches flattens the result into header and match rows,
 * then updateTitle sets the title and scrolls to the chosen round's header. Picking a new stage
 * reloads matches, while picking another round in the same stage only retitles and scrolls;
 * stageIndex, roundIndex, headerPositions and the pending-scroll fields are shared by these steps
 * and the scroll listener.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.MatchMatchAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.MatchMatchBean;
import com.example.cp89.sport11.bean.MatchStagesBean;
import com.example.cp89.sport11.callback.MatchStagesContract;
import com.example.cp89.sport11.presenter.SeasonStagesPresenter;
import com.example.cp89.sport11.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchMatchFragment extends LazyFragment implements MatchStagesContract.Callback {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private Unbinder unbinder;
    private SeasonStagesPresenter presenter;
    /**
     * Cast in onCreateView, so this fragment works only inside a RankDtActivity; any other host
     * throws ClassCastException.
     */
    private RankDtActivity activity;
    private MatchMatchAdapter adapter;

    /**
     * 赛制选择器
     */
    private OptionsPickerView pickerView;
    /**
     * Index into stages, stageNames and roundNames; roundIndex indexes that stage's rounds, and -1
     * means no round is chosen and the whole stage is shown from the top.
     */
    private int stageIndex = 0;
    private int roundIndex = -1;

    /**
     * Maps a round name to the adapter position of its header row, rebuilt by each showMatches; a
     * repeated name keeps its last position.
     */
    private HashMap<String, Integer> headerPositions = new HashMap<>();

    /**
     * Filled in step by showMatchStages, so entry i of stageNames and roundNames describes
     * stages.get(i), the layout the two-level picker expects.
     */
    private List<String> stageNames = new ArrayList<>();
    private List<List<String>> roundNames = new ArrayList<>();
    private List<MatchStagesBean.DataBean> stages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_match, container, false);
        // Binding must come before initView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        activity = (RankDtActivity) getActivity();
        initView();
        return view;
    }


    private void initView() {
        presenter = new SeasonStagesPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MatchMatchAdapter(new ArrayList<MatchMatchBean>());
        mRecyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so onChildClick reads items through
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildClick(adapter, view, position);
        });
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Second half of a scroll begun by scrollToItem for a target below the screen:
                // scrollToPosition only brought it into view, so here the list is shifted by the
                // target row's top to put it at the top edge.
                if (pendingScroll) {
                    // Cleared before scrollBy, whose own onScrolled callback would otherwise
                    // repeat the adjustment.
                    pendingScroll = false;

                    // Children are indexed from the first visible position, e.g. target 40 with
                    // first visible 33 is child 7; a target outside the laid-out children is
                    // skipped.
                    int n = targetPosition - firstVisiblePosition;
                    if (n >= 0 && n < mRecyclerView.getChildCount()) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                } else {
                    // While a round is chosen, the title follows whichever header reaches the top
                    // as the user scrolls.
                    // An empty stage has no first visible row (NO_POSITION).
                    if (firstVisiblePosition != RecyclerView.NO_POSITION && adapter.getData().get(firstVisiblePosition).isHeader && roundIndex != -1) {
                        mTvName.setText(stageNames.get(stageIndex) + "\t" + adapter.getData().get(firstVisiblePosition).header);
                    }
                }
            }
        });
    }

// item上的按钮或者textView等控件的点击事件

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // For rows built from match data in showMatches, t holds the match whose ids are passed
        // on.
        MatchMatchBean item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.match_detail://比赛详情的点击事件
                MatchDetailActivity.start(activity, item.t.getId());
                break;
            case R.id.tv_away_team_name://客队名字的点击事件
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, item.t.getAway_team_id());
                break;
            case R.id.tv_home_team_name://主队名字的点击事件
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, item.t.getHome_team_id());
                break;
        }

    }


    @Override
    protected void onLazyLoad() {
        tryLazyLoad();
    }


    public void tryLazyLoad() {
        // TextUtils.isEmpty treats null as empty, so nothing is requested until the host has a
        // season id; being public, the method can be called again later.
        if (!TextUtils.isEmpty(activity.getSeasonId()))
            presenter.loadStages(activity.getMatchEventId(), activity.getSeasonId());
    }

    /**
     * 赛制
     */
    @Override
    public void showMatchStages(MatchStagesBean data) {
        // A null view means onDestroyView has already unbound the views; an empty stage list
        // returns early and keeps the previous stages, picker and matches.
        if (mRecyclerView == null || CollectionUtils.isEmpty(data.getData()))
            return;

        stages.clear();
        stageNames.clear();
        roundNames.clear();
        stages.addAll(data.getData());

        // If no stage id equals getCur_stage_id, stageIndex and roundIndex keep their earlier
        // values, 0 and -1 on the first load.
        for (int i = 0; i < stages.size(); i++) {
            MatchStagesBean.DataBean stage = stages.get(i);
            if (TextUtils.equals(stage.getId(), data.getCur_stage_id())) {
                stageIndex = i;
                if (stages.get(stageIndex).getChildren().size() > 0) {
                    // Counts cur_round back from the end of the children: 5 rounds with cur_round
                    // 2 gives index 3, cur_round 5 gives 0, and cur_round 0 gives 5, which the
                    // next check turns into -1.
                    roundIndex = stages.get(stageIndex).getChildren().size() - stages.get(stageIndex).getCur_round();
                    if (roundIndex >= stages.get(stageIndex).getChildren().size()) roundIndex = -1;//防止数组越界
                } else {
                    roundIndex = -1;
                }
            }
            stageNames.add(stage.getName());

            List<String> rounds = new ArrayList<>();
            for (int j = 0; j < stage.getChildren().size(); j++) {
                rounds.add(stage.getChildren().get(j).getName());
            }
            roundNames.add(rounds);
        }

        pickerView = new OptionsPickerView.Builder(activity, (options1, options2, options3, v) -> onPickerSelected(options1, options2, options3, v))
                .setTitleText("")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setSubmitColor(getResources().getColor(R.color.pro_red))
                .setCancelColor(getResources().getColor(R.color.pro_gray))
                .setContentTextSize(16)
                .setCyclic(false)
                .build();

        // The third level is null, so the picker shows stages and their rounds only, and the third
        // index in the callback is unused.
        pickerView.setPicker(stageNames, roundNames, null);
        // Presets the wheels to the current stage and round before onClick first shows the picker.
        pickerView.setSelectOptions(stageIndex, roundIndex);
        pickerView.setKeyBackCancelable(true);
        pickerView.setOutSideCancelable(true);
        //加载赛程
        presenter.loadMatches(activity.getMatchEventId(), activity.getSeasonId(), "" + stages.get(stageIndex).getId());

    }

    private void onPickerSelected(int options1, int options2, int options3, View v) {
        // Stored before any reload so that showMatches, through updateTitle, scrolls to the newly
        // picked round.
        roundIndex = options2;
        // Only a stage change needs new data; within the same stage headerPositions is still
        // valid, so the title and scroll are updated at once.
        if (stageIndex != options1) {
            stageIndex = options1;
            //加载赛程
            presenter.loadMatches(activity.getMatchEventId(), activity.getSeasonId(), "" + stages.get(stageIndex).getId());
        } else {
            updateTitle();
        }

    }

    private void updateTitle() {
        if (roundIndex != -1) {
            mTvName.setText(stageNames.get(stageIndex) + "\t" + roundNames.get(stageIndex).get(roundIndex));
            // A round name absent from the loaded headers leaves the scroll position unchanged
            // while the title still changes.
            if (headerPositions.containsKey(roundNames.get(stageIndex).get(roundIndex)))
                scrollToItem(headerPositions.get(roundNames.get(stageIndex).get(roundIndex)));
        } else {
            mTvName.setText(stageNames.get(stageIndex));
            scrollToItem(0);
        }
    }


    /**
     * Target adapter position and flag left for onScrolled when the target lay below the visible
     * rows.
     */
    private int targetPosition;
    private boolean pendingScroll;

    private void scrollToItem(int n) {
        targetPosition = n;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();

        // A row above the screen is brought in by scrollToPosition at the top edge.
        if (n <= firstPosition) {// 要滑到的位置不大于可见的第一个位置
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastPosition) {
            mRecyclerView.stopScroll();
            int top = mRecyclerView.getChildAt(n - firstPosition).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // A row below the screen is only brought in at the bottom, so the top alignment is
            // finished in onScrolled once layout has run.
            mRecyclerView.scrollToPosition(n);
            pendingScroll = true;
        }
    }


    @Override
    public void showMatches(ArrayList<MatchMatchBean> rounds) {
        if (mRecyclerView == null)
            return;

        // Each round gives a header row named after it, then one row per match, e.g. R1 with two
        // matches and R2 with one gives [R1, m, m, R2, m] and headerPositions {R1=0, R2=3}.
        ArrayList<MatchMatchBean> items = new ArrayList<>();

        for (int i = 0; i < rounds.size(); i++) {
            items.add(new MatchMatchBean(true, rounds.get(i).getName()));
            for (int j = 0; j < rounds.get(i).getData().size(); j++)
                items.add(new MatchMatchBean(rounds.get(i).getData().get(j)));
        }
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader)
                headerPositions.put(items.get(i).header, i);
        }

        adapter.setNewData(items);
        adapter.notifyDataSetChanged();
        // Resets the position for the new stage before updateTitle scrolls to the chosen round.
        mRecyclerView.smoothScrollToPosition(0);
        updateTitle();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so the null checks in the show callbacks skip results that
        // arrive later.
        unbinder.unbind();
    }

    @OnClick(R.id.rrl_name)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rrl_name:

                // pickerView exists only after showMatchStages has run, so taps before the stages
                // load do nothing.
                if (pickerView != null)
                    pickerView.show();
                break;
        }
    }
}
