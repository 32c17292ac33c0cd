/*
 * Shows one user's follow list or fans list in two tabs, with paging and follow/unfollow buttons
 * on each row. The tab is held in isFollowTab and the page in pageIndex. showFollowTab and
 * showFansTab reset to page 1 and load, onResume reopens the current tab on every return, and
 * load-more asks for the next page. Each list request captures the page it asked for, and its
 * reply is applied only if that tab is still shown and pageIndex still equals that page. Follow
 * and unfollow replies reload page 1 of the current tab.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.FriendAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.FriendBean;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关注界面
 */
public class FriendActivity extends BaseActivity {
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.line_guanzhu)
    View lineGuanzhu;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.line_fensi)
    View lineFensi;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Intent extra keys; start writes them and onCreate reads them.
     */
    public static String KEY_IS_FOLLOW = "isFollow";
    public static String KEY_USER_ID = "user_id";
    FriendAdapter adapter;
    /**
     * The adapter is built on this list, so at first the adapter's data and friends are the same
     * list object.
     */
    List<FriendBean.DataBean> friends = new ArrayList<>();
    private FriendActivity activity;
    private int pageIndex = 1;
    /**
     * true for the follow tab and false for the fans tab. The load callbacks check it to discard
     * replies meant for the other tab.
     */
    private boolean isFollowTab = true;
    /**
     * Null when the extra was not supplied; it is still sent as the userId request parameter.
     */
    private String userId;

    public static void start(Context context, boolean isFollow, String userId) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra(KEY_IS_FOLLOW, isFollow);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        activity = this;
        // A missing extra defaults to the follow tab.
        isFollowTab = getIntent().getBooleanExtra(KEY_IS_FOLLOW, true);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        initViews();
        // This only opens LoginActivity; this activity is not finished here.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 of the tab last shown, with the loading dialog.
        if (isFollowTab) {
            showFollowTab();
        } else {
            showFansTab();
        }
    }

    private void initViews() {
        barNormal.setTitleText("好友");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView .setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FriendAdapter(friends);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more raises pageIndex first and then requests that page without a dialog.
                // The error callbacks step it back if that page fails.
                pageIndex++;
                if (isFollowTab) {
                    loadFollowList(pageIndex, false);
                } else {
                    loadFansList(pageIndex, false);
                }
            }
        }, recyclerView);
        // The cast requires the RecyclerView's parent to be a ViewGroup.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) recyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens OkamiDtActivity for the tapped row's user_id.
                OkamiDtActivity.start(activity, FriendActivity.this.adapter.getItem(i).getUser_id());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before the login check, so for a logged-out user a tap only
                // opens the login screen.
                FriendBean.DataBean bean = (FriendBean.DataBean) adapter.getData().get(position);
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                switch (view.getId()) {
                    // Follow and unfollow both send the row's user_id. A successful reply reloads
                    // the current tab from page 1.
                    case R.id.tv_guanzhu: // 加关注
                        followUser(bean.getUser_id());
                        break;
                    case R.id.tv_guanzhu_finish: // 取消关注
                        unfollowUser(bean.getUser_id());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * 加载关注列表
     *
     * @param pageIndex 分页索引
     */
    public void loadFollowList(final int pageIndex, boolean isShowLoading) {
        if (isShowLoading) {
            showDefaultLoading();
        }
        HashMap<String, String> parameters = new HashMap<>();
        // Fixed page size of 10. showList compares pageIndex with the reply's pageCount to decide
        // whether more pages remain.
        parameters.put("pageSize", "10");
        parameters.put("pageIndex", pageIndex + "");
        parameters.put("userId", userId);
        ApiClient.request("User", "MyFollow", parameters, FriendBean.class, getBaseActivity(),
                new ApiCallback<FriendBean>() {
                    @Override
                    public void onSuccess(FriendBean bean) {
                        hideLoadingDialog();
                        // Example: load-more sends page 2 of follows, then the user opens the fans
                        // tab. isFollowTab is now false and pageIndex is 1, so the page-2 reply is
                        // dropped.
                        if (isFollowTab && FriendActivity.this.pageIndex == pageIndex) {
                            showList(bean);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        hideLoadingDialog();
                        // Only a failed load-more page is rolled back. If page 3 fails, pageIndex
                        // moves back to 2, so the next load-more asks for page 3 again; a failed
                        // page 1 leaves the list as it was.
                        if (pageIndex > 1 && isFollowTab && FriendActivity.this.pageIndex == pageIndex) {
                            FriendActivity.this.pageIndex--;
                            adapter.loadMoreFail();
                        }
                        // errMessage is passed to a_2.b in every error case, rolled back or not.
                        a_2.b(errMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * 加载粉丝列表
     *
     * @param pageIndex 分页索引
     */
    public void loadFansList(final int pageIndex, boolean isShowLoading) {
        if (isShowLoading) {
            showDefaultLoading();
        }
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("pageSize", "10");
        parameters.put("pageIndex", pageIndex + "");
        parameters.put("userId", userId);
        ApiClient.request("User", "MyFans", parameters, FriendBean.class, getBaseActivity(),
                new ApiCallback<FriendBean>() {
                    @Override
                    public void onSuccess(FriendBean bean) {
                        hideLoadingDialog();
                        // Same guard as the follow list, with the tab test inverted.
                        if (!isFollowTab && FriendActivity.this.pageIndex == pageIndex) {
                            showList(bean);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        hideLoadingDialog();
                        // Same rollback rule as the follow list, applied only while the fans tab
                        // is shown.
                        if (pageIndex > 1 && !isFollowTab && FriendActivity.this.pageIndex == pageIndex) {
                            FriendActivity.this.pageIndex--;
                            adapter.loadMoreFail();
                        }
                        a_2.b(errMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * 显示列表
     *
     * @param bean list
     */
    public void showList(FriendBean bean) {
        // Page 1 replaces the adapter data and later pages append. For example, pageCount 2 with
        // pageIndex 2 ends load-more, while pageIndex 1 keeps it enabled.
        if (pageIndex == 1) {
            adapter.setNewData(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
        if (pageIndex >= bean.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    //   关注用户
    public void followUser(String follow_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", follow_id);
        ApiClient.request("User", "FollowOn", params, String.class, getBaseActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // Resetting to page 1 makes the reload pass the page guard and replace the
                        // list rather than append to it.
                        pageIndex = 1;
                        if (isFollowTab) {
                            loadFollowList(pageIndex, false);
                        } else {
                            loadFansList(pageIndex, false);
                        }
                        // hideLoadingDialog is called on both success and failure, although these
                        // requests never show the dialog themselves.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        hideLoadingDialog();
                        a_2.b(errMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    // 取消关注用户
    public void unfollowUser(String follow_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", follow_id);
        // Same flow as followUser, using the Followoff action.
        ApiClient.request("User", "Followoff", params, String.class, getBaseActivity(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        pageIndex = 1;
                        if (isFollowTab) {
                            loadFollowList(pageIndex, false);
                        } else {
                            loadFansList(pageIndex, false);
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        hideLoadingDialog();
                        a_2.b(errMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    /**
     * pageIndex is reset to 1 before the request so the reply passes the page guard and showList
     * replaces the list. The visible underline and black text mark the follow label as the active
     * tab.
     */
    public void showFollowTab() {
        lineGuanzhu.setVisibility(View.VISIBLE);
        tvGuanzhu.setTextColor(getResources().getColor(R.color.black));
        tvFensi.setTextColor(getResources().getColor(R.color.middle_gray));
        lineFensi.setVisibility(View.GONE);
        isFollowTab = true;
        pageIndex = 1;
        loadFollowList(pageIndex, true);
    }

    /**
     * Mirror of showFollowTab for the fans tab. The fans label gets the underline and black text,
     * and page 1 of fans is loaded.
     */
    public void showFansTab() {
        lineGuanzhu.setVisibility(View.GONE);
        tvGuanzhu.setTextColor(getResources().getColor(R.color.middle_gray));
        tvFensi.setTextColor(getResources().getColor(R.color.black));
        lineFensi.setVisibility(View.VISIBLE);
        isFollowTab = false;
        pageIndex = 1;
        loadFansList(pageIndex, true);
    }

    @OnClick({R.id.ib_back, R.id.rl_guanzhu, R.id.rl_fensi})
    public void onViewClicked(View view) {
        // ib_back closes the screen; rl_guanzhu and rl_fensi switch tabs, and each switch reloads
        // page 1 even when that tab is already shown.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_guanzhu:
                showFollowTab();
                break;
            case R.id.rl_fensi:
                showFansTab();
                break;
        }
    }
}
