/*
 * Builds the data-library screen: a vertical list of all competitions whose header holds a
 * sideways hot-competition strip, a search entry, a rank entry and an optional ad. onCreateView
 * binds the views, then initViews builds the adapters, the header and the click targets and
 * creates the MatchEventApi presenter with this fragment as its callback, and then loadData asks
 * that presenter for both lists. The presenter answers through showHotMatches and showAllMatches,
 * which swap the new data into the two adapters. The header avatar shows UserManager's logo2 and
 * opens the person page when tapped.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.HotMatchContract;
import com.example.cp89.sport11.activity.DatabaseSearchActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.RankActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.adapter.AllMatchAdapter;
import com.example.cp89.sport11.adapter.HotMatchAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.bean.HotMatchBean;
import com.example.cp89.sport11.presenter.MatchEventApi;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class DatabaseFragment extends BaseFragment implements HotMatchContract.Callback {

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.rv_all)
    RecyclerView mRvAll;

    /**
     * Created in initViews and used by loadData, so initViews must run before loadData, as
     * onCreateView does.
     */
    private MatchEventApi presenter;

    /**
     * Lives inside the list header, so it is found from headView rather than bound by ButterKnife,
     * since the header is inflated apart from the fragment layout.
     */
    private RecyclerView hotRecyclerView;
    private HotMatchAdapter hotMatchAdapter;

    private AllMatchAdapter allMatchAdapter;
    private Unbinder unbinder;
    /**
     * Host activity captured once in onCreateView; every launcher and image load below uses it as
     * its context.
     */
    private FragmentActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_base, container, false);
        // Binding must come before initViews, which reads mBarNormal, mIvHead and mRvAll; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initViews();
        loadData();
        return view;
    }

    private void initViews() {
        presenter = new MatchEventApi(this);
        mBarNormal.setTitleText("资料库");
        // A null or empty logo2 falls back to the bundled default trophy icon instead of a network
        // load.
        if (!TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
            ImageLoader.loadTrophyImageSkipCache(activity, UserManager.getInstance().getLogo2(), mIvHead);
        } else {
            mIvHead.setImageResource(R.mipmap.icon_trophy_default);
        }
        ((SimpleItemAnimator) mRvAll.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvAll.setLayoutManager(new LinearLayoutManager(activity));
        allMatchAdapter = new AllMatchAdapter(new ArrayList<>());
        mRvAll.setAdapter(allMatchAdapter);
        // The list's parent is passed only to get layout params (attach is false); the adapter
        // then owns the view as its header row, which scrolls with the list.
        View headView = getLayoutInflater().inflate(R.layout.item_database_head, (ViewGroup) mRvAll.getParent(), false);
        allMatchAdapter.setHeaderView(headView);

        hotRecyclerView = headView.findViewById(R.id.rv_hot);
        TextView searchTv = headView.findViewById(R.id.tv_search);
        final TextView adText = headView.findViewById(R.id.ad_text);
        LinearLayout rankLayout = headView.findViewById(R.id.ll_rank);
        final ImageView adImage = headView.findViewById(R.id.ad_image);

        // The ad block appears only when UserManager has an entry for key 9 and its enabled flag
        // is exactly 1; mode 1 shows the cover image, and any other mode shows the content text.
        if (UserManager.getInstance().getAdImage(9) != null) {
            final AdImageBean adImageBean = UserManager.getInstance().getAdImage(9);
            if (adImageBean.getEnabled() == 1) {
                if (adImageBean.getMode() == 1) {
                    adImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImageBean.getCoverImg(), adImage);
                } else {
                    adText.setVisibility(View.VISIBLE);
                    adText.setText(adImageBean.getContent());
                }
                // Both views get the same handler, so whichever one is shown opens the ad link in
                // WebUrlActivity.
                adText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebUrlActivity.start(activity, adImageBean.getLink());
                    }
                });
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImageBean.getLink());
                    }
                });
            }
        }
        // The horizontal manager makes the hot competitions scroll sideways inside the vertical
        // list's header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecyclerView.setLayoutManager(layoutManager);
        //添加adapter
        hotMatchAdapter = new HotMatchAdapter(new ArrayList<>());
        hotRecyclerView.setAdapter(hotMatchAdapter);
        //添加点击监听
        hotMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the hot adapter, which has no header row, so it maps
                // straight to its data; the id becomes a String by concatenation before it goes to
                // RankDtActivity with MATCH_FLAG.
                HotMatchBean hotMatchBean = hotMatchAdapter.getItem(position);
                RankDtActivity.start(activity, RankDtActivity.MATCH_FLAG, hotMatchBean.getId() + "");
            }
        });
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseSearchActivity.start(activity);
            }
        });
        rankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.start(activity);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        loadAdImage();
    }

    /**
     * Fires both requests back to back; each result arrives on its own through showHotMatches or
     * showAllMatches, in whatever order the presenter answers.
     */
    private void loadData() {
        presenter.loadHotMatches();
        presenter.loadAllMatches();
    }

    @Override
    public void showHotMatches(ArrayList<HotMatchBean> hotMatches) {
        hotMatchAdapter.setNewData(hotMatches);
        hotMatchAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a flat list of top-level groups: each AllMatchBean gets every entry of its own
     * getChildren() added as a sub item, so the adapter can expand it to show them; an empty input
     * clears the list.
     */
    @Override
    public void showAllMatches(ArrayList<AllMatchBean> allMatches) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < allMatches.size(); i++) {
            AllMatchBean allMatch = allMatches.get(i);
            List<MultiItemEntity> children = allMatch.getChildren();
            for (int j = 0; j < allMatches.get(i).getChildren().size(); j++) {
                allMatch.addSubItem(children.get(j));
            }
            list.add(allMatch);
        }
        allMatchAdapter.setNewData(list);
        allMatchAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the avatar from logo2 only when the event asks for a refresh; any other event is
     * ignored.
     */
    public void onUserDataChanged(UserDataEventBus event) {
        if (event.isRefresh()) {
            ImageLoader.loadTrophyImage(activity, UserManager.getInstance().getLogo2(), mIvHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners, so the views must not be used
        // through those fields after this.
        unbinder.unbind();
    }

    /**
     * One handler for both clicks that the view binding routes here.
     */
    @OnClick({R.id.ib_back, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().finish();
                break;
            case R.id.iv_head:
                ((MainActivity) activity).showPersonPage();
                break;
        }
    }

}
