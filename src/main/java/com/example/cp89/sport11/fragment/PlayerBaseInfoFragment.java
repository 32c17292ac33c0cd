/*
 * Shows one player's profile: club, contract and market value, nationality and body data, an
 * ability radar, strengths and weaknesses, and short transfer and honour lists. onCreateView binds
 * the views, takes the player id source from the hosting PlayerDtActivity, and builds the
 * presenter and the transfer adapter. onLazyLoad or a reload tap then calls loadData, and the
 * presenter answers through showPlayerBasicInfo with data or through showToast with an error.
 * showPlayerBasicInfo keeps the response in basicInfo, which the honours and transfers click
 * handlers read to open full-list dialogs. Because loadData uses the presenter, the setup in
 * onCreateView has to run before any load.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.adapter.PlayerBaseInfoAdapter;
import com.example.cp89.sport11.adapter.PlayerHonorsAdapter;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.callback.PlayerBasicInfoContract;
import com.example.cp89.sport11.presenter.PlayerBasicInfoApi;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.utils.NetworkUtils;
import com.example.cp89.sport11.views.RadarView;
import com.example.cp89.sport11.views.dialog.HonorsDialog;
import com.example.cp89.sport11.views.dialog.TransfersDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 【球员】基本信息
 */

public class PlayerBaseInfoFragment extends LazyFragment implements PlayerBasicInfoContract.Callback {
    /**
     * Switches between the loading, finished, no-network and server-error states; its reload
     * callback runs loadData again.
     */
    @BindView(R.id.loading_tip)
    LoadingTip mLoadingTip;

    @BindView(R.id.iv_team_logo)
    ImageView mIvTeamLogo;
    @BindView(R.id.team_name)
    TextView mTeamName;
    @BindView(R.id.tv_contract_until)
    TextView mTvContractUntil;
    @BindView(R.id.tv_market_value)
    TextView mTvMarketValue;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.iv_country_logo)
    ImageView mIvCountryLogo;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_preferred_foot)
    TextView mTvPreferredFoot;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_shirt_number)
    TextView mTvShirtNumber;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.radar_view)
    RadarView mRadarView;

    @BindView(R.id.v_analysis_line)
    View mVAnalysisLine;
    @BindView(R.id.tv_you)
    TextView mTvYou;
    @BindView(R.id.tv_advantages)
    TextView mTvAdvantages;
    @BindView(R.id.tv_lue)
    TextView mTvLue;
    @BindView(R.id.tv_disadvantages)
    TextView mTvDisadvantages;
    @BindView(R.id.rv_transfers)
    RecyclerView mRvTransfers;
    @BindView(R.id.tv_honors)
    TextView mTvHonors;
    @BindView(R.id.rv_honors)
    RecyclerView mRvHonors;

    private Unbinder unbinder;
    private PlayerDtActivity activity;
    private PlayerBasicInfoApi presenter;
    /**
     * Holds the last successful response, or null until one arrives; onClick does nothing while it
     * is null.
     */
    private PlayerBasicInfoBean basicInfo;
    /**
     * Starts empty and is refilled on each response with at most three transfers.
     */
    private PlayerBaseInfoAdapter transfersAdapter;
    /**
     * Null until a response with honours arrives; each such response builds a new adapter.
     */
    private PlayerHonorsAdapter honorsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_base_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The cast requires the host to be PlayerDtActivity, otherwise it throws
        // ClassCastException; that activity supplies the player id for every request.
        activity = (PlayerDtActivity) getActivity();

        // Only sets up the presenter, list and listeners; it does not fetch any data itself.
        tryLazyLoad();
        return view;
    }

    private void tryLazyLoad() {
        // loadData dereferences presenter, so it must be assigned here before any loadData call or
        // that call throws NullPointerException.
        presenter = new PlayerBasicInfoApi(this);

        mRvTransfers.setLayoutManager(new LinearLayoutManager(activity));
        transfersAdapter = new PlayerBaseInfoAdapter(new ArrayList<PlayerBasicInfoBean.TransfersBean>());
        mRvTransfers.setAdapter(transfersAdapter);
        transfersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped transfer opens RankDtActivity in its RANK_FLAG mode, with the
                // transfer's id turned into a string.
                RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, transfersAdapter.getItem(position).getId() + "");
            }
        });

        mLoadingTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        loadData();
    }

    private void loadData() {
        // The result comes back through the Callback methods showPlayerBasicInfo or showToast.
        presenter.getBasicInfo(activity.getPlayerId());
    }

    @Override
    public void showPlayerBasicInfo(PlayerBasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
        // Leaves the loading state before the views are filled. Logo URLs are built by prefixing
        // the relative names in the response with prefixes from the system config.
        mLoadingTip.setLoadingTip(LoadingTip.LoadingState.finish);

        // 球队
        ImageLoader.loadTrophyImage(activity,
                CommonUtils.getSysConfig(activity).getTeam_logo_prefix() + basicInfo.getTeam_logo(), mIvTeamLogo);
        mTeamName.setText(basicInfo.getTeam_name());
        mTvContractUntil.setText("合同到期：" + basicInfo.getContract_until());
        mTvMarketValue.setText(basicInfo.getMarket_value());

        // As with the team logo, the full URL is the config's country prefix plus the relative
        // name from the response.
        ImageLoader.loadImageWithPlaceholder(activity,
                CommonUtils.getSysConfig(activity).getCountry_logo_prefix() + basicInfo.getCountry_logo(),
                mIvCountryLogo);
        mTvCountry.setText(basicInfo.getCountry());
        mTvAge.setText(basicInfo.getAge());
        // Height and weight share one label, so the values 180 and 75 show as "180/75".
        mTvHeight.setText(basicInfo.getHeight() + "/" + basicInfo.getWeight());
        // TextUtils.isEmpty treats null and "" alike, so either value shows a dash; position
        // follows the same rule.
        mTvPreferredFoot.setText(TextUtils.isEmpty(basicInfo.getPreferred_foot()) ? "-" : basicInfo.getPreferred_foot());
        mTvPosition.setText(TextUtils.isEmpty(basicInfo.getPosition()) ? "-" : basicInfo.getPosition());
        // Appending "" converts the shirt number to text before setText.
        mTvShirtNumber.setText(basicInfo.getShirt_number() + "");

        // 能力分析
        if (!CollectionUtils.isEmpty(basicInfo.getAbilitys())) {
            // Builds parallel lists of scores and labels. The loop stops at the shorter of the
            // five fixed labels and the abilities, so a sixth ability is dropped and three
            // abilities give three axes.
            List<Double> values = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            String[] strings = {"进攻", "技术", "战术", "防守", "创造力"};
            for (int i = 0; i < strings.length && i < basicInfo.getAbilitys().size(); i++) {
                values.add(basicInfo.getAbilitys().get(i).getScore());
                // The int cast truncates the score in the label, so 78.6 shows as [78]; the radar
                // itself gets the unrounded value.
                titles.add(strings[i] + "[" + (int) basicInfo.getAbilitys().get(i).getScore() + "]");
            }
            mRadarView.setData(values);
            mRadarView.setTitles(titles);
            mRadarView.setVisibility(View.VISIBLE);
            mVAnalysisLine.setVisibility(View.VISIBLE);
        } else {
            // Without abilities, both the radar and its divider are hidden, so an earlier
            // response's radar is not left on screen.
            mRadarView.setVisibility(View.GONE);
            mVAnalysisLine.setVisibility(View.GONE);
        }

        // Joins the entries with newlines and adds none after the last one. For example, [a, b, c]
        // gives "a\nb\nc", and an empty list leaves the label empty.
        String advantages = "";
        for (int i = 0; i < basicInfo.getAdvantages().size(); i++) {
            if (i == basicInfo.getAdvantages().size() - 1)
                advantages += basicInfo.getAdvantages().get(i);
            else
                advantages += basicInfo.getAdvantages().get(i) + "\n";
        }
        mTvAdvantages.setText(advantages);

        // Uses the same newline join as the advantages above.
        String disadvantages = "";
        for (int i = 0; i < basicInfo.getDisadvantages().size(); i++) {
            if (i == basicInfo.getDisadvantages().size() - 1)
                disadvantages += basicInfo.getDisadvantages().get(i);
            else
                disadvantages += basicInfo.getDisadvantages().get(i) + "\n";
        }
        mTvDisadvantages.setText(disadvantages);

        // With no transfers the list is cleared, and the honours section below is still filled.
        // Otherwise shows at most three transfers; subList is a view backed by the response list,
        // not a copy.
        if (CollectionUtils.isEmpty(basicInfo.getTransfers()))
            transfersAdapter.setNewData(new ArrayList<PlayerBasicInfoBean.TransfersBean>());
        else if (basicInfo.getTransfers().size() > 3)
            transfersAdapter.setNewData(basicInfo.getTransfers().subList(0, 3));
        else
            transfersAdapter.setNewData(basicInfo.getTransfers());
        // Redraws the transfer list after its data was swapped.
        transfersAdapter.notifyDataSetChanged();


        // 荣誉
        if (CollectionUtils.isEmpty(basicInfo.getHonors())) {
            // Without honours the method stops here, and the honours list keeps whatever it showed
            // before.
            return;
        }
        // Shows at most three honours in one row, because the grid's column count is min(size, 3).
        // For example, 5 honours show the first 3 in 3 columns, and 2 honours show in 2 columns.
        // The early return above keeps the count at least 1, which GridLayoutManager requires.
        if (basicInfo.getHonors().size() > 3) {
            mRvHonors.setLayoutManager(new GridLayoutManager(activity, 3));
            honorsAdapter = new PlayerHonorsAdapter(basicInfo.getHonors().subList(0, 3));
        } else {
            GridLayoutManager layout = new GridLayoutManager(activity, basicInfo.getHonors().size());
            mRvHonors.setLayoutManager(layout);
            honorsAdapter = new PlayerHonorsAdapter(basicInfo.getHonors());
        }
        mRvHonors.setAdapter(honorsAdapter);
        honorsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Every error from the presenter lands here. After the message is shown, the loading tip
        // picks the no-network state when the device is offline and the server-error state
        // otherwise.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance()))
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.no_network);
        else
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.serever_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the click listeners on tv_honors and
        // tv_transfers.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_honors, R.id.tv_transfers})
    public void onClick(View view) {
        // Both dialogs get the full lists from the last response, not the three-item previews
        // shown on screen.
        switch (view.getId()) {
            case R.id.tv_honors:
                if (basicInfo != null) {
                    new HonorsDialog(activity, basicInfo.getHonors(), new HonorsDialog.OnHonorClickListener() {
                        @Override
                        public void onHonorClick(PlayerBasicInfoBean.HonorsBean bean) {
                        }
                    });
                }
                break;
            case R.id.tv_transfers:
                if (basicInfo != null) {
                    new TransfersDialog(activity, basicInfo.getTransfers(), new TransfersDialog.TransfersCallback() {
                        @Override
                        public void onTransferPicked(PlayerBasicInfoBean.TransfersBean bean) {
                            // Picking a transfer in the dialog opens the same RankDtActivity page
                            // as tapping it in the preview list.
                            RankDtActivity.start(activity, RankDtActivity.RANK_FLAG, bean.getId() + "");
                        }
                    });
                }
                break;
        }
    }
}
