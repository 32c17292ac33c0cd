/*
 * Shows the odds of one match in one of three kinds: asia, eu or bs, picked with three buttons.
 * onCreateView reads the match id from the arguments and binds the views. It then sets up two
 * lists over one shared data list and asks MatchOddsApi for the asia odds. Results come back
 * through showMatchIndex, which refills the shared list, refreshes both adapters and shows the eu
 * panel, the other panel, or the empty text. Each button click marks itself active and red, turns
 * the other two white, stores its type in currentType and reloads. Tapping a row opens
 * RatioChangeActivity for that row's company.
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
import com.example.cp89.sport11.callback.LiveOddsListContract;
import com.example.cp89.sport11.activity.RatioChangeActivity;
import com.example.cp89.sport11.adapter.IndexRatioAdapter;
import com.example.cp89.sport11.adapter.IndexRatioOuAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchDetailIndexBean;
import com.example.cp89.sport11.presenter.MatchOddsApi;
import com.example.cp89.sport11.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数
 */

public class IndexFragment extends BaseFragment implements LiveOddsListContract.Callback {

    /**
     * Type keys handed to loadMatchOdds and RatioChangeActivity.start; currentType holds one of
     * these three.
     */
    public static String TYPE_ASIA = "asia";
    public static String TYPE_EU = "eu";
    public static String TYPE_BS = "bs";

    /**
     * Argument keys; newInstance writes with them and onCreateView reads with them, so both must
     * use the same constant.
     */
    private static String KEY_ID = "id";
    private static String KEY_HOME = "home";
    private static String KEY_AWAY = "away";
    @BindView(R.id.btn_jin)
    Button btnJin;
    @BindView(R.id.btn_ouzhi)
    Button btnOuzhi;
    @BindView(R.id.btn_rang)
    Button btnRang;
    @BindView(R.id.empty_data)
    TextView emptyData;
    private FragmentActivity activity;
    private Unbinder unbinder;
    private String matchId;
    private String homeName;
    private String awayName;

    /**
     * Values go into the arguments Bundle rather than fields, so the system can restore them when
     * it re-creates the fragment.
     */
    public static IndexFragment newInstance(String id, String home, String awayName) {
        IndexFragment fragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putString(KEY_HOME, home);
        bundle.putString(KEY_AWAY, awayName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments matchId stays null and is still passed to loadMatchOdds.
        if (getArguments() != null) {
            matchId = getArguments().getString(KEY_ID);
            homeName = getArguments().getString(KEY_HOME);
            awayName = getArguments().getString(KEY_AWAY);
        }
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        // Binding must come before initViews, which uses the bound buttons and lists; the Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initViews();
        loadData();
        return view;
    }

    @BindView(R.id.ll_ouzhi)
    LinearLayout llOuzhi;
    @BindView(R.id.recycler_view_qiu)
    RecyclerView recyclerViewQiu;
    @BindView(R.id.ll_qiu)
    LinearLayout llQiu;
    @BindView(R.id.recycler_view_ouzhi)
    RecyclerView recyclerViewOuzhi;

    private IndexRatioAdapter ratioAdapter;
    private IndexRatioOuAdapter ratioOuAdapter;

    private void initViews() {
        // Starting look matches the first load in loadData: the rang button is active and red,
        // since the first type is asia.
        btnRang.setActivated(true);
        btnRang.setBackgroundColor(getResources().getColor(R.color.red_main));
        recyclerViewQiu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewQiu.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewQiu.addItemDecoration(new SpacesItemDecoration(16));
        recyclerViewOuzhi.setItemAnimator(new DefaultItemAnimator());
        recyclerViewOuzhi.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewOuzhi.addItemDecoration(new SpacesItemDecoration(16));

        // Both adapters wrap the same ratioList, so one refill in showMatchIndex feeds both; only
        // the panel left visible shows it.
        ratioAdapter = new IndexRatioAdapter(ratioList);
        recyclerViewQiu.setAdapter(ratioAdapter);
        ratioOuAdapter = new IndexRatioOuAdapter(ratioList);
        recyclerViewOuzhi.setAdapter(ratioOuAdapter);

        ratioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes ratioList directly, which holds because the adapter was built
                // on that same list; the type sent is the current value of currentType.
                RatioChangeActivity.start(activity,currentType,matchId,ratioList.get(position).getCompany_id());
            }
        });
        ratioOuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RatioChangeActivity.start(activity,currentType,matchId,ratioList.get(position).getCompany_id());
            }
        });
    }

    /**
     * Shared by both adapters; it is cleared and refilled in place, never replaced, so the
     * adapters keep their reference to it.
     */
    private ArrayList<MatchDetailIndexBean> ratioList = new ArrayList();

    private void loadData() {
        // The presenter is created here, so onViewClicked depends on loadData having run in
        // onCreateView.
        presenter = new MatchOddsApi(this);
        currentType = TYPE_ASIA;
        presenter.loadMatchOdds(matchId, currentType);
    }

    @Override
    public void showLiveOdds(List<MatchDetailIndexBean.LiveOddsBean> list) {

    }

    @Override
    public void showMatchIndex(List<MatchDetailIndexBean> list) {
        // unbind sets emptyData to null in onDestroyView, so a result that arrives after that is
        // dropped instead of touching cleared views.
        if (emptyData == null) {
            return;
        }
        ratioList.clear();
        ratioList.addAll(list);
        // Both adapters are notified because they share ratioList, including the one whose panel
        // is hidden.
        ratioOuAdapter.notifyDataSetChanged();
        ratioAdapter.notifyDataSetChanged();
        // An empty result only shows the empty text; the panels keep their last visibility. For
        // example, switching to eu with no rows leaves the previous panel showing an empty list.
        if (ratioList.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
            // Only eu uses the ouzhi panel; asia and bs both show the qiu list.
            if (currentType == TYPE_EU) {
                llQiu.setVisibility(View.GONE);
                llOuzhi.setVisibility(View.VISIBLE);
            } else {
                llQiu.setVisibility(View.VISIBLE);
                llOuzhi.setVisibility(View.GONE);
            }
        }
    }

    private MatchOddsApi presenter;

    @Override
    public void onDestroyView() {
        // unbind clears the bound fields and click listeners; a second call on the same Unbinder
        // throws IllegalStateException.
        super.onDestroyView();
        unbinder.unbind();
    }

    private String currentType = TYPE_ASIA;

    @OnClick({R.id.btn_rang, R.id.btn_ouzhi, R.id.btn_jin})
    public void onViewClicked(View view) {
        // Each case sets the same three states: one button active and red, the other two inactive
        // and white. It then stores the matching type and reloads.
        switch (view.getId()) {
            // jin maps to TYPE_BS, which is shown in the qiu panel.
            case R.id.btn_jin:
                btnRang.setActivated(false);
                btnOuzhi.setActivated(false);
                btnJin.setActivated(true);

                btnRang.setBackgroundColor(getResources().getColor(R.color.white));
                btnOuzhi.setBackgroundColor(getResources().getColor(R.color.white));
                btnJin.setBackgroundColor(getResources().getColor(R.color.red_main));
                currentType = TYPE_BS;
                presenter.loadMatchOdds(matchId, currentType);
                break;
            // ouzhi maps to TYPE_EU, the only type that switches to the ouzhi panel.
            case R.id.btn_ouzhi:
                btnRang.setActivated(false);
                btnOuzhi.setActivated(true);
                btnJin.setActivated(false);

                btnRang.setBackgroundColor(getResources().getColor(R.color.white));
                btnOuzhi.setBackgroundColor(getResources().getColor(R.color.red_main));
                btnJin.setBackgroundColor(getResources().getColor(R.color.white));
                currentType = TYPE_EU;
                presenter.loadMatchOdds(matchId, currentType);
                break;
            // rang maps to TYPE_ASIA and restores the look set in initViews.
            case R.id.btn_rang:
                btnRang.setActivated(true);
                btnOuzhi.setActivated(false);
                btnJin.setActivated(false);
                btnRang.setBackgroundColor(getResources().getColor(R.color.red_main));
                btnOuzhi.setBackgroundColor(getResources().getColor(R.color.white));
                btnJin.setBackgroundColor(getResources().getColor(R.color.white));
                currentType = TYPE_ASIA;
                presenter.loadMatchOdds(matchId, currentType);
                break;
        }
    }
}
