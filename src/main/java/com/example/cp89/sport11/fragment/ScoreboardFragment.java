/*
 * Shows standings tables for a competition inside RankDtActivity and loads them only when
 * LazyFragment calls onLazyLoad. The type argument picks the path. In team mode the presenter is
 * asked for the team's stages and answers through updateRankTableStages and updateTable. Otherwise
 * the season's stages and rule text are requested, and the answers arrive through showTableStages,
 * showTable and showMessage. Either stages callback fills the stage picker, labels the first stage
 * and requests its table, and each later pick requests the chosen stage's table. Both table
 * callbacks flatten the grouped rows into header and team rows for ScoreboardAdapter.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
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
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.ScoreboardAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.RankTableStagesBean;
import com.example.cp89.sport11.bean.TableBean;
import com.example.cp89.sport11.bean.TableStagesBean;
import com.example.cp89.sport11.callback.TableContract;
import com.example.cp89.sport11.presenter.FootballSeasonRequest;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.views.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows standings tables. In RANK_FLAG mode it loads the team's stages; otherwise it loads the
 * stages of the activity's season. A picker switches between stages.
 */
public class ScoreboardFragment extends LazyFragment implements TableContract.Callback {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rrl_name)
    RoundRelativeLayout mRrlName;
    private static String ARG_FLAG_CODE = "flag_code";
    private Unbinder unbinder;

    private ScoreboardAdapter adapter;
    /**
     * The host is cast to RankDtActivity, which supplies the match event and season ids; any other
     * host fails the cast in onCreateView.
     */
    private RankDtActivity activity;
    private FootballSeasonRequest presenter;
    /**
     * Text view in the rule footer. It is created only on the season path of tryLazyLoad and is
     * filled by showMessage.
     */
    private TextView ruleText;
    /**
     * Compared with RankDtActivity.RANK_FLAG to choose between the team path and the season path.
     */
    private int type;

    public ScoreboardFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ScoreboardFragment.
     */
    public static ScoreboardFragment newInstance(int type) {
        ScoreboardFragment fragment = new ScoreboardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG_CODE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scoreboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (RankDtActivity) getActivity();
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_FLAG_CODE);
        }
        setupViews();
        return view;
    }

    private void setupViews() {
        presenter = new FootballSeasonRequest(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ScoreboardAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; only a team row opens RankDtActivity in team mode with
                // that team's id.
                TableBean.DataBeanX.DataBean bean = ((TableBean.DataBeanX) adapter.getItem(position)).t;
                if (!((TableBean.DataBeanX) adapter.getItem(position)).isHeader) {
                    RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, bean.getTeam_id());
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        tryLazyLoad();
    }

    public void tryLazyLoad() {
        // Team mode needs only the match event id; no season id is checked.
        if (type == RankDtActivity.RANK_FLAG) {
            presenter.loadTeamStages(activity.getMatchEventId());
        } else {
            // Without a season id nothing is loaded. Because tryLazyLoad is public, it can be
            // called again once a season id is set.
            if (TextUtils.isEmpty(activity.getSeasonId())) {
                return;
            }
            // Each season load inflates and sets a fresh footer, and keeps that footer's rule text
            // view for showMessage.
            View footerView = getLayoutInflater().inflate(R.layout.item_scoreboard_foot, (ViewGroup) mRecyclerView.getParent(), false);
            ruleText = footerView.findViewById(R.id.tv_rule);
            adapter.setFooterView(footerView);
            // Stages and rule text are requested separately; the table itself is requested only
            // after the stages arrive.
            presenter.loadStages(activity.getMatchEventId(), activity.getSeasonId());
            presenter.loadMatchEventRule(activity.getMatchEventId(), activity.getSeasonId());
        }
    }

    @Override
    public void showTableStages(ArrayList<TableStagesBean> tableStages) {
        // An empty or missing list returns early and leaves the picker unbuilt, so tapping the
        // stage name has no effect.
        if (CollectionUtils.isEmpty(tableStages)) {
            return;
        }
        // Names are added in the same order as tableStages, so a picker index also indexes
        // tableStages. For example, picking option 2 shows stages.get(2) and loads the table for
        // tableStages.get(2).getId().
        List<String> stages = new ArrayList<>();
        for (TableStagesBean bean : tableStages) {
            stages.add(bean.getName());
        }
        if (!CollectionUtils.isEmpty(stages)) {
            mRrlName.setVisibility(View.VISIBLE);
        } else {
            mRrlName.setVisibility(View.GONE);
        }
        // The first stage is shown and loaded by default, which matches setSelectOptions(0) in the
        // picker.
        mTvName.setText(stages.get(0));
        pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvName.setText(stages.get(options1));
                presenter.loadTable(activity.getMatchEventId(), activity.getSeasonId(), tableStages.get(options1).getId());
            }
        }).setTitleText("").setCancelText("取消").setSubmitText("确定")
                .setTitleColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setSubmitColor(getResources().getColor(R.color.pro_red))
                .setCancelColor(getResources().getColor(R.color.pro_gray))
                .setContentTextSize(16).setCyclic(false).setSelectOptions(0).build();
        pickerView.setPicker(stages, null, null);
        pickerView.setKeyBackCancelable(true);
        pickerView.setOutSideCancelable(true);
        presenter.loadTable(activity.getMatchEventId(), activity.getSeasonId(), tableStages.get(0).getId());
    }

    private OptionsPickerView pickerView;


    @Override
    public void showTable(TableBean table) {
        // The adapter uses mode 1 when the table reports any groups and mode 2 otherwise.
        adapter.setMode(table.getGroup_count() > 0 ? 1 : 2);
        ArrayList<TableBean.DataBeanX> mData = new ArrayList<>();
        // Each named group adds a header carrying its own colour and the previous group's colour
        // ("#ffffff" for the first group), then one row per team in the group's colour. For
        // example, group A (red, 2 teams) and group B (blue, 1 team) give: header A red/#ffffff,
        // two red rows, header B blue/red, one blue row. A group without a name adds only its team
        // rows, but its colour still becomes the next header's previous colour.
        for (int i = 0; i < table.getData().size(); i++) {
            if (!TextUtils.isEmpty(table.getData().get(i).getName())) {
                if (i == 0) {//加上颜色
                    mData.add(new TableBean.DataBeanX(true, table.getData().get(i).getName(), i, table.getData().get(i).getColor(), "#ffffff"));
                } else {
                    mData.add(new TableBean.DataBeanX(true, table.getData().get(i).getName(), i, table.getData().get(i).getColor(), table.getData().get(i - 1).getColor()));
                }

            }
            for (int j = 0; j < table.getData().get(i).getData().size(); j++) {
                mData.add(new TableBean.DataBeanX(table.getData().get(i).getData().get(j), table.getData().get(i).getColor()));
            }
        }
        adapter.setNewData(mData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String data) {
        // Puts the rule text returned for the season into the footer.
        ruleText.setText(data);
    }

    @OnClick(R.id.rrl_name)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rrl_name:
                // The picker exists only after a stages callback has built it.
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
        }
    }

    @Override
    public void updateRankTableStages(ArrayList<RankTableStagesBean> tableStagesBeans) {
        if (CollectionUtils.isEmpty(tableStagesBeans)) {
            return;
        }
        // Works like showTableStages, but names come from stage_name, and each pick loads the team
        // table for that entry's season_id and stage_id.
        List<String> stages = new ArrayList<>();
        for (RankTableStagesBean bean : tableStagesBeans) {
            stages.add(bean.getStage_name());
        }
        if (!CollectionUtils.isEmpty(stages)) {
            mRrlName.setVisibility(View.VISIBLE);
        } else {
            mRrlName.setVisibility(View.GONE);
        }
        mTvName.setText(stages.get(0));
        pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvName.setText(stages.get(options1));
                presenter.loadTeamTable(activity.getMatchEventId(), tableStagesBeans.get(options1).getSeason_id(), tableStagesBeans.get(options1).getStage_id());
            }
        }).setTitleText("").setCancelText("取消").setSubmitText("确定")
                .setTitleColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setSubmitColor(getResources().getColor(R.color.pro_red))
                .setCancelColor(getResources().getColor(R.color.pro_gray))
                .setContentTextSize(16).setCyclic(false).setSelectOptions(0).build();
        pickerView.setPicker(stages, null, null);
        pickerView.setKeyBackCancelable(true);
        pickerView.setOutSideCancelable(true);
        presenter.loadTeamTable(activity.getMatchEventId(), tableStagesBeans.get(0).getSeason_id(), tableStagesBeans.get(0).getStage_id());
    }


    @Override
    public void updateTable(TableBean table) {
        // Uses the same flattening as showTable, then scrolls back to the top so a newly picked
        // stage starts at its first row.
        adapter.setMode(table.getGroup_count() > 0 ? 1 : 2);
        ArrayList<TableBean.DataBeanX> mData = new ArrayList<>();
        for (int i = 0; i < table.getData().size(); i++) {
            if (!TextUtils.isEmpty(table.getData().get(i).getName())) {
                if (i == 0) {//加上颜色
                    mData.add(new TableBean.DataBeanX(true, table.getData().get(i).getName(), i, table.getData().get(i).getColor(), "#ffffff"));
                } else {
                    mData.add(new TableBean.DataBeanX(true, table.getData().get(i).getName(), i, table.getData().get(i).getColor(), table.getData().get(i - 1).getColor()));
                }

            }
            for (int j = 0; j < table.getData().get(i).getData().size(); j++) {
                mData.add(new TableBean.DataBeanX(table.getData().get(i).getData().get(j), table.getData().get(i).getColor()));
            }
        }
        adapter.setNewData(mData);
        adapter.notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
