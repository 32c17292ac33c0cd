/*
 * Shows odds for one match in three tabs (asia, eu, bs): each tab sets currentType and asks the
 * OddsApi presenter for that type, and the result arrives in showMatchIndex, which refills one
 * list shared by two adapters. The eu type is shown in the ouzhi list and the other two types in
 * the qiu list, with an empty label when no rows come back. Tapping a row opens
 * RatioChangeBBActivity with the current type, the match id and that row's company id.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RatioChangeBBActivity;
import com.example.cp89.sport11.adapter.IndexRatioAdapter;
import com.example.cp89.sport11.adapter.IndexRatioOuAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.callback.LiveOddsContract;
import com.example.cp89.sport11.presenter.OddsApi;
import com.example.cp89.sport11.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IndexBBFragment extends BaseFragment
        implements LiveOddsContract.Callback {
    @BindView(R.id.btn_rang)
    Button btnRang;
    @BindView(R.id.btn_ouzhi)
    Button btnOuzhi;
    @BindView(R.id.btn_jin)
    Button btnJin;
    @BindView(R.id.recycler_view_qiu)
    RecyclerView recyclerViewQiu;
    @BindView(R.id.ll_qiu)
    LinearLayout llQiu;
    @BindView(R.id.recycler_view_ouzhi)
    RecyclerView recyclerViewOuzhi;
    @BindView(R.id.ll_ouzhi)
    LinearLayout llOuzhi;
    @BindView(R.id.empty_data)
    TextView emptyData;
    private static String argId = "id";
    private static String argHome = "home";
    private static String argAway = "away";

    /**
     * Type values sent to OddsApi and RatioChangeBBActivity; currentType holds one of them and
     * starts as asiaType.
     */
    public static String asiaType = "asia";
    public static String euType = "eu";
    public static String bsType = "bs";

    private FragmentActivity activity;
    private Unbinder unbinder;
    private String matchId;
    private String homeTeam;
    private String awayTeam;


    private IndexRatioAdapter ratioAdapter;
    private IndexRatioOuAdapter ouAdapter;

    /**
     * Shared by both adapters, so filling it once and notifying both keeps the two lists in step.
     */
    private ArrayList<MatchDetailIndexBean> indexList = new ArrayList<>();
    private OddsApi presenter;

    private String currentType = asiaType;

    public static IndexBBFragment newInstance(String id, String home, String away) {
        IndexBBFragment f = new IndexBBFragment();
        Bundle b = new Bundle();
        b.putString(argId, id);
        b.putString(argHome, home);
        b.putString(argAway, away);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            matchId = getArguments().getString(argId);
            homeTeam = getArguments().getString(argHome);
            awayTeam = getArguments().getString(argAway);
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initViews();
        // loadOdds creates the presenter, so it must run before any tab click, because
        // onViewClicked calls presenter directly.
        loadOdds();
        return view;

    }

    private void initViews() {
        // The rang button starts active and red to match the initial asiaType request from
        // loadOdds.
        btnRang.setActivated(true);
        btnRang.setBackgroundColor(getResources().getColor(R.color.red_main));
        recyclerViewQiu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewQiu.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewQiu.addItemDecoration(new SpacesItemDecoration(16));

        recyclerViewOuzhi.setItemAnimator(new DefaultItemAnimator());
        recyclerViewOuzhi.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewOuzhi.addItemDecoration(new SpacesItemDecoration(16));
        ratioAdapter = new IndexRatioAdapter(indexList);
        recyclerViewQiu.setAdapter(ratioAdapter);
        ouAdapter = new IndexRatioOuAdapter(indexList);
        recyclerViewOuzhi.setAdapter(ouAdapter);
        // position indexes indexList directly, which works because the adapter was built on that
        // same list. Both listeners pass currentType, so the type sent is the one selected at the
        // time of the tap.
        ratioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RatioChangeBBActivity.start(activity, currentType, matchId, indexList.get(position).getCompany_id());
            }
        });

        ouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RatioChangeBBActivity.start(activity, currentType, matchId, indexList.get(position).getCompany_id());

            }
        });
    }


    private void loadOdds() {
        presenter = new OddsApi(this);
        currentType = asiaType;
        presenter.getOddsStats(matchId, currentType);
    }


    @Override
    public void showMatchIndex(List<MatchDetailIndexBean> result) {
        // emptyData is nulled by unbind, so a result that arrives after onDestroyView is dropped
        // here.
        if (emptyData == null) {
            return;
        }
        this.indexList.clear();
        this.indexList.addAll(result);
        ouAdapter.notifyDataSetChanged();
        ratioAdapter.notifyDataSetChanged();
        // With an empty result only the empty label is shown; the two list containers keep their
        // previous visibility.
        if (indexList.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
            // Chooses the container by currentType at the time the result arrives: euType shows
            // the ouzhi list, while asiaType and bsType show the qiu list.
            if (currentType == euType) {
                llQiu.setVisibility(View.GONE);
                llOuzhi.setVisibility(View.VISIBLE);

            } else {
                llQiu.setVisibility(View.VISIBLE);
                llOuzhi.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.btn_rang, R.id.btn_ouzhi, R.id.btn_jin})
    public void onViewClicked(View view) {
        // Each case marks its own button active and red and the other two white, then sets
        // currentType and reloads; for example, tapping btn_jin sets bsType, so its result shows
        // in the qiu list.
        switch (view.getId()) {
            case R.id.btn_rang:
                btnRang.setActivated(true);
                btnOuzhi.setActivated(false);
                btnJin.setActivated(false);
                btnRang.setBackgroundColor(getResources().getColor(R.color.red_main));
                btnOuzhi.setBackgroundColor(getResources().getColor(R.color.white));
                btnJin.setBackgroundColor(getResources().getColor(R.color.white));
                currentType = asiaType;
                presenter.getOddsStats(matchId, currentType);
                break;
            case R.id.btn_ouzhi:
                btnRang.setActivated(false);
                btnOuzhi.setActivated(true);
                btnJin.setActivated(false);
                btnRang.setBackgroundColor(getResources().getColor(R.color.white));
                btnOuzhi.setBackgroundColor(getResources().getColor(R.color.red_main));
                btnJin.setBackgroundColor(getResources().getColor(R.color.white));
                currentType = euType;
                presenter.getOddsStats(matchId, currentType);

                break;
            case R.id.btn_jin:
                btnRang.setActivated(false);
                btnOuzhi.setActivated(false);
                btnJin.setActivated(true);
                btnRang.setBackgroundColor(getResources().getColor(R.color.white));
                btnOuzhi.setBackgroundColor(getResources().getColor(R.color.white));
                btnJin.setBackgroundColor(getResources().getColor(R.color.red_main));
                currentType = bsType;
                presenter.getOddsStats(matchId, currentType);

                break;

        }
    }

    /**
     * Required by LiveOddsContract.Callback; this fragment takes no action on live odds.
     */
    @Override
    public void showLiveOdds(List<MatchDetailIndexBean.LiveOddsBean> result) {

    }
}
