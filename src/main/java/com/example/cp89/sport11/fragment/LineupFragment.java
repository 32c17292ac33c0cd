/*
 * Shows a match lineup: starting players placed as markers on a pitch, plus bench, injury and
 * substitution lists for the home and away sides. newInstance packs the match id, team names and
 * logo URLs into arguments, and onCreateView reads them back. initViews sets up six RecyclerViews
 * whose adapters wrap this fragment's own lists, fills in names and logos, and wires clicks that
 * open PlayerDtActivity with a player id. loadLineup hands the match id to MatchLineupPresenter
 * with this fragment as its callback. showMatchLineup, the callback method, places the markers and
 * refills the lists in place.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.adapter.ExchangePeopleAdapter;
import com.example.cp89.sport11.adapter.ShangTwoAdapter;
import com.example.cp89.sport11.adapter.TibuAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailLineupBean;
import com.example.cp89.sport11.callback.MatchLineupContract;
import com.example.cp89.sport11.presenter.MatchLineupPresenter;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LineupFragment extends BaseFragment implements MatchLineupContract.Callback {
    /**
     * Bundle keys shared by newInstance and onCreateView; both sides must use the same five keys,
     * or the fragment starts with null id, names and URLs.
     */
    private static String argKeyId = "id";
    private static String argKeyHome = "home";
    private static String argKeyAway = "away";
    private static String argKeyHomeLogo = "homelogo";
    private static String argKeyAwayLogo = "awaylogo";
    /**
     * showMatchLineup adds one marker view per starting player to this RelativeLayout, positioned
     * only by left and top margins.
     */
    @BindView(R.id.rl_zhenrong)
    RelativeLayout rlZhenrong;
    @BindView(R.id.recycler_shang_home)
    RecyclerView recyclerShangHome;
    @BindView(R.id.shang_away)
    TextView shangAway;
    @BindView(R.id.shang_home)
    TextView shangHome;
    @BindView(R.id.recycler_shang_away)
    RecyclerView recyclerShangAway;
    @BindView(R.id.recycler_home_exchange)
    RecyclerView recyclerHomeExchange;
    @BindView(R.id.recycler_away_exchange)
    RecyclerView recyclerAwayExchange;
    @BindView(R.id.recycler_home_tibu)
    RecyclerView recyclerHomeTibu;
    @BindView(R.id.recycler_away_tibu)
    RecyclerView recyclerAwayTibu;
    private Unbinder unbinder;
    @BindView(R.id.home_logo)
    ImageView homeLogo;
    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.away_logo)
    ImageView awayLogo;
    @BindView(R.id.away_name)
    TextView awayName;
    /**
     * showMatchLineup hides this view and makes ll_content visible as soon as a lineup result is
     * applied.
     */
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.home_logo1)
    ImageView homeLogo1;
    @BindView(R.id.home_name1)
    TextView homeName1;
    @BindView(R.id.home_zhenxing)
    TextView homeZhenxing;
    @BindView(R.id.away_logo1)
    ImageView awayLogo1;
    @BindView(R.id.away_name1)
    TextView awayName1;
    @BindView(R.id.away_zhenxing)
    TextView awayZhenxing;
    @BindView(R.id.home_logo2)
    ImageView homeLogo2;
    @BindView(R.id.home_name2)
    TextView homeName2;
    @BindView(R.id.away_logo2)
    ImageView awayLogo2;
    @BindView(R.id.away_name2)
    TextView awayName2;
    @BindView(R.id.iv_shang_home)
    ImageView ivShangHome;
    @BindView(R.id.iv_shang_away)
    ImageView ivShangAway;

    /**
     * onViewClicked toggles this panel against ivQuestion, so after a click on iv_back or
     * iv_question exactly one of the two is visible.
     */
    @BindView(R.id.ll_answer)
    RelativeLayout llAnswer;
    @BindView(R.id.ll_first_lineup)
    LinearLayout llFirstLineup;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_tibu)
    LinearLayout llTibu;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_exchange_people)
    LinearLayout llExchangePeople;
    @BindView(R.id.ll_shang)
    LinearLayout llShang;
    @BindView(R.id.ll_shang_home)
    LinearLayout llShangHome;
    @BindView(R.id.ll_shang_away)
    LinearLayout llShangAway;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.make_haibao)
    TextView makeHaibao;
    private FragmentActivity activity;
    private String matchId;
    private MatchLineupPresenter presenter;
    /**
     * Each adapter is created once in initViews over one of the six lists declared below.
     */
    private ExchangePeopleAdapter homeExchangeAdapter, awayExchangeAdapter;
    private TibuAdapter homeTibuAdapter, awayTibuAdapter;
    private ShangTwoAdapter homeShangAdapter, awayShangAdapter;
    /**
     * Backing lists for the six adapters. showMatchLineup refills them with clear and addAll
     * rather than assigning new lists, because each adapter was built over these exact instances.
     * Assigning a fresh list to a field would leave its adapter on the old one.
     */
    private List<MatchDetailLineupBean.HomeFirstBean> homeInjuryPlayers = new ArrayList<>();
    private List<MatchDetailLineupBean.HomeFirstBean> awayInjuryPlayers = new ArrayList<>();
    private List<MatchDetailLineupBean.ExchangePLayerBean> homeSubPlayers = new ArrayList<>();
    private List<MatchDetailLineupBean.ExchangePLayerBean> awaySubPlayers = new ArrayList<>();
    private List<MatchDetailLineupBean.HomeFirstBean> homeBench = new ArrayList<>();
    private List<MatchDetailLineupBean.HomeFirstBean> awayBench = new ArrayList<>();

    /**
     * Read from the arguments in onCreateView. initViews uses them for three name views and four
     * logo views per side, and showMatchLineup uses the names again as the injury headings.
     */
    private String homeTeamName, awayTeamName, homeLogoUrl, awayLogoUrl;

    /**
     * Values travel in the arguments Bundle rather than through a constructor, because the system
     * recreates fragments with their no-argument constructor and restores only the arguments.
     */
    public static LineupFragment newInstance(String id, String home, String away, String homeLogoUrl,
                                             String awayLogoUrl) {
        LineupFragment fragment = new LineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString(argKeyId, id);
        bundle.putString(argKeyHome, home);
        bundle.putString(argKeyAway, away);
        bundle.putString(argKeyHomeLogo, homeLogoUrl);
        bundle.putString(argKeyAwayLogo, awayLogoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before initViews runs, since that method writes the names and loads
        // the logos. Without arguments, all five fields stay null.
        if (getArguments() != null) {
            matchId = getArguments().getString(argKeyId);
            homeTeamName = getArguments().getString(argKeyHome);
            awayTeamName = getArguments().getString(argKeyAway);
            homeLogoUrl = getArguments().getString(argKeyHomeLogo);
            awayLogoUrl = getArguments().getString(argKeyAwayLogo);
        }
        View view = inflater.inflate(R.layout.fragment_zhenrong, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // initViews must run before loadLineup, so the adapters and their lists exist before any
        // lineup result is applied to them.
        initViews();
        loadLineup();
        return view;
    }


    private void initViews() {
        recyclerHomeExchange.setItemAnimator(new DefaultItemAnimator());
        recyclerHomeExchange.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHomeExchange.setNestedScrollingEnabled(false);
        recyclerAwayExchange.setItemAnimator(new DefaultItemAnimator());
        recyclerAwayExchange.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAwayExchange.setNestedScrollingEnabled(false);

        recyclerHomeTibu.setItemAnimator(new DefaultItemAnimator());
        recyclerHomeTibu.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHomeTibu.setNestedScrollingEnabled(false);
        recyclerAwayTibu.setItemAnimator(new DefaultItemAnimator());
        recyclerAwayTibu.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAwayTibu.setNestedScrollingEnabled(false);

        recyclerShangHome.setItemAnimator(new DefaultItemAnimator());
        recyclerShangHome.setLayoutManager(new LinearLayoutManager(activity));
        recyclerShangHome.setNestedScrollingEnabled(false);
        recyclerShangAway.setItemAnimator(new DefaultItemAnimator());
        recyclerShangAway.setLayoutManager(new LinearLayoutManager(activity));
        recyclerShangAway.setNestedScrollingEnabled(false);

        // Each adapter is handed the fragment's own list instance, and showMatchLineup refreshes
        // the adapter by editing that list and calling notifyDataSetChanged.
        homeExchangeAdapter = new ExchangePeopleAdapter(homeSubPlayers);
        recyclerHomeExchange.setAdapter(homeExchangeAdapter);
        awayExchangeAdapter = new ExchangePeopleAdapter(awaySubPlayers);
        recyclerAwayExchange.setAdapter(awayExchangeAdapter);

        // The home bench adapter is built with an extra true argument that the away bench adapter
        // does not get.
        homeTibuAdapter = new TibuAdapter(homeBench, true);
        recyclerHomeTibu.setAdapter(homeTibuAdapter);
        awayTibuAdapter = new TibuAdapter(awayBench);
        recyclerAwayTibu.setAdapter(awayTibuAdapter);

        homeShangAdapter = new ShangTwoAdapter(homeInjuryPlayers);
        recyclerShangHome.setAdapter(homeShangAdapter);
        awayShangAdapter = new ShangTwoAdapter(awayInjuryPlayers);
        recyclerShangAway.setAdapter(awayShangAdapter);

        // Each team logo goes into four image views, the three header spots and the injury
        // heading, with wait_bg as the placeholder resource.
        ImageLoader.loadTrophyImageResized(activity, homeLogoUrl, R.mipmap.wait_bg, homeLogo);
        ImageLoader.loadTrophyImageResized(activity, homeLogoUrl, R.mipmap.wait_bg, homeLogo1);
        ImageLoader.loadTrophyImageResized(activity, homeLogoUrl, R.mipmap.wait_bg, homeLogo2);
        ImageLoader.loadTrophyImageResized(activity, homeLogoUrl, R.mipmap.wait_bg, ivShangHome);
        ImageLoader.loadTrophyImageResized(activity, awayLogoUrl, R.mipmap.wait_bg, ivShangAway);
        ImageLoader.loadTrophyImageResized(activity, awayLogoUrl, R.mipmap.wait_bg, awayLogo);
        ImageLoader.loadTrophyImageResized(activity, awayLogoUrl, R.mipmap.wait_bg, awayLogo1);
        ImageLoader.loadTrophyImageResized(activity, awayLogoUrl, R.mipmap.wait_bg, awayLogo2);

        homeName.setText(homeTeamName);
        homeName1.setText(homeTeamName);
        homeName2.setText(homeTeamName);
        awayName.setText(awayTeamName);
        awayName1.setText(awayTeamName);
        awayName2.setText(awayTeamName);
        //点击事件
        homeTibuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) reads from the home bench list. The clicked player's id is
                // turned into a string and passed to PlayerDtActivity.start.
                PlayerDtActivity.start(activity, homeTibuAdapter.getItem(position).getId() + "");
            }
        });
        awayTibuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerDtActivity.start(activity, awayTibuAdapter.getItem(position).getId() + "");
            }
        });
        /**
         * 换人
         */
        homeExchangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two child views of a substitution row are clickable. away_head opens the
                // getOut_player id and home_head opens the getIn_player id; any other child id
                // does nothing.
                switch (view.getId()) {
                    case R.id.away_head:
                        PlayerDtActivity.start(activity, homeExchangeAdapter.getItem(position).getOut_player().getId() + "");
                        break;
                    case R.id.home_head:
                        PlayerDtActivity.start(activity, homeExchangeAdapter.getItem(position).getIn_player().getId() + "");
                        break;
                }
            }
        });
        awayExchangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same mapping as the home substitution list, but reading from
                // awayExchangeAdapter.
                switch (view.getId()) {
                    case R.id.away_head:
                        PlayerDtActivity.start(activity, awayExchangeAdapter.getItem(position).getOut_player().getId() + "");
                        break;
                    case R.id.home_head:
                        PlayerDtActivity.start(activity, awayExchangeAdapter.getItem(position).getIn_player().getId() + "");
                        break;
                }
            }
        });
    }

    private void loadLineup() {
        // The presenter receives this fragment as its MatchLineupContract.Callback;
        // showMatchLineup is this class's implementation of that interface's method.
        presenter = new MatchLineupPresenter(this);
        presenter.loadLineup(matchId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields, so code that reaches them after the
        // view is destroyed sees null.
        unbinder.unbind();
    }

    /**
     * 显示阵容界面
     */
    @Override
    public void showMatchLineup(MatchDetailLineupBean bean) {
        // The content area replaces the empty state as soon as any result arrives, before any of
        // the lists below are checked.
        ll_content.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // Each formation is shown after a fixed label prefix.
        homeZhenxing.setText("阵型：" + bean.getHome_formation());
        awayZhenxing.setText("阵型：" + bean.getAway_formation());
        // This prefix is concatenated in front of each starting player's logo value to form that
        // player's image URL.
        final String logoPrex = bean.getLogo_prefix();
        final List<MatchDetailLineupBean.HomeFirstBean> homeFirst = bean.getHome_first();
        final List<MatchDetailLineupBean.HomeFirstBean> awayFirst = bean.getAway_first();

        // Marker positions scale against the full screen width and a fixed height of 400dp
        // converted to pixels.
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        int screenHeight = DisplayUtils.dpToPx(400.0F);

        // The pitch block's visibility depends on home_first alone. When it is null, the block is
        // hidden and no markers are added for either side.
        if (bean.getHome_first() == null) {
            //首发为空，隐藏首发球员布阵视图
            llFirstLineup.setVisibility(View.GONE);
        } else {
            llFirstLineup.setVisibility(View.VISIBLE);
            //设置首发阵容所属主队球员
            for (int i = 0; i < homeFirst.size(); i++) {
                // The marker is inflated without a parent; the RelativeLayout.LayoutParams passed
                // to addView below are what place it inside rlZhenrong.
                final View view = this.getLayoutInflater().inflate(R.layout.rl_zhenrong_item, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView head = (ImageView) view.findViewById(R.id.iv_head);
                TextView num = (TextView) view.findViewById(R.id.tv_num);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                num.setText(homeFirst.get(i).getShirt_number() + "");
                name.setText(homeFirst.get(i).getName());
                ImageLoader.loadTrophyImageResized(activity, logoPrex + homeFirst.get(i).getLogo(), R.mipmap.default_headlogo, head);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // X and Y are scaled as percentages. With x = 50 on a 1080 px screen, the left
                // margin is 50 * 1080 / 100 * 0.9 - 100 = 386. With y = 20 and a 400dp height of
                // 1200 px, the top margin is 20 * 1200 / 100 * 0.9 = 216.
                int i1 = (int) (homeFirst.get(i).getX() * screenWidth / 100 * 0.9 - 100);
                int i2 = (int) (homeFirst.get(i).getY() * screenHeight / 100 * 0.9);
                layoutParams.setMargins(i1, i2, 0, 0);
                // i changes on every pass, and the anonymous listener can capture only final
                // locals, so the index is copied into a final variable.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlayerDtActivity.start(activity, homeFirst.get(position).getId() + "");
                    }
                });
                rlZhenrong.addView(view, layoutParams);
            }

            //显示首发阵容所属客队队球员
            for (int i = 0; i < awayFirst.size(); i++) {
                final View view = this.getLayoutInflater().inflate(R.layout.rl_zhenrong_item, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView head = (ImageView) view.findViewById(R.id.iv_head);
                TextView num = (TextView) view.findViewById(R.id.tv_num);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                // Away markers get a white circle background and black number text; home markers
                // keep the styling from rl_zhenrong_item.
                num.setBackgroundResource(R.drawable.shape_circle_bg_white);
                num.setTextColor(activity.getResources().getColor(R.color.black));
                num.setText(awayFirst.get(i).getShirt_number() + "");
                name.setText(awayFirst.get(i).getName());
                ImageLoader.loadTrophyImageResized(activity, logoPrex + awayFirst.get(i).getLogo(), R.mipmap.default_headlogo, head);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int i1 = (int) (awayFirst.get(i).getX() * screenWidth / 100 * 0.9 - 100);
                int i2 = (int) (awayFirst.get(i).getY() * screenHeight / 100 * 0.9);
                // Away players are mirrored vertically: the top margin is counted back from 2 *
                // screenHeight, with a further 150 px taken off. With screenHeight = 1200 and y =
                // 20 (i2 = 216), the top margin is 2400 - 216 - 150 = 2034. A small y therefore
                // places the marker near the bottom.
                layoutParams.setMargins(i1, 2 * screenHeight - i2 - 150, 0, 0);
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlayerDtActivity.start(activity, awayFirst.get(position).getId() + "");
                    }
                });
                rlZhenrong.addView(view, layoutParams);
            }
        }
        //球员替补
        homeBench.clear();
        // The bench lists are emptied and refilled in place, so the adapters built over them show
        // the new rows on notifyDataSetChanged.
        awayBench.clear();
        homeBench.addAll(bean.getHome_bench());
        awayBench.addAll(bean.getAway_bench());
        // Each bench adapter gets the same logo prefix that the pitch markers used.
        homeTibuAdapter.setLogoPrefix(bean.getLogo_prefix());
        awayTibuAdapter.setLogoPrefix(bean.getLogo_prefix());
        homeTibuAdapter.notifyDataSetChanged();
        awayTibuAdapter.notifyDataSetChanged();
        // The bench section is hidden only when both sides are empty. If just one side is empty,
        // the section stays visible with that side's list blank.
        if (homeBench.size() == 0 && awayBench.size() == 0) {
            llTibu.setVisibility(View.GONE);
        } else {
            llTibu.setVisibility(View.VISIBLE);
        }
        //伤停球员
        shangHome.setText(homeTeamName);
        // The injury headings reuse the team names that came in with the arguments.
        shangAway.setText(awayTeamName);
        homeInjuryPlayers.clear();
        homeInjuryPlayers.addAll(bean.getHome_injury_player());
        homeShangAdapter.setLogoPrefix(bean.getLogo_prefix());
        homeShangAdapter.notifyDataSetChanged();
        if (homeInjuryPlayers.size() == 0) {
            llShangHome.setVisibility(View.GONE);
        } else {
            llShangHome.setVisibility(View.VISIBLE);
        }
        awayInjuryPlayers.clear();
        awayInjuryPlayers.addAll(bean.getAway_injury_player());
        awayShangAdapter.setLogoPrefix(bean.getLogo_prefix());
        awayShangAdapter.notifyDataSetChanged();
        if (awayInjuryPlayers.size() == 0) {
            llShangAway.setVisibility(View.GONE);
        } else {
            llShangAway.setVisibility(View.VISIBLE);
        }
        // Each side's injury block hides on its own, but the outer container hides only when both
        // sides are empty. For example, 0 home and 2 away hides llShangHome but keeps llShang and
        // llShangAway visible.
        if (awayInjuryPlayers.size() == 0 && homeInjuryPlayers.size() == 0) {
            llShang.setVisibility(View.GONE);
        } else {
            llShang.setVisibility(View.VISIBLE);
        }
        //换人
        homeSubPlayers.clear();
        // Substitution rows are refreshed the same way, and their section hides only when neither
        // side has any.
        awaySubPlayers.clear();
        homeSubPlayers.addAll(bean.getHome_sub_players());
        awaySubPlayers.addAll(bean.getAway_sub_players());
        homeExchangeAdapter.setLogoPrefix(bean.getLogo_prefix());
        awayExchangeAdapter.setLogoPrefix(bean.getLogo_prefix());
        homeExchangeAdapter.notifyDataSetChanged();
        awayExchangeAdapter.notifyDataSetChanged();
        if (homeSubPlayers.size() == 0 && awaySubPlayers.size() == 0) {
            llExchangePeople.setVisibility(View.GONE);
        } else {
            llExchangePeople.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_question, R.id.make_haibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ivQuestion.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.GONE);
                break;
            case R.id.iv_question:
                ivQuestion.setVisibility(View.GONE);
                llAnswer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
