/*
 * Shows a FIFA ranking list that can be switched by publication date and filtered by region.
 * onCreate asks the presenter for the publication times. The FifaManContract callback showPubTimes
 * builds the date picker from them and loads the ranking for the first time, and each later pick
 * loads the chosen one. showFifaManList fills the adapter and builds a fresh RegionPopup over that
 * ranking. The popup's selection filters the list locally, without a new request. The pending
 * Retrofit calls are kept so onDestroy can cancel them.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.RankAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.FBFifaManListBean;
import com.example.cp89.sport11.bean.QueryPubTimeListBean;
import com.example.cp89.sport11.callback.FifaManContract;
import com.example.cp89.sport11.presenter.RankingApi;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.views.DrawableCenterTextView;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.RegionPopup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RankActivity  extends BaseActivity implements FifaManContract.Callback{

    private Unbinder unbinder;
    private RankActivity activity;

    private RankAdapter adapter;
    private RankingApi presenter;
    private OptionsPickerView pickerView;
    private RegionPopup regionPopup;
    private String logoPrefix;

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_global)
    DrawableCenterTextView mTvGlobal;
    @BindView(R.id.tv_date)
    DrawableCenterTextView mTvDate;
    /**
     * Handles of the latest requests, kept so onDestroy can cancel them. rankCall is replaced on
     * every ranking load.
     */
    private Call<String> pubTimeCall;
    private Call<String> rankCall;

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RankActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        unbinder = ButterKnife.bind(this);

        activity = this ;

        // initViews creates the presenter that loadPubTimes uses, so it must run first.
        initViews();

        loadPubTimes();
    }

    private void initViews() {
        presenter = new RankingApi(this);

        mBarNormal.setTitleText("FIFA男足时间排名");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));;

        adapter = new RankAdapter(new ArrayList<FBFifaManListBean.RankingBean>());

        mRecyclerView.setAdapter(adapter);

        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // RankActivity.this.adapter is needed because the listener's own parameter is also
                // named adapter.
                RankDtActivity.start(activity,RankDtActivity.RANK_FLAG,
                        ((FBFifaManListBean.RankingBean) RankActivity.this.adapter.getItem(position)).getTeam_id());
            }
        });
    }

    private void loadPubTimes(){
        pubTimeCall = presenter.getQueryPubTimeList();
    }

    @Override
    public void showPubTimes(final ArrayList<QueryPubTimeListBean> pubTimes) {
        // labels and pubTimes share indexes, so the picker's options1 selects both the shown text
        // and the pub_time sent to the presenter.
        final List<String> labels = new ArrayList<>();

        for(QueryPubTimeListBean item : pubTimes){
            labels.add(item.getPub_time_text());
        }

        pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mTvDate.setText(labels.get(options1));
                    rankCall = presenter.getFifaManList(pubTimes.get(options1).getPub_time());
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
                .setSelectOptions(0)
                .build();

        // Only the first picker column is used; the second and third are null.
        pickerView.setPicker(labels,null,null);

        // With both flags off, the picker can be closed only through its own cancel or confirm
        // buttons, not with Back or a tap outside.
        pickerView.setKeyBackCancelable(false);

        pickerView.setOutSideCancelable(false);

        // The picker is built before this check, so with no times it can still be opened but holds
        // no options, and no ranking is requested.
        if(CollectionUtils.isEmpty(pubTimes)){
            return;
        }
        // The first time is loaded right away, matching setSelectOptions(0) so the label and the
        // picker start on the same entry.
        rankCall = presenter.getFifaManList(pubTimes.get(0).getPub_time());
        mTvDate.setText(pubTimes.get(0).getPub_time_text());
    }

    @Override
    public void showFifaManList(final FBFifaManListBean fifaManList) {
        // Kept for getLogoPrefix. It is replaced on every ranking load.
        logoPrefix = fifaManList.getLogo_prefix();
        // The full ranking is shown first, and the region filter starts from it.
        adapter.setNewData(fifaManList.getRanking());
        adapter.notifyDataSetChanged();

        // Rebuilt on each load so that region filtering always works on the ranking just received.
        regionPopup = new RegionPopup(activity, fifaManList, new RegionPopup.RegionSelectListener() {
            @Override
            public void onRegionSelected(FBFifaManListBean.RegionBean region) {
                mTvGlobal.setText(region.getName());
                // region id "0" shows every team
                if("0".equals(region.getId())){
                    adapter.setNewData(fifaManList.getRanking());
                }else{
                    // Any other id keeps only teams whose region_id equals it. For example,
                    // choosing id "2" keeps just the teams with region_id "2".
                    List<FBFifaManListBean.RankingBean> data = new ArrayList<FBFifaManListBean.RankingBean>();
                    for(FBFifaManListBean.RankingBean item : fifaManList.getRanking()){
                        if(item.getRegion_id().equals(region.getId()))
                           data.add(item);
                    }
                    adapter.setNewData(data);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public String getLogoPrefix() {
        return logoPrefix;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        if(pubTimeCall != null){
            pubTimeCall.cancel();
        }

        // rankCall holds only the latest ranking request, so that is the one cancelled here.
        if(rankCall != null){
            rankCall.cancel();
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_date, R.id.tv_global})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_date:
                // pickerView stays null until showPubTimes has run.
                if(pickerView != null){
                    pickerView.show();
                }
                break;
            case R.id.tv_global :
                // regionPopup stays null until the first ranking has arrived in showFifaManList.
                if(regionPopup != null) {
                    regionPopup.show();
                }
                break;
        }
    }

}
