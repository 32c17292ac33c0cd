/*
 * Shows a paged list of recommendations for one category id, filtered by a football or basketball
 * tab. onCreateView reads the id, then setupViews builds the adapter, highlights the football tab
 * to match the default sportType, and wires load-more and item clicks before the first load. Every
 * load goes through loadData with the current category, sport, page and a page size of 10, and the
 * presenter answers through showRecommendList. A tab click resets the page to 1 and switches
 * sportType, so the next reply replaces the list.
 */
package com.example.cp89.sport11.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.adapter.RecordRecommendAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.callback.RecommendListContract;
import com.example.cp89.sport11.presenter.RecommendListRequest;
import com.example.cp89.sport11.utils.CommonUtils;

import java.util.ArrayList;

public class RecordRecommendFragment extends BaseFragment implements RecommendListContract.Callback {
    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;
    @BindView(R.id.tv_football)
    TextView mTvFootball;
    @BindView(R.id.tv_basketball)
    TextView mTvBasketball;
    private static String ARG_ID = "id";
    private RecommendListRequest presenter;
    private RecordRecommendAdapter adapter;

    private int pageNo = 1;
    private String categoryId;
    private Unbinder unbinder;
    // 1 = football, 2 = basketball
    private int sportType = 1;

    public RecordRecommendFragment() {
    }

    public static RecordRecommendFragment newInstance(String ID) {
        RecordRecommendFragment fragment = new RecordRecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, ID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be assigned before setupViews, which uses activity for the layout manager and for
        // the colours in selectTab.
        activity = getActivity();
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_ID);
        }
        setupViews();
        loadData();
        return view;
    }

    private Activity activity;

    private void setupViews() {
        presenter = new RecommendListRequest(this);
        mRvMatch.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecordRecommendAdapter(new ArrayList<>());
        mRvMatch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());
        // Football is highlighted at start because sportType starts at 1.
        selectTab(mTvFootball);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after 1000 ms, and pageNo rises only when that
                // request is sent.
                mRvMatch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        loadData();
                    }
                }, 1000);
            }
        }, mRvMatch);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to RecommendListBean.DataBean to read the id that is passed to
                // RecommendDtActivity.
                RecommendDtActivity.start(activity,((RecommendListBean.DataBean) RecordRecommendFragment.this.adapter.getItem(position)).getId());
            }
        });
    }

    public void loadData() {
        presenter.loadMyList(categoryId, sportType, pageNo, 10);
    }

    @Override
    public void showRecommendList(RecommendListBean bean) {
        // Page 1, whether from the first load or a tab switch, replaces the list; later pages are
        // appended.
        if (pageNo == 1) {
            adapter.setNewData(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // pageCount arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException. For example, pageCount "2" ends load-more after page 2 has been
        // shown.
        if (pageNo >= Integer.parseInt(bean.getPageCount())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    private void selectTab(TextView view) {
        // Both tabs are first reset to the orange outline and unselected, then the chosen one gets
        // white text on the filled orange background. This leaves exactly one tab marked as
        // selected.
        mTvFootball.setTextColor(CommonUtils.getColor(activity, R.color.orange));
        mTvFootball.setBackgroundResource(R.drawable.shape_border_orange_r30);

        mTvBasketball.setTextColor(CommonUtils.getColor(activity, R.color.orange));
        mTvBasketball.setBackgroundResource(R.drawable.shape_border_orange_r30);

        mTvFootball.setSelected(false);
        mTvBasketball.setSelected(false);

        view.setTextColor(CommonUtils.getColor(activity, R.color.white));
        view.setBackgroundResource(R.drawable.shape_bg_orange_r30);
        view.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_football, R.id.tv_basketball})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_football:
                selectTab(mTvFootball);
                // pageNo is reset before loadData so that showRecommendList replaces the old
                // sport's rows instead of appending to them.
                pageNo = 1;
                sportType = 1;
                loadData();
                break;
            case R.id.tv_basketball:
                selectTab(mTvBasketball);
                pageNo = 1;
                sportType = 2;
                loadData();
                break;
        }
    }
}
