/*
 * Shows a basketball match's statistics: the leading players per category, per-player box scores
 * for one side at a time, and team totals for home and away. newInstance stores the match id in
 * the arguments, and onCreateView reads it, binds the views, sets up four lists and asks
 * BasketballStatsRequest for the stats. The result arrives in showStatisticsBB, which builds the
 * rows for every list, fills the team headers and keeps the bean in statsBean. The home and away
 * buttons then redraw only the player lists, using that stored bean through showPlayerStats.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.BBPlayerStatsLeftAdapter;
import com.example.cp89.sport11.adapter.BBPlayerStatsRightAdapter;
import com.example.cp89.sport11.adapter.BBPointsAdapter;
import com.example.cp89.sport11.adapter.BBTeamStatsAdapter;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.StatisticsBBBean;
import com.example.cp89.sport11.callback.StatisticsBBContract;
import com.example.cp89.sport11.presenter.BasketballStatsRequest;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StatisticsBBFragment extends BaseFragment implements StatisticsBBContract.Callback {
    /**
     * Key that newInstance and onCreateView share for the match id in the arguments bundle.
     */
    private static String ARG_ID = "id";
    @BindView(R.id.rv_points)
    RecyclerView mRvPoints;
    @BindView(R.id.btn_home)
    Button mBtnHome;
    @BindView(R.id.btn_away)
    Button mBtnAway;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.tv_away_name)
    TextView mTvAwayName;
    @BindView(R.id.iv_away_logo)
    ImageView mIvAwayLogo;
    @BindView(R.id.rv_player_stats_left)
    RecyclerView mRvPlayerStatsLeft;
    @BindView(R.id.rv_player_stats_right)
    RecyclerView mRvPlayerStatsRight;
    @BindView(R.id.rv_team_stats)
    RecyclerView mRvTeamStats;

    /**
     * Leader rows: three of them, each pairing the home and away leader of one category.
     */
    private BBPointsAdapter pointsAdapter;
    /**
     * Player name column; its first item is the header row built in showPlayerStats.
     */
    private BBPlayerStatsLeftAdapter leftStatsAdapter;
    /**
     * Holds one string list per stat column, and these columns are laid out side by side.
     */
    private BBPlayerStatsRightAdapter rightStatsAdapter;
    /**
     * Team total rows: six of them, each setting home against away.
     */
    private BBTeamStatsAdapter teamStatsAdapter;

    private String matchId;
    private FragmentActivity activity;
    private BasketballStatsRequest presenter;
    /**
     * Last result from showStatisticsBB. It is null until the first result arrives, and onClick
     * checks for that before redrawing.
     */
    private StatisticsBBBean statsBean;
    private Unbinder unbinder;

    public StatisticsBBFragment() {
    }

    public static StatisticsBBFragment newInstance(String id) {
        StatisticsBBFragment fragment = new StatisticsBBFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments matchId stays null, and loadData passes null to loadStats.
            matchId = getArguments().getString(ARG_ID);
        }

        View rootView = inflater.inflate(R.layout.fragment_statistics, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Used as the Context for the layout managers and the image loading.
        activity = getActivity();

        initViews();

        // Called after initViews because the presenter and all four adapters must exist before a
        // result can be shown.
        loadData();

        return rootView;
    }

    private void initViews() {
        presenter = new BasketballStatsRequest(this);

        mRvPoints.setLayoutManager(new LinearLayoutManager(activity));
        pointsAdapter = new BBPointsAdapter(new ArrayList<StatisticsBBBean.HomeBean.PointsBean>());
        mRvPoints.setAdapter(pointsAdapter);
        // Each list turns nested scrolling off, so it does not take part in nested scrolling with
        // an enclosing scrolling parent.
        mRvPoints.setNestedScrollingEnabled(false);

        mRvPlayerStatsLeft.setLayoutManager(new LinearLayoutManager(activity));
        leftStatsAdapter = new BBPlayerStatsLeftAdapter(new ArrayList<StatisticsBBBean.HomeBean.PlayerStatsBean>());
        mRvPlayerStatsLeft.setAdapter(leftStatsAdapter);
        mRvPlayerStatsLeft.setNestedScrollingEnabled(false);

        // The horizontal orientation places each adapter item, one stat column's strings, next to
        // the previous one. The columns therefore scroll sideways beside the name list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPlayerStatsRight.setLayoutManager(layoutManager);
        rightStatsAdapter = new BBPlayerStatsRightAdapter(new ArrayList<ArrayList<String>>());
        mRvPlayerStatsRight.setAdapter(rightStatsAdapter);
        mRvPlayerStatsRight.setNestedScrollingEnabled(false);

        mRvTeamStats.setLayoutManager(new LinearLayoutManager(activity));
        teamStatsAdapter = new BBTeamStatsAdapter(new ArrayList<StatisticsBBBean.HomeBean.TeamBean>());
        mRvTeamStats.setAdapter(teamStatsAdapter);
        mRvTeamStats.setNestedScrollingEnabled(false);
    }

    private void loadData() {
        // The result comes back through showStatisticsBB, because the presenter was given this
        // fragment as its callback.
        presenter.loadStats(matchId);
    }

    @Override
    public void showStatisticsBB(StatisticsBBBean statisticsBBBean) {
        // Kept so the home and away buttons can redraw player stats later without a new request.
        statsBean = statisticsBBBean;

        // There are three leader rows, taken in turn from best_points, best_rebounds and
        // best_assists. Each row copies logo, shirt number, name and value from both sides' leader
        // for that stat, under its title string.
        ArrayList<StatisticsBBBean.HomeBean.PointsBean> pointsBeans = new ArrayList<>();

        StatisticsBBBean.HomeBean.PointsBean pointsBean = new StatisticsBBBean.HomeBean.PointsBean();
        pointsBean.setTitle("得分");
        pointsBean.setHome_logo(statisticsBBBean.getHome().getBest_points().getLogo());
        pointsBean.setHome_shirt_number(statisticsBBBean.getHome().getBest_points().getShirt_number());
        pointsBean.setHome_name(statisticsBBBean.getHome().getBest_points().getName());
        pointsBean.setHome_value(statisticsBBBean.getHome().getBest_points().getValue());
        pointsBean.setAway_logo(statisticsBBBean.getAway().getBest_points().getLogo());
        pointsBean.setAway_shirt_number(statisticsBBBean.getAway().getBest_points().getShirt_number());
        pointsBean.setAway_name(statisticsBBBean.getAway().getBest_points().getName());
        pointsBean.setAway_value(statisticsBBBean.getAway().getBest_points().getValue());
        pointsBeans.add(pointsBean);

        StatisticsBBBean.HomeBean.PointsBean pointsBean1 = new StatisticsBBBean.HomeBean.PointsBean();
        pointsBean1.setTitle("篮板");
        pointsBean1.setHome_logo(statisticsBBBean.getHome().getBest_rebounds().getLogo());
        pointsBean1.setHome_shirt_number(statisticsBBBean.getHome().getBest_rebounds().getShirt_number());
        pointsBean1.setHome_name(statisticsBBBean.getHome().getBest_rebounds().getName());
        pointsBean1.setHome_value(statisticsBBBean.getHome().getBest_rebounds().getValue());
        pointsBean1.setAway_logo(statisticsBBBean.getAway().getBest_rebounds().getLogo());
        pointsBean1.setAway_shirt_number(statisticsBBBean.getAway().getBest_rebounds().getShirt_number());
        pointsBean1.setAway_name(statisticsBBBean.getAway().getBest_rebounds().getName());
        pointsBean1.setAway_value(statisticsBBBean.getAway().getBest_rebounds().getValue());
        pointsBeans.add(pointsBean1);

        StatisticsBBBean.HomeBean.PointsBean pointsBean2 = new StatisticsBBBean.HomeBean.PointsBean();
        pointsBean2.setTitle("助攻");
        pointsBean2.setHome_logo(statisticsBBBean.getHome().getBest_assists().getLogo());
        pointsBean2.setHome_shirt_number(statisticsBBBean.getHome().getBest_assists().getShirt_number());
        pointsBean2.setHome_name(statisticsBBBean.getHome().getBest_assists().getName());
        pointsBean2.setHome_value(statisticsBBBean.getHome().getBest_assists().getValue());
        pointsBean2.setAway_logo(statisticsBBBean.getAway().getBest_assists().getLogo());
        pointsBean2.setAway_shirt_number(statisticsBBBean.getAway().getBest_assists().getShirt_number());
        pointsBean2.setAway_name(statisticsBBBean.getAway().getBest_assists().getName());
        pointsBean2.setAway_value(statisticsBBBean.getAway().getBest_assists().getValue());
        pointsBeans.add(pointsBean2);

        // setNewData replaces the earlier rows, so a second result does not add to the first.
        pointsAdapter.setNewData(pointsBeans);

        // The home side is shown first, which matches the home button being activated below.
        showPlayerStats(statisticsBBBean.getHome());

        // There are six total rows taken from team_stats: points, rebounds, assists, blocks,
        // steals and turnovers. Each stores the home and away values through the home_points and
        // away_points setters.
        ArrayList<StatisticsBBBean.HomeBean.TeamBean> teamBeans = new ArrayList<>();

        StatisticsBBBean.HomeBean.TeamBean teamBean = new StatisticsBBBean.HomeBean.TeamBean();
        teamBean.setTitle("得分");
        teamBean.setHome_points(statisticsBBBean.getHome().getTeam_stats().getPoints());
        teamBean.setAway_points(statisticsBBBean.getAway().getTeam_stats().getPoints());
        teamBeans.add(teamBean);

        StatisticsBBBean.HomeBean.TeamBean teamBean1 = new StatisticsBBBean.HomeBean.TeamBean();
        teamBean1.setTitle("篮板");
        teamBean1.setHome_points(statisticsBBBean.getHome().getTeam_stats().getRebounds());
        teamBean1.setAway_points(statisticsBBBean.getAway().getTeam_stats().getRebounds());
        teamBeans.add(teamBean1);

        StatisticsBBBean.HomeBean.TeamBean teamBean2 = new StatisticsBBBean.HomeBean.TeamBean();
        teamBean2.setTitle("助攻");
        teamBean2.setHome_points(statisticsBBBean.getHome().getTeam_stats().getAssists());
        teamBean2.setAway_points(statisticsBBBean.getAway().getTeam_stats().getAssists());
        teamBeans.add(teamBean2);

        StatisticsBBBean.HomeBean.TeamBean teamBean3 = new StatisticsBBBean.HomeBean.TeamBean();
        teamBean3.setTitle("盖帽");
        teamBean3.setHome_points(statisticsBBBean.getHome().getTeam_stats().getBlocks());
        teamBean3.setAway_points(statisticsBBBean.getAway().getTeam_stats().getBlocks());
        teamBeans.add(teamBean3);

        StatisticsBBBean.HomeBean.TeamBean teamBean4 = new StatisticsBBBean.HomeBean.TeamBean();
        teamBean4.setTitle("抢断");
        teamBean4.setHome_points(statisticsBBBean.getHome().getTeam_stats().getSteals());
        teamBean4.setAway_points(statisticsBBBean.getAway().getTeam_stats().getSteals());
        teamBeans.add(teamBean4);

        StatisticsBBBean.HomeBean.TeamBean teamBean5 = new StatisticsBBBean.HomeBean.TeamBean();
        teamBean5.setTitle("失误");
        teamBean5.setHome_points(statisticsBBBean.getHome().getTeam_stats().getTurnovers());
        teamBean5.setAway_points(statisticsBBBean.getAway().getTeam_stats().getTurnovers());
        teamBeans.add(teamBean5);

        teamStatsAdapter.setNewData(teamBeans);

        // Team logos and names fill the header, and the same names also label the two toggle
        // buttons.
        ImageLoader.loadTrophyImage(activity, statisticsBBBean.getHome().getTeam_logo(), mIvHomeLogo);
        mTvHomeName.setText(statisticsBBBean.getHome().getTeam_name());
        ImageLoader.loadTrophyImage(activity, statisticsBBBean.getAway().getTeam_logo(), mIvAwayLogo);
        mTvAwayName.setText(statisticsBBBean.getAway().getTeam_name());

        // Both buttons are set here so that only the home button shows as activated.
        mBtnHome.setActivated(true);
        mBtnAway.setActivated(false);
        mBtnHome.setText(statisticsBBBean.getHome().getTeam_name());
        mBtnAway.setText(statisticsBBBean.getAway().getTeam_name());
    }

    /**
     * Fills the left and right player lists for one side; showStatisticsBB calls it for the home
     * side and onClick for either side. getAway's result is passed here too, so both sides share
     * the HomeBean type. Each call replaces both lists, so switching sides leaves no rows from the
     * other team.
     */
    private void showPlayerStats(StatisticsBBBean.HomeBean homeBean) {
        List<StatisticsBBBean.HomeBean.PlayerStatsBean> player_stats = homeBean.getPlayer_stats();

        StatisticsBBBean.HomeBean.PlayerStatsBean tPlayerBean = new StatisticsBBBean.HomeBean.PlayerStatsBean();
        tPlayerBean.setName("球员");
        // Position 0 of the left list shows the header row, followed by every entry of
        // player_stats. For 5 players this gives a header plus 5 players, and each column is a
        // title plus 5 values, so both have 6 rows.
        List<StatisticsBBBean.HomeBean.PlayerStatsBean> leftData = new ArrayList<>();
        leftData.add(tPlayerBean);
        leftData.addAll(player_stats);
        leftStatsAdapter.setNewData(leftData);

        // The index i of each title picks the field in the switch below. An index past 14 adds no
        // values, so that column holds only its title.
        String[] players = MyApplication.getInstance().getResources().getStringArray(R.array.statistics_bb_player);

        // Columns are kept in title order. Each inner loop walks player_stats in the same order
        // that addAll used, so row j of every column lines up with row j of the left list.
        ArrayList<ArrayList<String>> stringLists = new ArrayList<>();

        // With an empty player_stats each column holds only its title.
        for (int i = 0; i < players.length; i++) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(players[i]);

            // Every player adds one value to column i. For example, column 3 with players scoring
            // 12 and 8 becomes the title followed by "12" and "8".
            for (StatisticsBBBean.HomeBean.PlayerStatsBean playerStatsBean : player_stats) {
                switch (i) {
                    case 0:
                        // Numeric getters are turned into text with + "". The values from
                        // getFirst, getField_goals, getThree_points and getFree_throws are added
                        // as returned.
                        strings.add(playerStatsBean.getShirt_number() + "");
                        break;
                    case 1:
                        strings.add(playerStatsBean.getFirst());
                        break;
                    case 2:
                        strings.add(playerStatsBean.getMinutes_played() + "");
                        break;
                    case 3:
                        strings.add(playerStatsBean.getPoints() + "");
                        break;
                    case 4:
                        strings.add(playerStatsBean.getField_goals());
                        break;
                    case 5:
                        strings.add(playerStatsBean.getThree_points());
                        break;
                    case 6:
                        strings.add(playerStatsBean.getFree_throws());
                        break;
                    case 7:
                        strings.add(playerStatsBean.getDefensive_rebounds() + "");
                        break;
                    case 8:
                        strings.add(playerStatsBean.getOffensive_rebounds() + "");
                        break;
                    case 9:
                        strings.add(playerStatsBean.getRebounds() + "");
                        break;
                    case 10:
                        strings.add(playerStatsBean.getAssists() + "");
                        break;
                    case 11:
                        strings.add(playerStatsBean.getSteals() + "");
                        break;
                    case 12:
                        strings.add(playerStatsBean.getBlocks() + "");
                        break;
                    case 13:
                        strings.add(playerStatsBean.getTurnovers() + "");
                        break;
                    case 14:
                        strings.add(playerStatsBean.getPersonal_fouls() + "");
                        break;
                }
            }
            stringLists.add(strings);
        }

        // setNewData replaces the previous side's columns.
        rightStatsAdapter.setNewData(stringLists);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding the bound view fields are null, so view code must not run again until
        // onCreateView binds a new view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_home, R.id.btn_away})
    public void onClick(View view) {
        // Each button activates itself, deactivates the other and redraws player stats for its
        // side. Before the first result statsBean is null, and only the button states change.
        // Leaders, team totals and headers are never touched here.
        switch (view.getId()) {
            case R.id.btn_home:
                mBtnHome.setActivated(true);
                mBtnAway.setActivated(false);
                if (statsBean != null) {
                    showPlayerStats(statsBean.getHome());
                }
                break;
            case R.id.btn_away:
                mBtnHome.setActivated(false);
                mBtnAway.setActivated(true);
                if (statsBean != null) {
                    showPlayerStats(statsBean.getAway());
                }
                break;
        }
    }
}
