package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.MessageAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MessageBean;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Message centre with two tabs, each a paged list from the "User"/"Message" endpoint;
 * zixunSelected picks the tab and pageIndex is the last page requested for it.
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.line_zixun)
    View lineZixun;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    @BindView(R.id.line_gonggao)
    View lineGonggao;
    List<MessageBean.DataBean> dataList = new ArrayList<>();

    MessageAdapter messageAdapter;
    QBadgeView badgeView;

    private MessageListActivity activity;
    /**
     * Pages start at 1. showMessages replaces the list on page 1 and appends on any later page.
     */
    private int pageIndex = 1;
    private boolean zixunSelected = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Must follow setContentView, since binding looks the fields up in the inflated layout.
        ButterKnife.bind(this);
        // Set before setupViews, which passes activity to the layout manager and the click
        // listeners.
        activity = this;
        setupViews();
        // badgeView is assigned after setupViews has started the first load. showUnreadBadge needs
        // it, so that load's success callback must not run before this line.
        badgeView = new QBadgeView(this);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setBadgeTextSize(8.0F, true);
        badgeView.setBadgePadding(2.0F, true);
        badgeView.setGravityOffset(5.0F, true);

    }

    private void setupViews() {
        barNormal.setTitleText("消息中心");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        messageAdapter = new MessageAdapter(dataList);
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the field already names the page being
                // fetched when showMessages checks it.
                pageIndex++;
                loadMessages(zixunSelected, pageIndex, false);
            }
        }, recyclerView);
        // The adapter shows this view whenever its data is empty, for example a tab with no
        // messages.
        messageAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) recyclerView.getParent());
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // module_id chooses the target screen, and unknown values do nothing. Only case 0
                // marks the item read.
                switch (messageAdapter.getData().get(i).getModule_id()) {
                    default:
                        break;
                    case 0:
                        MessageDetailActivity.start(activity, "" + messageAdapter.getItem(i).getId());
                        // Marked read locally before recounting, so the badge count already leaves
                        // this item out without waiting for the server.
                        messageAdapter.getItem(i).setRead(1);
                        messageAdapter.notifyDataSetChanged();
                        showUnreadBadge();
                        markAsRead(messageAdapter.getItem(i).getId() + "");
                        break;
                    case 1:
                        InfoDtActivity.launch(activity, messageAdapter.getItem(i).getLink_id());
                        break;
                    case 2:
                        ForumActivity.start(activity,1);
                        break;
                    case 3:
                        ForumActivity.start(activity,2);
                        break;
                    case 4:
                        MatchDetailActivity.start(activity, messageAdapter.getItem(i).getLink_id());
                        break;
                    case 5:
                        MatchDetailBBActivity.start(activity, messageAdapter.getItem(i).getLink_id());
                        break;
                    case 6:
                        OkamiDtActivity.start(activity, messageAdapter.getItem(i).getLink_id());
                        break;
                    case 7:
                        RecommendDtActivity.start(activity, messageAdapter.getItem(i).getLink_id());
                        break;
                }
            }
        });
        recyclerView.setAdapter(messageAdapter);
        loadMessages(zixunSelected, pageIndex, false);
    }

    /**
     * Counts the unread messages and shows the count as a badge on the tab.
     */
    public void showUnreadBadge() {
        int unreadCount = 0;
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            if (messageAdapter.getData().get(i).getRead() == 0) {
                unreadCount++;
            }
        }
        // The count covers only the pages loaded so far in the current tab, and it is always
        // placed on tvZixun.
        badgeView.bindTarget(tvZixun).setBadgeNumber(unreadCount);
    }


    public void markAsRead(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.request("User", "MessageRead", params, String.class, getBaseActivity(), new ApiCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String s) {
                a_2.b("==" + s);
            }

            @Override
            public void onError(int i, String s) {
                showToast(s);
                a_2.b(s);
            }
        }, null);
    }

    /**
     * zixun picks type "1" (first tab) or "2" (second tab), and pages hold 10 items each. The
     * pageIndex parameter only goes into the request; showMessages reads the field instead.
     */
    public void loadMessages(boolean zixun, int pageIndex, boolean showLoading) {
        if (showLoading) {
            showDefaultLoading();
        }
        HashMap params = new HashMap();
        params.put("pageSize", "10");
        params.put("pageIndex", pageIndex + "");
        params.put("type", zixun ? "1" : "2");
        ApiClient.request("User", "Message", params, MessageBean.class, getBaseActivity(), new ApiCallback<MessageBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                hideLoadingDialog();
                showMessages(messageBean);
            }

            @Override
            public void onError(int i, String s) {
                hideLoadingDialog();
                a_2.b(s);
            }
        }, null);
    }

    public void showMessages(MessageBean messageBean) {
        if (pageIndex == 1) {
            // Page 1 replaces everything, which also clears the other tab's items after a tab
            // switch.
            messageAdapter.setNewData(messageBean.getData());
        } else {
            messageAdapter.addData(messageBean.getData());
        }
        messageAdapter.notifyDataSetChanged();
        showUnreadBadge();
        // For example, with pageCount 3, loadMoreEnd after page 3 stops further load-more
        // requests, while pages 1 and 2 re-arm loading.
        if (pageIndex >= messageBean.getPageCount()) {
            messageAdapter.loadMoreEnd();
        } else {
            messageAdapter.loadMoreComplete();
            messageAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Selects the first tab and reloads its first page.
     */
    public void showZixunTab() {
        lineZixun.setVisibility(View.VISIBLE);
        tvZixun.setTextColor(getResources().getColor(R.color.black));
        tvGonggao.setTextColor(getResources().getColor(R.color.middle_gray));
        lineGonggao.setVisibility(View.GONE);
        zixunSelected = true;
        // Reset so the response replaces the list rather than being appended to the previous tab's
        // items.
        pageIndex = 1;
        loadMessages(zixunSelected, pageIndex, true);
    }

    /**
     * Selects the second tab and reloads its first page.
     */
    public void showGonggaoTab() {
        lineZixun.setVisibility(View.GONE);
        tvZixun.setTextColor(getResources().getColor(R.color.middle_gray));
        tvGonggao.setTextColor(getResources().getColor(R.color.black));
        lineGonggao.setVisibility(View.VISIBLE);
        zixunSelected = false;
        pageIndex = 1;
        loadMessages(zixunSelected, pageIndex, true);
    }

    @OnClick({R.id.ib_back, R.id.rl_zixun, R.id.rl_gonggao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_zixun:
                showZixunTab();
                break;
            case R.id.rl_gonggao:
                showGonggaoTab();
                break;
        }
    }
}
