/*
 * Shows the signed-in user's points history as a paged list of ten rows per request. onResume
 * resets page to 1 and calls loadData, the adapter's load-more callback increments page and calls
 * loadData again, and showData either replaces or appends rows depending on that shared page
 * field. The page field therefore always holds the last page requested, and the error callback
 * steps it back after a failed load-more so a retry asks for the same page. When no user is logged
 * in, onCreate opens LoginActivity on top of this screen.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.JIfendetailAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.JIfenDetailBean;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JIfenDetailActivity extends BaseActivity {


    JIfendetailAdapter adapter;
    /**
     * Handed to the adapter once in initViews; after that the adapter's setNewData and addData
     * calls fill the list.
     */
    List<JIfenDetailBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based number of the latest page requested; read by showData and by the error callback to
     * decide between replace, append and rollback.
     */
    private int page = 1;
    private JIfenDetailActivity activity;
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    public static void start(Context activity) {
        Intent intent = new Intent(activity, JIfenDetailActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_detail);
        ButterKnife.bind(this);
        activity=this;
        initViews();
        // initViews has already run, so the list screen is fully built even when login is opened
        // on top of it.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen becomes visible, for example on return
        // from login.
        page = 1;
        loadData(page);
    }

    private void initViews() {
        barNormal.setTitleText("积分明细");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new JIfendetailAdapter(dataList);
        // The adapter shows this layout inside the RecyclerView's parent while its list is empty.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) recyclerView.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onError undoes the step if this page fails.
                page++;
                loadData(page);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void loadData(int page) {
        showDefaultLoading();
        Map<String, String> content = new HashMap<>();
        content.put("pageSize", "10");
        // The page number goes out as a decimal string, for example page 2 becomes "2".
        content.put("pageIndex", "" + page);
        ApiClient.request("User", "ScoreDetail", content, JIfenDetailBean.class, getBaseActivity(), new ApiCallback<JIfenDetailBean>() {
            @Override
            public void onSuccess(JIfenDetailBean obj) {
                hideLoadingDialog();
                showData(obj);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoadingDialog();
                a_2.b(errorMessage);
                // Only a load-more failure is rolled back: if page 3 fails, page returns to 2 and
                // the footer is marked failed so the next attempt asks for 3 again. A failed first
                // page leaves page at 1.
                if (JIfenDetailActivity.this.page > 1) {
                    JIfenDetailActivity.this.page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    public void showData(JIfenDetailBean data) {
        // Page 1 replaces the rows so a reload from onResume does not duplicate them; any later
        // page appends.
        if (page == 1) {
            adapter.setNewData(data.getData());
        } else {
            adapter.addData(data.getData());
        }
        adapter.notifyDataSetChanged();
        // With pageCount 3, pages 1 and 2 keep load-more enabled and page 3 ends it; a pageCount
        // of 0 or 1 ends it at page 1.
        if (page >= data.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Only the back button is bound to this method; any other id falls through the switch and is
     * ignored.
     */
    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
