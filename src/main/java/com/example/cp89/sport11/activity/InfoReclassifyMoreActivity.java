/*
 * Shows the news of one group in a paged list, taking the group id and title from the launch
 * intent. onCreate builds the adapter and requests page 1. Each scroll to the end increments
 * pageIndex and requests the next page. showReclassifyMore, called back by ReclassifyApi, replaces
 * or extends the list and stops paging at the last page the server reports. Tapping an item opens
 * InfoDtActivity with that item's id.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.InfoReclassifyMoreAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.ReclassifyMoreBean;
import com.example.cp89.sport11.callback.ReclassifyMoreContract;
import com.example.cp89.sport11.presenter.ReclassifyApi;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;

/**
 * All news of one reclassify group, opened from the group's "more" link, ten per page.
 */
public class InfoReclassifyMoreActivity extends BaseActivity implements ReclassifyMoreContract.Callback {
    /**
     * Extra keys shared by start() and onCreate; both sides must use the same strings.
     */
    private static final String EXTRA_CLASSIFY_ID = "classify_id";
    private static final String EXTRA_TITLE = "title";

    private RecyclerView mRecyclerView;
    private InfoReclassifyMoreAdapter adapter;
    private ReclassifyApi presenter;
    private String classifyId;
    /**
     * One-based page number. While it is 1, a response replaces the list instead of appending.
     */
    private int pageIndex = 1;

    /**
     * The only way this class sets its extras. Starting the screen with a bare Intent leaves
     * classifyId and the title null.
     */
    public static void start(Context context, String classifyId, String title) {
        Intent intent = new Intent(context, InfoReclassifyMoreActivity.class);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_reclassify_more);
        NormalTitleBar barNormal = (NormalTitleBar) findViewById(R.id.bar_normal);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // classifyId is read once and sent unchanged with every page request.
        classifyId = getIntent().getStringExtra(EXTRA_CLASSIFY_ID);
        barNormal.setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        barNormal.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new ReclassifyApi(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InfoReclassifyMoreAdapter(new ArrayList<ReclassifyMoreBean.DataBean>());
        mRecyclerView.setAdapter(adapter);
        // The empty view goes into the RecyclerView's parent and shows while the adapter holds no
        // items.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The id is turned into a string by concatenation, because InfoDtActivity.launch
                // takes the id as text.
                InfoDtActivity.launch(InfoReclassifyMoreActivity.this, "" + adapter.getItem(position).getId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request. showReclassifyMore then sees a value
                // above 1 and appends instead of replacing.
                pageIndex++;
                loadMore();
            }
        }, mRecyclerView);

        // The base class shows its loading state before the first request. Later pages rely on the
        // adapter's load-more footer.
        showDefaultLoading();
        loadMore();
    }

    private void loadMore() {
        // Page size is fixed at 10. Page numbers start at 1.
        presenter.loadReclassifyMore(classifyId, pageIndex, 10);
    }

    @Override
    public void showReclassifyMore(ReclassifyMoreBean reclassifyMoreBean) {
        // Page 1 replaces whatever the adapter held; later pages are added after it.
        if (pageIndex == 1) {
            adapter.setNewData(reclassifyMoreBean.getData());
        } else {
            adapter.addData(reclassifyMoreBean.getData());
        }
        // pageCount comes as text; a missing one ends the paging.
        String pageCount = reclassifyMoreBean.getPageCount();
        // Example with pageCount "3": pages 1 and 2 call loadMoreComplete so scrolling can ask
        // again, and page 3 calls loadMoreEnd. An empty or null count ends paging after the first
        // response.
        if (TextUtils.isEmpty(pageCount) || pageIndex >= Integer.parseInt(pageCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Lets ReclassifyApi reach this screen as an Activity.
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }
}
