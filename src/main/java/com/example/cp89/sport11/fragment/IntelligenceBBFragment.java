/*
 * Shows the intelligence for one basketball match as good, bad and neutral lists, with home and
 * away buttons that swap the good and bad lists. The order of calls matters: loadUpgradeConfig
 * fetches a config list into upgradeApps, and its onComplete calls loadData, which creates the
 * presenter and asks for the match intelligence. showMatchIntelligence looks for a config entry
 * named "intelligence". If there is none it fills the lists with the home team's data. If there is
 * one it shows llOpenVip with that entry's content and hides the type 1 and type 2 areas.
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

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.IntelligenceAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.callback.MatchIntelligenceViewContract;
import com.example.cp89.sport11.presenter.BBMatchDetailApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 情报
 */

public class IntelligenceBBFragment extends BaseFragment implements MatchIntelligenceViewContract.Callback {
    @BindView(R.id.recycler_view_good)
    RecyclerView recyclerViewGood;
    @BindView(R.id.recycler_view_neutral)
    RecyclerView recyclerViewNeutral;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_away)
    Button btnAway;
    @BindView(R.id.recycler_view_bad)
    RecyclerView recyclerViewBad;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    private Unbinder unbinder;
    private FragmentActivity activity;
    private IntelligenceAdapter goodAdapter;
    private IntelligenceAdapter badAdapter;
    private IntelligenceAdapter neutralAdapter;

    private String matchId;
    private String homeName, awayName;
    private BBMatchDetailApi presenter;

    @BindView(R.id.qingbao)
    TextView qingbao;
    @BindView(R.id.recycler_type_2)
    RecyclerView recyclerType2;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * These keys are shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static String ARG_ID = "id", ARG_HOME = "home", ARG_AWAY = "away";

    public static IntelligenceBBFragment newInstance(String id, String home, String away) {
        IntelligenceBBFragment fragment = new IntelligenceBBFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_HOME, home);
        args.putString(ARG_AWAY, away);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before initViews, which puts homeName and awayName on the buttons.
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_ID);
            homeName = getArguments().getString(ARG_HOME);
            awayName = getArguments().getString(ARG_AWAY);
        }
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // The intelligence request starts once the upgrade config request is done.
        // showMatchIntelligence searches upgradeApps, which is filled only by its success callback.
        loadUpgradeConfig();
        initViews();
        return view;
    }


    private List<MatchDetailIntelligenceBean.NeutralBean> emptyList = new ArrayList<>();
    /**
     * Each adapter holds one of these list objects, so new data must be put in with clear and
     * addAll plus a notify; assigning a new list would leave the adapter showing the old one.
     */
    private List<MatchDetailIntelligenceBean.NeutralBean> goodList = new ArrayList<>();
    private List<MatchDetailIntelligenceBean.NeutralBean> badList = new ArrayList<>();
    private List<MatchDetailIntelligenceBean.NeutralBean> neutralList = new ArrayList<>();

    private void initViews() {
        // Home starts active, matching showMatchIntelligence, which first fills the good and bad
        // lists with home data.
        btnHome.setActivated(true);
        btnHome.setText(homeName);
        btnAway.setText(awayName);
        recyclerViewGood.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGood.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewGood.setNestedScrollingEnabled(false);

        recyclerViewBad.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBad.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewBad.setNestedScrollingEnabled(false);
        recyclerViewNeutral.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNeutral.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewNeutral.setNestedScrollingEnabled(false);
        goodAdapter = new IntelligenceAdapter(goodList);
        recyclerViewGood.setAdapter(goodAdapter);
        badAdapter = new IntelligenceAdapter(badList);
        recyclerViewBad.setAdapter(badAdapter);
        neutralAdapter = new IntelligenceAdapter(neutralList, true);
        recyclerViewNeutral.setAdapter(neutralAdapter);
    }

    private void loadData() {
        // The presenter only exists once this runs, that is, after the config request has
        // completed.
        presenter = new BBMatchDetailApi(this);
        presenter.loadBBIntelligence(matchId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private MatchDetailIntelligenceBean matchDetail;

    @Override
    public void showMatchIntelligence(MatchDetailIntelligenceBean matchDetail) {
        // Kept so the home and away buttons can refill the lists later without a new request.
        this.matchDetail = matchDetail;
        intelligenceIndex = indexOfUpgrade("intelligence");
        // -1 means no config entry is named "intelligence". This includes the case where the
        // config request failed and upgradeApps stayed empty; then the lists are shown.
        if (intelligenceIndex == -1) {
            llOpenVip.setVisibility(View.GONE);
            neutralList.clear();
            neutralList.addAll(matchDetail.getNeutral());
            neutralAdapter.notifyDataSetChanged();
            goodList.clear();
            goodList.addAll(matchDetail.getGood().getHome());
            goodAdapter.notifyDataSetChanged();
            badList.clear();
            badList.addAll(matchDetail.getBad().getHome());
            badAdapter.notifyDataSetChanged();
        } else {
            llOpenVip.setVisibility(View.VISIBLE);
            llType1.setVisibility(View.GONE);
            recyclerType2.setVisibility(View.GONE);
            // Uses the content of the matching config entry found above.
            updateContent.setText(upgradeApps.get(intelligenceIndex).getContent());
        }

    }

    int intelligenceIndex;

    /**
     * Linear search that returns the first index whose name equals the argument, or -1 if none
     * does.
     */
    public int indexOfUpgrade(String name) {
        for (int i = 0; i < upgradeApps.size(); i++) {
            if (name.equals(upgradeApps.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    public void loadUpgradeConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", matchId);
        params.put("type", "2");
        ApiClient.request("FBMatch", "UpgradeAppConfigList", params, new TypeToken<List<UpgradeAppBean>>() {
        }.getType(), getHostActivity(), new ApiCallback<List<UpgradeAppBean>>() {
            @Override
            public void onSuccess(List<UpgradeAppBean> data) {
                // Entries are added only on success, and before onComplete runs loadData, so
                // showMatchIntelligence sees them.
                upgradeApps.addAll(data);
            }

            @Override
            public void onComplete() {
                // This is the only place that sends the intelligence request.
                loadData();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                a_2.b(errMsg);
            }
        }, null);
    }

    @BindView(R.id.update_content)
    TextView updateContent;
    List<UpgradeAppBean> upgradeApps = new ArrayList<>();

    @OnClick({R.id.btn_home, R.id.btn_away, R.id.tv_download})
    public void onViewClicked(View view) {
        // Clicks before the intelligence has arrived do nothing.
        if (matchDetail == null) {
            return;
        }
        switch (view.getId()) {
            // Only the good and bad lists follow the selected team; the neutral list keeps what
            // showMatchIntelligence loaded.
            case R.id.btn_home:
                btnHome.setActivated(true);
                btnAway.setActivated(false);
                goodList.clear();
                goodList.addAll(matchDetail.getGood().getHome());
                goodAdapter.notifyDataSetChanged();
                badList.clear();
                badList.addAll(matchDetail.getBad().getHome());
                badAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_away:
                btnHome.setActivated(false);
                btnAway.setActivated(true);
                goodList.clear();
                goodList.addAll(matchDetail.getGood().getAway());
                goodAdapter.notifyDataSetChanged();
                badList.clear();
                badList.addAll(matchDetail.getBad().getAway());
                badAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_download:
                break;
        }
    }
}
