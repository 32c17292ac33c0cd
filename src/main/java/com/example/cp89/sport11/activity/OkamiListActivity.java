/*
 * Lists experts in pages of 15, with a search box and a follow button on each row. The list shows
 * either the full ranking or the results for searchKey, and pageNo and searchKey together decide
 * what load-more fetches next. showExpertList replaces the rows on page 1 and appends later pages.
 * Tapping a row opens OkamiDtActivity for that expert. Tapping a row's follow button flips its
 * is_follow flag at once, remembers the row index and asks the presenter to follow or unfollow,
 * and the presenter's callbacks write the result back to the remembered row.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.OkamiListAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.callback.ExpertListContract;
import com.example.cp89.sport11.presenter.ExpertListPresenter;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;

/**
 * 大神榜页面
 */
public class OkamiListActivity extends BaseActivity implements ExpertListContract.Callback {
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private OkamiListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Reference to this activity, used as the Context inside listeners.
     */
    private OkamiListActivity activity;
    private ExpertListPresenter presenter;
    /**
     * 1-based page index for whichever list is shown; it is reset to 1 on a new search or on
     * cancel.
     */
    private int pageNo = 1;
    /**
     * Row index of the last follow tap; showFollow writes its result to this row.
     */
    private int followPosition = 0;
    /**
     * Row index of the last unfollow tap; updateFollow writes its result to this row.
     */
    private int unfollowPosition = 0;
    /**
     * Query of the last submitted search; empty when the unfiltered list is shown.
     */
    private String searchKey = "";

    /**
     * Returns the activity held by the base class, as the ExpertListContract callback requires.
     */
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, OkamiListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_okami_list);
        unbinder = ButterKnife.bind(this);
        activity = this;
        // initViews creates the presenter and listeners, which loadData needs to request
        // page 1.
        initViews();
        loadData();
    }

    private void initViews() {
        presenter = new ExpertListPresenter(this);
        mBarNormal.setTitleText("大神榜");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OkamiListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling. An empty query shows a toast and keeps the current
                // list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearch);
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUtils.showToast("请输入大神昵称");
                        return true;
                    }
                    // A new search starts at page 1, so showExpertList replaces the rows instead
                    // of appending.
                    pageNo = 1;
                    searchKey = etSearch.getText().toString();
                    presenter.searchExperts(searchKey, pageNo, 15);
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row's numeric user_id becomes the string extra that OkamiDtActivity.start
                // takes.
                OkamiDtActivity.start(activity, ((ExpertListBean.DataBean) adapter.getItem(i)).getUser_id() + "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {


                // These checks run before the child view id is tested, so any child click on a row
                // requires login and a row that isn't the user's own; the ids are compared as ints
                // here.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (UserManager.getInstance().getUserInfo().getUserId() == ((ExpertListBean.DataBean) adapter.getItem(i)).getUser_id()) {
                    ToastUtils.showToast("自己不能关注自己");
                    return;
                }
                if (view.getId() == R.id.tv_follow) {
                    // is_follow 0 triggers follow and 1 triggers unfollow; other values do
                    // nothing. The flag is flipped and the row redrawn before the request, and the
                    // row index is saved for the callback.
                    switch (((ExpertListBean.DataBean) adapter.getItem(i)).getIs_follow()) {
                        case 0:
                            followPosition = i;
                            ((ExpertListBean.DataBean) adapter.getItem(i)).setIs_follow(1);
                            adapter.notifyItemChanged(i);
                            presenter.follow(((ExpertListBean.DataBean) adapter.getItem(i)).getUser_id() + "");
                            break;
                        case 1:
                            unfollowPosition = i;
                            ((ExpertListBean.DataBean) adapter.getItem(i)).setIs_follow(0);
                            adapter.notifyItemChanged(i);
                            presenter.unfollow(((ExpertListBean.DataBean) adapter.getItem(i)).getUser_id() + "");
                            break;
                    }
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After one second, the next page comes from the full list when searchKey is
                // empty, and otherwise from the search results for it.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        if (TextUtils.isEmpty(searchKey)) {
                            loadData();
                        } else {
                            presenter.searchExperts(searchKey, pageNo, 15);
                        }
                    }
                }, 1000);
            }
        }, mRecyclerView);
    }

    private void loadData() {
        // Fetches the unfiltered ranking at the current pageNo, 15 per page.
        presenter.loadExperts(pageNo, 15);
    }

    @Override
    public void showExpertList(ExpertListBean expertListBean) {
        // Page 1 replaces the rows and later pages append. With a pageCount of 4, page 4 ends
        // load-more, while earlier pages re-enable it.
        if (pageNo == 1) {
            adapter.setNewData(expertListBean.getData());
        } else {
            adapter.addData(expertListBean.getData());
        }
        adapter.notifyDataSetChanged();

        if (pageNo >= expertListBean.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showFollow(FollowBean followBean) {
        ((ExpertListBean.DataBean) adapter.getItem(followPosition)).setIs_follow(1);
        adapter.notifyItemChanged(followPosition);
    }

    @Override
    public void updateFollow(FollowBean followBean) {
        ((ExpertListBean.DataBean) adapter.getItem(unfollowPosition)).setIs_follow(0);
        adapter.notifyItemChanged(unfollowPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
    }

    @OnClick({R.id.ib_back, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Cancel clears the box and searchKey so that load-more returns to the full list, then
            // reloads page 1 of it.
            case R.id.search_cancel:
                KeyboardUtils.hideKeyboard(searchCancel);
                etSearch.setText("");
                searchKey = "";
                pageNo = 1;
                presenter.loadExperts(pageNo, 15);
                break;
            default:
                break;
        }
    }
}
