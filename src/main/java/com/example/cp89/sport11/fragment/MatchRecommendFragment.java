/*
 * Shows recommendations for one match, or an upgrade panel in their place. onCreateView reads the
 * match id and type from the arguments, requests the upgrade config list and builds the list and
 * presenter. Recommendations are loaded again when that request completes and on each resume.
 * showMatchRecommend then looks in the config for an entry named "recommand": if present it hides
 * the list and shows that entry's content, otherwise it shows the list or the empty text. The
 * download button opens a share dialog with that entry's content and link.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.adapter.MatchRecommentAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchRecommendBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.callback.MatchRecommendContract;
import com.example.cp89.sport11.presenter.MatchRecommendPresenter;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchRecommendFragment extends BaseFragment implements MatchRecommendContract.Callback {
    /**
     * Bundle keys written by newInstance and read in onCreateView.
     */
    private static String ARG_ID = "id";
    private static String ARG_TYPE = "type";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_data)
    TextView empty_data;
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    private Unbinder unbinder;
    private FragmentActivity activity;
    private MatchRecommentAdapter adapter;
    /**
     * 赛事id
     */
    private String matchId;
    MatchRecommendPresenter presenter;
    /**
     * Backing list handed to the adapter, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MatchRecommendBean.DataBean> recommendations = new ArrayList<>();
    private int matchType;
    /**
     * Appended to by each successful config response and searched by findUpgradeIndex.
     */
    List<UpgradeAppBean> upgradeApps = new ArrayList<>();
    /**
     * Position in upgradeApps of the matching entry, or -1; set by showMatchRecommend and read by
     * the download click.
     */
    int recommandIndex;

    public static MatchRecommendFragment newInstance(String matchId, int matchType) {
        MatchRecommendFragment fragment = new MatchRecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, matchId);
        args.putInt(ARG_TYPE, matchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments matchId stays null and matchType 0.
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_ID);
            matchType = getArguments().getInt(ARG_TYPE);
        }

        View view = inflater.inflate(R.layout.fragment_recommend_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // Requested before setupRecyclerView creates the presenter; refreshMatches in the
        // completion callback uses that presenter.
        loadUpgradeConfig();
        setupRecyclerView();
        return view;
    }

    public int findUpgradeIndex(String code) {
        // Returns the first entry whose name equals code, or -1 when none matches, which includes
        // the time before the config has loaded.
        for (int i = 0; i < upgradeApps.size(); i++) {
            if (code.equals(upgradeApps.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    public void loadUpgradeConfig() {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("id", matchId);
        // The type is sent as its decimal text, e.g. 2 becomes "2".
        requestData.put("type", matchType + "");
        ApiClient.request("FBMatch", "UpgradeAppConfigList", requestData, new TypeToken<List<UpgradeAppBean>>() {
        }.getType(), getHostActivity(), new ApiCallback<List<UpgradeAppBean>>() {
            @Override
            public void onSuccess(List<UpgradeAppBean> data) {
                upgradeApps.addAll(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                a_2.error(errorMsg);
            }

            @Override
            public void onComplete() {
                // Reloads recommendations after the config request finishes, so the check in
                // showMatchRecommend sees the new config.
                refreshMatches();
            }
        }, null);

    }

    private void setupRecyclerView() {
// 创建adapter
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MatchRecommentAdapter(recommendations);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter shadows the field, hence
                // MatchRecommendFragment.this.adapter; the id is passed on as text.
                RecommendDtActivity.start(activity, MatchRecommendFragment.this.adapter.getItem(position).getId() + "");
            }
        });

        presenter = new MatchRecommendPresenter(this);

    }

    private void refreshMatches() {
        presenter.loadRecommend(matchId);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMatches();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showMatchRecommend(MatchRecommendBean recommend) {
        // Decided when recommendations arrive. If the config response hasn't come yet, the index
        // is -1 and the plain list is shown until the reload that follows that response.
        recommandIndex = findUpgradeIndex("recommand");

        if (recommandIndex == -1) {
            llOpenVip.setVisibility(View.GONE);

            // When empty, recommendations keep their old rows, but the list is hidden.
            if (recommend.getData().size() == 0) {
                empty_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                empty_data.setVisibility(View.GONE);

                recommendations.clear();
                recommendations.addAll(recommend.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            llOpenVip.setVisibility(View.VISIBLE);
            empty_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            // The panel text is the config entry's content; the download click later reads the
            // same index.
            updateContent.setText(upgradeApps.get(recommandIndex).getContent());
        }
    }


    @OnClick({R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                // Reads the index set by the last showMatchRecommend, so content and link come
                // from the same config entry shown in the panel.
                ShareDialog.show(activity, upgradeApps.get(recommandIndex).getContent(), upgradeApps.get(recommandIndex).getLink());
                break;
        }
    }
}
