/*
 * Shows a player's statistics for one event and season, chosen with a two-level picker.
 * onCreateView binds the views and, through tryLazyLoad, creates the presenter and an empty
 * adapter. onLazyLoad then asks the presenter for stats using the host activity's player id, and
 * the presenter answers through showPlayerStats. That callback fills the event/season picker and
 * shows the first event's first season. Choosing another pair in the picker rebuilds the adapter's
 * rows from that season, and the host must be a PlayerDtActivity because getActivity() is cast to
 * it.
 */
package com.example.cp89.sport11.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.adapter.PlayerStatisticsAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.PlayerStatsBean;
import com.example.cp89.sport11.callback.PlayerStatsContract;
import com.example.cp89.sport11.presenter.PlayerStatsApi;
import com.example.cp89.sport11.utils.CollectionUtils;

import java.util.ArrayList;

public class PlayerStatisticsFragment extends LazyFragment implements PlayerStatsContract.Callback {

    private PlayerStatisticsAdapter statisticsAdapter;
    private PlayerDtActivity activity;
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_events_name)
    TextView mTvEventsName;

    /**
     * Created in tryLazyLoad, and loadStatistics relies on it, so tryLazyLoad must run before
     * onLazyLoad reaches the presenter.
     */
    private PlayerStatsApi statisticsPresenter;
    /**
     * Stays null until showPlayerStats gets a non-empty list whose first event has seasons;
     * onViewClicked checks for this.
     */
    private OptionsPickerView eventPicker;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_player_statistics, container, false);
        unbinder = ButterKnife.bind(this, v);
        activity = (PlayerDtActivity) getActivity();
        // Runs after binding because it needs mRecyclerView; it only sets things up and requests
        // nothing.
        tryLazyLoad();
        return v;
    }

    private void tryLazyLoad() {
        statisticsPresenter = new PlayerStatsApi(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty so the list can be attached before any data arrives; showPlayerStats later
        // replaces its data.
        statisticsAdapter = new PlayerStatisticsAdapter(new ArrayList<PlayerStatsBean.SeasonsBean.StatsBean>());
        mRecyclerView.setAdapter(statisticsAdapter);
    }

    @Override
    protected void onLazyLoad() {
        loadStatistics();
    }

    private void loadStatistics() {
        statisticsPresenter.getStats(activity.getPlayerId());
    }

    @Override
    public void showPlayerStats(final ArrayList<PlayerStatsBean> mStatsList) {
        // When the list is empty or the first event has no seasons, nothing is shown and no picker
        // is built, so the title and rows keep their previous content.
        if (CollectionUtils.isEmpty(mStatsList)) return;
        PlayerStatsBean firstItem = mStatsList.get(0);
        if (CollectionUtils.isEmpty(firstItem.getSeasons())) return;
        // itemsFirst and itemsSeason are parallel: index i of itemsSeason holds the seasons of
        // event i in itemsFirst, which is the shape setPicker takes for a two-level picker.
        final ArrayList<PlayerStatsBean> itemsFirst = new ArrayList<>();
        final ArrayList<ArrayList<PlayerStatsBean.SeasonsBean>> itemsSeason = new ArrayList<>();
        for (PlayerStatsBean statsBean : mStatsList) {
            itemsFirst.add(statsBean);
            ArrayList<PlayerStatsBean.SeasonsBean> itemsSecond = new ArrayList<>();
            for (PlayerStatsBean.SeasonsBean item : statsBean.getSeasons()) {
                itemsSecond.add(item);
            }
            // one season list per event, parallel to itemsFirst
            itemsSeason.add(itemsSecond);
        }

        // The title starts at event 0, season 0, which matches setSelectOptions(0) and the rows
        // filled at the end of this method.
        mTvEventsName.setText(firstItem.getEvents_name()+" "+firstItem.getSeasons().get(0).getSeason());
        eventPicker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvEventsName.setText(itemsFirst.get(options1).getEvents_name()+" "+
                        itemsSeason.get(options1).get(option2).getSeason());
                PlayerStatsBean itemData = mStatsList.get(options1);
                PlayerStatsBean.SeasonsBean data = itemData.getSeasons().get(option2);
                ArrayList<PlayerStatsBean.SeasonsBean.StatsBean> items = new ArrayList<>();
                // Rows are built in this order: a header made with true, one row per match, a
                // second header, then one row per goal.
                items.add(new PlayerStatsBean.SeasonsBean.StatsBean(true,"比赛"));
                for (PlayerStatsBean.SeasonsBean.StatsBean.MatchesBean item:data.getStats().getMatches()) {
                    PlayerStatsBean.SeasonsBean.StatsBean bean = new PlayerStatsBean.SeasonsBean.StatsBean(item);
                    items.add(bean);
                }
                items.add(new PlayerStatsBean.SeasonsBean.StatsBean(true,"进球"));
                for (PlayerStatsBean.SeasonsBean.StatsBean.MatchesBean item:data.getStats().getGoals()) {
                    PlayerStatsBean.SeasonsBean.StatsBean bean = new PlayerStatsBean.SeasonsBean.StatsBean(item);
                    items.add(bean);
                }
                statisticsAdapter.setNewData(items);
                statisticsAdapter.notifyDataSetChanged();
            }
        })
                .setTitleText("")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.pro_red))
                .setCancelColor(getResources().getColor(R.color.pro_gray))
                .setContentTextSize(16)
                .setCyclic(false)
                .setSelectOptions(0).build();

        eventPicker.setPicker(itemsFirst, itemsSeason);

        eventPicker.setKeyBackCancelable(true);
        eventPicker.setOutSideCancelable(true);

        // These rows use the same layout as the picker listener but are built from the first
        // event's first season, so any change to the row order must be made in both places.
        ArrayList<PlayerStatsBean.SeasonsBean.StatsBean> beans = new ArrayList<>();
        beans.add(new PlayerStatsBean.SeasonsBean.StatsBean(true,"比赛"));
        for (PlayerStatsBean.SeasonsBean.StatsBean.MatchesBean item:firstItem.getSeasons().get(0).getStats().getMatches()) {
            PlayerStatsBean.SeasonsBean.StatsBean bean = new PlayerStatsBean.SeasonsBean.StatsBean(item);
            beans.add(bean);
        }
        beans.add(new PlayerStatsBean.SeasonsBean.StatsBean(true,"进球"));
        for (PlayerStatsBean.SeasonsBean.StatsBean.MatchesBean item:firstItem.getSeasons().get(0).getStats().getGoals()) {
            PlayerStatsBean.SeasonsBean.StatsBean bean = new PlayerStatsBean.SeasonsBean.StatsBean(item);
            beans.add(bean);
        }
        statisticsAdapter.setNewData(beans);
        statisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields become null; the picker and adapter
        // stay held by this fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_events_name})
    public void onViewClicked(View view) {
        // Clicks before the first successful load do nothing, because the picker does not exist
        // yet.
        if (view.getId() == R.id.rl_events_name && eventPicker != null)
            eventPicker.show();
    }
}
