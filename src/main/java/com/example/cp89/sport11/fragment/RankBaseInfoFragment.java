/*
 * Shows a competition overview: the latest started match, the latest finished match and a
 * horizontal strip of past results, with entries that lead to transfer records. onCreateView binds
 * the views and prepares the presenter and adapter. onLazyLoad requests data for the host
 * RankDtActivity's match event id, and the presenter delivers it to showRankBaseInfo. The pending
 * request is kept so that onDestroyView can cancel it.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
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

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.activity.TransferRecordActivity;
import com.example.cp89.sport11.adapter.MatchResultAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.bean.RankBaseInfoBean;
import com.example.cp89.sport11.callback.RankBaseInfoContract;
import com.example.cp89.sport11.presenter.RankBaseInfoApi;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.views.dialog.WinTrophyDialog;

import java.util.ArrayList;

import retrofit2.Call;

public class RankBaseInfoFragment extends LazyFragment implements RankBaseInfoContract.Callback {

    private RankDtActivity activity;

    private Unbinder unbinder;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.iv_away_logo)
    ImageView mIvAwayLogo;
    @BindView(R.id.tv_away_name)
    TextView mTvAwayName;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_match_time)
    TextView mTvMatchTime;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rv_match_result)
    RecyclerView mRvMatchResult;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.tv_transfer)
    TextView mTvTransfer;
    @BindView(R.id.v_transfer_line)
    View mVTransferLine;
    @BindView(R.id.tv_into)
    TextView mTvInto;
    @BindView(R.id.rl_into)
    RelativeLayout mRlInto;
    @BindView(R.id.tv_out)
    TextView mTvOut;
    @BindView(R.id.rl_out)
    RelativeLayout mRlOut;
    @BindView(R.id.tv_win_trophy)
    TextView mTvWinTrophy;
    @BindView(R.id.tv_end_match_time)
    TextView mTvEndMatchTime;
    @BindView(R.id.iv_end_home_logo)
    ImageView mIvEndHomeLogo;
    @BindView(R.id.tv_end_home_name)
    TextView mTvEndHomeName;
    @BindView(R.id.tv_end_home_score)
    TextView mTvEndHomeScore;
    @BindView(R.id.iv_end_away_logo)
    ImageView mIvEndAwayLogo;
    @BindView(R.id.tv_end_away_name)
    TextView mTvEndAwayName;
    @BindView(R.id.tv_end_away_score)
    TextView mTvEndAwayScore;

    private MatchResultAdapter matchResultAdapter;
    private RankBaseInfoApi rankPresenter;
    /**
     * Holds the last request from loadRankInfo; only the newest is kept, so if onLazyLoad runs
     * again the earlier request is no longer reachable for cancelling.
     */
    private Call<String> requestCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rank_base_info, container, false);
        unbinder = ButterKnife.bind(this, v);
        activity = (RankDtActivity) getActivity();
        tryLazyLoad();
        return v;
    }

    private void tryLazyLoad() {
        rankPresenter = new RankBaseInfoApi(this);
        LinearLayoutManager mgr = new LinearLayoutManager(activity);
        // Horizontal, so past results run side by side in one row.
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMatchResult.setLayoutManager(mgr);
        // Stays empty until showRankBaseInfo receives a non-empty result list.
        matchResultAdapter = new MatchResultAdapter(new ArrayList<>());
        mRvMatchResult.setAdapter(matchResultAdapter);
    }

    @Override
    protected void onLazyLoad() {
        loadRankInfo();
    }

    private void loadRankInfo() {
        // activity is null when getActivity() returned null in onCreateView, and no request is
        // made in that case.
        if (activity == null) return;
        requestCall = rankPresenter.getRankBaseInfo(activity.getMatchEventId());
    }


    @Override
    public void showRankBaseInfo(RankBaseInfoBean data) {
        // Logo fields hold paths that are appended to this configured prefix; for example, the
        // prefix plus the home logo path gives the address passed to ImageLoader.
        String team_logo_prefix =
                CommonUtils.getSysConfig(activity).getTeam_logo_prefix();
        // Each section is filled only when the response contains it; a missing section leaves its
        // views unchanged.
        if (data.getLatest_begin_match() != null) {
            RankBaseInfoBean.LatestBeginMatchBean latestMatch = data.getLatest_begin_match();
            ImageLoader.loadTrophyImage(activity,team_logo_prefix + latestMatch.getHome_logo(), mIvHomeLogo);
            mTvHomeName.setText(latestMatch.getHome_name());
            mTvMatchTime.setText(latestMatch.getMatch_time());
            // Scores are joined with a hyphen, so a home score of 2 and an away score of 1 show as
            // 2-1.
            mTvScore.setText(latestMatch.getHome_score() + "-" + latestMatch.getAway_score());
            ImageLoader.loadTrophyImage(activity,team_logo_prefix + latestMatch.getAway_logo(), mIvAwayLogo);
            mTvAwayName.setText(latestMatch.getAway_name());
        }

        if (data.getLatest_end_match() != null) {
            RankBaseInfoBean.LatestEndMatchBean latestBeginMatchBean = data.getLatest_end_match();
            // The line break places the fixed label 完场 under the match time.
            mTvEndMatchTime.setText(latestBeginMatchBean.getMatch_time() + "\n完场");
            ImageLoader.loadTrophyImage(activity,team_logo_prefix + latestBeginMatchBean.getHome_logo(), mIvEndHomeLogo);
            mTvEndHomeName.setText(latestBeginMatchBean.getHome_name());
            mTvEndHomeScore.setText(latestBeginMatchBean.getHome_score());
            ImageLoader.loadTrophyImage(activity,team_logo_prefix + latestBeginMatchBean.getAway_logo(), mIvEndAwayLogo);
            mTvEndAwayName.setText(latestBeginMatchBean.getAway_name());
            mTvEndAwayScore.setText(latestBeginMatchBean.getAway_score());
        }
        // An empty or missing list leaves the previous results in place instead of clearing them.
        if (!CollectionUtils.isEmpty(data.getEnd_matches_result())) {
            matchResultAdapter.setNewData(data.getEnd_matches_result());
            matchResultAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and cancelling the stored call afterwards stops its
        // request once the views are gone.
        unbinder.unbind();
        if (requestCall != null)
            requestCall.cancel();
    }

    @OnClick({R.id.rl_into, R.id.rl_out, R.id.tv_win_trophy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_into:
                // The incoming and outgoing entries open the same screen and differ only in the
                // second argument: 0 here and 1 below.
                TransferRecordActivity.start(activity, 0);
                break;
            case R.id.rl_out:
                TransferRecordActivity.start(activity, 1);
                break;
            case R.id.tv_win_trophy:
                WinTrophyDialog winTrophyDialog = new WinTrophyDialog(getContext(), new WinTrophyDialog.TrophyCallback() {
                    @Override
                    public void onTrophyPicked(AllMatchBean.ChildBean b) {
                    }
                });


                break;
            default:

                break;
        }
    }
}
