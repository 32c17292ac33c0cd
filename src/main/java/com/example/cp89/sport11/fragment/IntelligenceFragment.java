/*
 * Shows a match's intelligence with a home/away switch: good, bad and two-line stats/information
 * lists per side, plus a neutral list shared by both sides. onCreateView reads the match id and
 * team names from the arguments, binds the views and starts loadUpgradeConfig. That config
 * request's onComplete creates an FBMatchDetailApi, which reports back through
 * showMatchIntelligence. showMatchIntelligence looks for an upgrade entry named "intelligence". If
 * there is none, it fills the lists; if there is one, it shows the open-VIP block with that
 * entry's content. Clicks on the side buttons refill the per-side lists from the stored bean, and
 * the download text opens a ShareDialog built from the chosen upgrade entry.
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
import com.example.cp89.sport11.adapter.IntelligenceTwoAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.callback.MatchIntelligenceContract;
import com.example.cp89.sport11.presenter.FBMatchDetailApi;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntelligenceFragment extends BaseFragment implements MatchIntelligenceContract.Callback {

    /**
     * Fields filled by ButterKnife.bind in onCreateView and nulled again by binder.unbind in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_away)
    Button btnAway;
    @BindView(R.id.recycler_view_good)
    RecyclerView recyclerViewGood;
    @BindView(R.id.recycler_view_bad)
    RecyclerView recyclerViewBad;
    @BindView(R.id.recycler_view_neutral)
    RecyclerView recyclerViewNeutral;
    @BindView(R.id.qingbao)
    TextView qingbao;
    @BindView(R.id.recycler_type_2)
    RecyclerView recyclerType2;
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;

    private FragmentActivity activity;
    private Unbinder binder;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads them
     * back.
     */
    private static String ARG_ID = "id";

    private static String ARG_HOME = "home";
    private static String ARG_AWAY = "away";

    private String matchId;
    private String homeName;
    private String awayName;


    /**
     * The adapters are given the list objects below; those lists are only cleared and refilled in
     * place, never reassigned, so the adapters keep showing the current contents after
     * notifyDataSetChanged.
     */
    private IntelligenceAdapter goodAdapter;
    private IntelligenceAdapter badAdapter;
    private IntelligenceAdapter neutralAdapter;
    private IntelligenceTwoAdapter twoAdapter;

    private FBMatchDetailApi presenter;
    /**
     * The last bean received from showMatchIntelligence; onViewClicked rebuilds the per-side lists
     * from it, and it stays null until the first reply arrives.
     */
    private MatchDetailIntelligenceBean intelligence;
    private List<String> twoItems = new ArrayList<>();
    private List<MatchDetailIntelligenceBean.NeutralBean> goodItems = new ArrayList<>();
    private List<MatchDetailIntelligenceBean.NeutralBean> badItems = new ArrayList<>();
    private List<MatchDetailIntelligenceBean.NeutralBean> neutralItems = new ArrayList<>();

    /**
     * Position in upgradeList of the "intelligence" entry, or -1 when there is none; set in
     * showMatchIntelligence and read again when the download text is tapped.
     */
    int selectedIndex;
    /**
     * Factory that stores the three strings as arguments, so they survive fragment recreation and
     * are read back in onCreateView.
     */
    public static IntelligenceFragment newInstance(String id,String home,String away) {
        IntelligenceFragment fragment = new IntelligenceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_HOME, home);
        args.putString(ARG_AWAY, away);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without arguments, matchId and both names stay null; the null id is then sent as the
        // request parameter and the buttons get null text.
        if (getArguments() != null) {
            matchId   = getArguments().getString(ARG_ID);
            homeName  = getArguments().getString(ARG_HOME);
            awayName  = getArguments().getString(ARG_AWAY);

        }
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        binder = ButterKnife.bind(this, view);
        activity = getActivity();

        // The intelligence is requested once the upgrade reply is in, because
        // showMatchIntelligence reads upgradeList when it runs.
        loadUpgradeConfig();
        setupRecyclerViews();
        return view;
    }


    /**
     * Must run after ButterKnife.bind, because it uses the bound views. The home button starts
     * activated, which matches showMatchIntelligence loading the home side by default.
     */
    private void setupRecyclerViews(){
        btnHome.setActivated(true);
        btnHome.setText(homeName);
        btnAway.setText(awayName);
        recyclerViewGood.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGood.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is turned off on each list, so the lists do not scroll on their own
        // inside the surrounding layout.
        recyclerViewGood.setNestedScrollingEnabled(false);
        recyclerViewBad.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBad.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewBad.setNestedScrollingEnabled(false);
        recyclerViewNeutral.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNeutral.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewNeutral.setNestedScrollingEnabled(false);

        recyclerType2.setItemAnimator(new DefaultItemAnimator());
        recyclerType2.setLayoutManager(new LinearLayoutManager(activity));
        recyclerType2.setNestedScrollingEnabled(false);
        goodAdapter=new IntelligenceAdapter(goodItems);
        recyclerViewGood.setAdapter(goodAdapter);

        badAdapter=new IntelligenceAdapter(badItems);
        recyclerViewBad.setAdapter(badAdapter);

        // The neutral adapter is created with the extra true flag; the good and bad adapters use
        // the one-argument constructor.
        neutralAdapter=new IntelligenceAdapter(neutralItems,true);
        recyclerViewNeutral.setAdapter(neutralAdapter);

        twoAdapter=new IntelligenceTwoAdapter(twoItems);
        recyclerType2.setAdapter(twoAdapter);
    }

    /**
     * Called only from loadUpgradeConfig's onComplete, so the intelligence request is sent after
     * the upgrade request has finished.
     */
    private void loadIntelligence(){
        presenter=new FBMatchDetailApi(this);
        presenter.loadFBIntelligence(matchId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }


    /**
     * One handler for three views, dispatched on view id; the side buttons do nothing until
     * intelligence has been received.
     */
    @OnClick({R.id.btn_home, R.id.btn_away,R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                if (intelligence == null) break;
                btnHome.setActivated(true);
                btnAway.setActivated(false);
                // Switching side swaps good, bad and the two-line list to that side's data. The
                // neutral list is left as it is, since it is not split by side.
                goodItems.clear();
                goodItems.addAll(intelligence.getGood().getHome());
                goodAdapter.notifyDataSetChanged();

                badItems.clear();
                badItems.addAll(intelligence.getBad().getHome());
                badAdapter.notifyDataSetChanged();

                twoItems.clear();
                // twoItems always holds exactly two strings, stats first and information second.
                twoItems.add(intelligence.getB_intelligence_home().getStats());
                twoItems.add(intelligence.getB_intelligence_home().getInformation());
                twoAdapter.notifyDataSetChanged();

                break;
            case R.id.btn_away:
                if (intelligence == null) break;
                btnHome.setActivated(false);
                btnAway.setActivated(true);
                goodItems.clear();
                goodItems.addAll(intelligence.getGood().getAway());
                goodAdapter.notifyDataSetChanged();

                badItems.clear();
                badItems.addAll(intelligence.getBad().getAway());
                badAdapter.notifyDataSetChanged();

                twoItems.clear();
                twoItems.add(intelligence.getB_intelligence_away().getStats());
                twoItems.add(intelligence.getB_intelligence_away().getInformation());
                twoAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_download:
                // Uses the upgrade entry found by showMatchIntelligence; its content and link
                // become the dialog's text and target.
                ShareDialog.show(activity,upgradeList.get(selectedIndex).getContent(),
                        upgradeList.get(selectedIndex).getLink());
                break;
        }
    }
    /**
     * Filled by loadUpgradeConfig's onSuccess; the entries are appended, and nothing in this class
     * clears the list.
     */
    List<UpgradeAppBean> upgradeList=new ArrayList<>();
    /*
     *  查找版本升级开关
     * **/
    public int findUpgradeIndex(String name) {
        // Linear search that returns the first entry whose name equals the argument. For example,
        // names ["a", "intelligence"] searched for "intelligence" give 1, and an empty list gives
        // -1. The argument must not be null, because equals is called on it.
        for (int i = 0; i < upgradeList.size(); i++) {
            if (name.equals(upgradeList.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /*
     *  查找版本升级开关
     * **/
    public void loadUpgradeConfig() {

        // The request sends the match id and a fixed type of "1" to FBMatch/UpgradeAppConfigList
        // and expects a JSON list of UpgradeAppBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", matchId);
        params.put("type", "1");
        // The anonymous TypeToken subclass keeps the generic type List<UpgradeAppBean> available
        // at runtime, so the reply can be parsed as a list rather than a raw type.
        ApiClient.request("FBMatch", "UpgradeAppConfigList", params, new TypeToken<List<UpgradeAppBean>>() {
        }.getType(), getHostActivity(), new ApiCallback<List<UpgradeAppBean>>() {
            @Override
            public void onSuccess(List<UpgradeAppBean> data) {
                upgradeList.addAll(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the message is passed to a_2.b, and upgradeList gets no new entries.
                a_2.b(errorMsg);
            }

            @Override
            public void onComplete() {
                // Chaining from onComplete rather than onSuccess means the intelligence load does
                // not depend on the upgrade reply having succeeded.
                loadIntelligence();
            }
        }, null);

    }

    @Override
    public void showMatchIntelligence(MatchDetailIntelligenceBean intelligence){
        // The bean is stored before anything else, so that the side buttons can use it even when
        // the VIP branch below fills no lists.
        this.intelligence=intelligence;
        selectedIndex=findUpgradeIndex("intelligence");
        // With no "intelligence" entry, the content itself is shown: type 1 shows the llType1
        // block (good, bad and neutral lists) and any other type shows the two-line list instead.
        if(selectedIndex==-1){
            llOpenVip.setVisibility(View.GONE);
            llType1.setVisibility(intelligence.getType()==1? View.VISIBLE:View.GONE);
            recyclerType2.setVisibility(intelligence.getType()==1? View.GONE:View.VISIBLE);
            twoItems.clear();
            twoItems.add(intelligence.getB_intelligence_home().getStats());
            twoItems.add(intelligence.getB_intelligence_home().getInformation());
            twoAdapter.notifyDataSetChanged();

            neutralItems.clear();
            neutralItems.addAll(intelligence.getNeutral());
            neutralAdapter.notifyDataSetChanged();

            goodItems.clear();
            goodItems.addAll(intelligence.getGood().getHome());
            goodAdapter.notifyDataSetChanged();

            badItems.clear();
            badItems.addAll(intelligence.getBad().getHome());
            badAdapter.notifyDataSetChanged();
        }else{
            // With an "intelligence" entry, both content blocks are hidden and only the open-VIP
            // block is shown, carrying that entry's content text.
            llOpenVip.setVisibility(View.VISIBLE);
            llType1.setVisibility(View.GONE);
            recyclerType2.setVisibility(View.GONE);
            updateContent.setText(upgradeList.get(selectedIndex).getContent());
        }

    }
}
