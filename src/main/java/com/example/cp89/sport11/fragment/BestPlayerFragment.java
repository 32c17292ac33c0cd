/*
 * Shows player statistics as two linked lists: stat types, and the player rows of the selected
 * type. A flag code from the arguments chooses the data source. With RankDtActivity.RANK_FLAG it
 * asks PlayerStatApi for team player stats by the activity's match event id; otherwise it requires
 * a season id and asks for season player stats. Results arrive through showPlayerStat, or through
 * showRankPlayerStats, which also builds a picker of competition and season names that redraws
 * both lists. Each time new data arrives, the first type is marked selected and its rows are
 * shown. Tapping a type moves the selection, and tapping a row that has an id opens
 * PlayerDtActivity.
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
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.BestPlayerInfoAdapter;
import com.example.cp89.sport11.adapter.BestPlayerTypeAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.PlayerStatBean;
import com.example.cp89.sport11.bean.RankPlayerStatBean;
import com.example.cp89.sport11.callback.RankPlayerStatContract;
import com.example.cp89.sport11.presenter.PlayerStatApi;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.views.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BestPlayerFragment extends LazyFragment implements RankPlayerStatContract.Callback {
    private RankDtActivity activity;
    private Unbinder unbinder;
    /**
     * Stays 0 when the fragment has no arguments, which selects the season branch of tryLazyLoad
     * unless RANK_FLAG is itself 0.
     */
    private int flagCode;
    private static String ARG_FLAG_CODE = "flag_code";
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rrl_name)
    RoundRelativeLayout mRrlName;
    @BindView(R.id.tv_team)
    TextView mTvTeam;

    private PlayerStatApi presenter;
    private OptionsPickerView optionsPicker;
    private BestPlayerTypeAdapter typeAdapter;
    private BestPlayerInfoAdapter infoAdapter;

    /**
     * The flag is put into the arguments Bundle instead of a field, so Android restores it when it
     * recreates the fragment. onCreateView reads it back.
     */
    public static BestPlayerFragment newInstance(int flagCode) {
        BestPlayerFragment fragment = new BestPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FLAG_CODE, flagCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_player, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (RankDtActivity) getActivity();
        if (getArguments() != null) {
            flagCode = getArguments().getInt(ARG_FLAG_CODE);
        }
        initViews();
        return view;
    }

    private void initViews() {
        presenter = new PlayerStatApi(this);
        mRvType.setLayoutManager(new LinearLayoutManager(activity));
        typeAdapter = new BestPlayerTypeAdapter(new ArrayList<>());
        mRvType.setAdapter(typeAdapter);
        mRvInfo.setLayoutManager(new LinearLayoutManager(activity));
        infoAdapter = new BestPlayerInfoAdapter(new ArrayList<>());
        mRvInfo.setAdapter(infoAdapter);
        // The empty layout is attached to the parent of the info list and appears whenever the
        // info adapter holds no rows.
        infoAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvInfo.getParent());
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every type is deselected first and then only the tapped one is selected, so
                // exactly one type is marked. notifyDataSetChanged redraws all rows, because more
                // than one row can change.
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    PlayerStatBean.DataBeanX item = typeAdapter.getItem(i);
                    item.setSelect(false);
                }
                PlayerStatBean.DataBeanX item = typeAdapter.getItem(position);
                item.setSelect(true);
                typeAdapter.notifyDataSetChanged();
                // The info list takes the tapped type's own rows, and scrolling to position 0
                // keeps the view from staying at an old offset in the new list.
                infoAdapter.setNewData(item.getData());
                infoAdapter.notifyDataSetChanged();
                mRvInfo.smoothScrollToPosition(0);
            }
        });
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerStatBean.DataBeanX.DataBean item = infoAdapter.getItem(position);
                // Rows with a null or empty id are not clickable through to a player screen.
                if (TextUtils.isEmpty(item.getId())) return;
                PlayerDtActivity.start(activity, item.getId());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        tryLazyLoad();
    }

    public void tryLazyLoad() {
        // Team mode hides the team column and needs only the team id.
        if (flagCode == RankDtActivity.RANK_FLAG) {
            mTvTeam.setVisibility(View.INVISIBLE);
            presenter.getTeamPlayerStats(activity.getMatchEventId());
        } else {
            // With no season id this returns before touching the team column, so the column keeps
            // its previous visibility.
            if (TextUtils.isEmpty(activity.getSeasonId())) return;
            mTvTeam.setVisibility(View.VISIBLE);
            presenter.getPlayerStats(activity.getMatchEventId(), activity.getSeasonId());
        }
    }

    @Override
    public void showPlayerStat(PlayerStatBean playerStatBean) {
        // A null or empty result is ignored, and both lists keep what they showed before.
        if (CollectionUtils.isEmpty(playerStatBean.getData())) return;
        // The first type is selected and all others are cleared; for example, with three types the
        // flags become true, false, false, matching the rows shown below.
        for (int i = 0; i < playerStatBean.getData().size(); i++) {
            PlayerStatBean.DataBeanX dbx = playerStatBean.getData().get(i);
            if (i == 0) {
                dbx.setSelect(true);
            } else {
                dbx.setSelect(false);
            }
        }
        typeAdapter.setNewData(playerStatBean.getData());
        typeAdapter.notifyDataSetChanged();
        // If the first type has no rows, the info list is cleared so the empty view shows.
        if (CollectionUtils.isEmpty(playerStatBean.getData().get(0).getData())) {
            infoAdapter.setNewData(new ArrayList<>());
            infoAdapter.notifyDataSetChanged();
            return;
        }
        infoAdapter.setNewData(playerStatBean.getData().get(0).getData());
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRankPlayerStats(ArrayList<RankPlayerStatBean> rankPlayerStatBeans) {
        // On null or empty input no picker is built, so the optionsPicker null check in onClick
        // keeps the name button inert, and the button is never made visible.
        if (CollectionUtils.isEmpty(rankPlayerStatBeans)) return;
        // The first competition and season is shown before the user picks anything, matching the
        // first name and the picker's initial selection of 0.
        showPlayerList(rankPlayerStatBeans.get(0).getData());
        List<String> names = new ArrayList<>();
        // The names are built as "competition season" in the same order as rankPlayerStatBeans, so
        // picker option i refers to bean i.
        for (RankPlayerStatBean data : rankPlayerStatBeans) {
            names.add(data.getCompetition() + " " + data.getSeason());
        }
        mTvName.setText(names.get(0));
        // On selection, the chosen name is shown and the data comes from the first bean whose
        // season id equals the chosen bean's. With duplicate season ids, for example beans A and B
        // both with season 1, choosing B shows A's data. Both lists then scroll back to the top.
        optionsPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                mTvName.setText(names.get(options1));
                for (RankPlayerStatBean data : rankPlayerStatBeans) {
                    if (rankPlayerStatBeans.get(options1).getSeason_id().equals(data.getSeason_id())) {
                        showPlayerList(data.getData());
                        mRvInfo.smoothScrollToPosition(0);
                        mRvType.smoothScrollToPosition(0);
                        break;
                    }
                }
            }
        }).setTitleText("").setCancelText("取消").setSubmitText("确定")
                .setTitleColor(0xFF000000).setTextColorCenter(0xFF000000).setSubmitColor(getResources().getColor(R.color.pro_red))
                .setCancelColor(getResources().getColor(R.color.pro_gray))
                .setContentTextSize(16).setCyclic(false).setSelectOptions(0).build();
        // A single-level picker: the second and third option lists are null.
        optionsPicker.setPicker(names, null, null);

        optionsPicker.setKeyBackCancelable(true);
        optionsPicker.setOutSideCancelable(true);
        // The name button appears only after a picker with data exists.
        mRrlName.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the first type selected, shows that type's rows, and passes flagCode to the info
     * adapter as its rank type before loading the rows. If the first type has no rows, the info
     * list is cleared and the method returns before setting the rank type or scrolling.
     */
    private void showPlayerList(List<PlayerStatBean.DataBeanX> data) {
        if (CollectionUtils.isEmpty(data)) return;
        for (int i = 0; i < data.size(); i++) {
            PlayerStatBean.DataBeanX dbx = data.get(i);
            if (i == 0) {
                dbx.setSelect(true);
            } else {
                dbx.setSelect(false);
            }
        }
        typeAdapter.setNewData(data);
        typeAdapter.notifyDataSetChanged();
        List<PlayerStatBean.DataBeanX.DataBean> dbb = data.get(0).getData();
        if (CollectionUtils.isEmpty(dbb)) {
            infoAdapter.setNewData(new ArrayList<>());
            infoAdapter.notifyDataSetChanged();
            return;
        }
        infoAdapter.setRankType(flagCode);
        infoAdapter.setNewData(dbb);
        infoAdapter.notifyDataSetChanged();
        mRvType.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the rrl_name listener; the picker and the adapters are not
        // reset by this.
        unbinder.unbind();
    }

    @OnClick(R.id.rrl_name)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rrl_name:
                // The picker is null until showRankPlayerStats has received a non-empty list, so a
                // click before then does nothing.
                if (optionsPicker == null) return;
                optionsPicker.show();
                break;
        }
    }
}
