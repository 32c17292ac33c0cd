/*
 * Shows a match's neutral intelligence behind a login gate, for either football or basketball.
 * onCreateView reads the match id and a sport type, binds the views and attaches one adapter to an
 * in-place list. Every onResume chooses between the content block and the open-VIP block by login
 * state, then requests FBMatch or BBMatch "Intelligence" depending on type. A successful reply
 * replaces the list contents through showIntelligence. Tapping the open-VIP block starts
 * LoginActivity, whose return triggers the next onResume.
 */
package com.example.cp89.sport11.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.IntelligenceAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;
import com.example.cp89.sport11.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VIP 情报
 */

public class IntelligenceVipFragment extends BaseFragment {

    /**
     * Bound in onCreateView by ButterKnife.bind and released in onDestroyView by binder.unbind.
     */
    @BindView(R.id.recycler_view_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    private Unbinder binder;
    private FragmentActivity activity;

    /**
     * Keys for the argument bundle; no factory method in this class writes them.
     */
    private static String ARG_ID = "id";
    private static String ARG_TYPE = "type";

    private String matchId;
    /**
     * 1 selects football, and any other value selects basketball.
     */
    private int type;


    private MatchDetailIntelligenceBean intelligence;
    private IntelligenceAdapter adapter;
    /**
     * The single list object handed to the adapter; showIntelligence refills it in place so the
     * adapter keeps seeing it.
     */
    private List<MatchDetailIntelligenceBean.NeutralBean> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_ID);
            // If arguments exist but have no "type" key, type defaults to 1 (football). If there
            // are no arguments at all, type keeps its field default 0, so loadData goes to
            // basketball with a null matchId.
            type  = getArguments().getInt(ARG_TYPE,1);

        }
        View view = inflater.inflate(R.layout.fragment_information_vip, container, false);
        binder = ButterKnife.bind(this, view);
        activity = getActivity();
        setupRecycler();
        return view;
    }

    private void setupRecycler(){
        recyclerViewVip.setItemAnimator(new DefaultItemAnimator());
        recyclerViewVip.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewVip.setNestedScrollingEnabled(false);
        adapter = new IntelligenceAdapter(items);
        recyclerViewVip.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is read on every resume, so coming back from LoginActivity swaps these
        // blocks; the data reloads too.
        if(UserManager.getInstance().isLoggedIn()){
            llVip.setVisibility(View.VISIBLE);
            llOpenVip.setVisibility(View.GONE);
        }else{
            llVip.setVisibility(View.GONE);
            llOpenVip.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    /**
     * Chooses the endpoint group from type: 1 calls loadFootballIntelligence, and anything else
     * calls loadBasketballIntelligence.
     */
    private void loadData(){
        if(type==1){
            loadFootballIntelligence(matchId);
        }else{
            loadBasketballIntelligence(matchId);
        }

    }
    /**
     * Requests FBMatch/Intelligence for the given id and parses the reply as a single
     * MatchDetailIntelligenceBean; success goes to showIntelligence.
     */
    public void loadFootballIntelligence(String matchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", matchId);
        ApiClient.request("FBMatch", "Intelligence", params, MatchDetailIntelligenceBean.class, getHostActivity(),
                new ApiCallback<MatchDetailIntelligenceBean>() {
                    @Override
                    public void onSuccess(MatchDetailIntelligenceBean data) {
                        showIntelligence(data);

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Errors only hand the message to a_2.b; the list keeps whatever it showed
                        // before.
                        a_2.b(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }


    /**
     * Same as the football request except for the "BBMatch" endpoint group; both routes end in
     * showIntelligence.
     */
    public void loadBasketballIntelligence(String matchId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", matchId);
        ApiClient.request("BBMatch", "Intelligence", params, MatchDetailIntelligenceBean.class, getHostActivity(),
                new ApiCallback<MatchDetailIntelligenceBean>() {
                    @Override
                    public void onSuccess(MatchDetailIntelligenceBean data) {
                        showIntelligence(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        a_2.b(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; calling unbind a second time on the same binder throws.
        binder.unbind();
    }
    public void showIntelligence(MatchDetailIntelligenceBean intelligence){
        this.intelligence=intelligence;
        // Data is reloaded on every resume, so replace instead of appending
        items.clear();
        // Only the neutral items are used; any other parts of the bean are not shown by this
        // fragment.
        items.addAll(intelligence.getNeutral());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_open_vip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_vip:
                // Tapping the open-VIP block opens LoginActivity. The block is visible only while
                // the user is logged out.
                Intent intent=new Intent(activity,LoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}
