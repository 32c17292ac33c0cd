/*
 * Shows a paged list of forum posts for one of two boards, football or basketball, chosen by the
 * int type extra, with an ad above the list. onCreate binds the views, initViews builds the
 * presenter, header text, ad and adapter, and loadTalks then requests page pageIndex for the
 * board. showTalkList fills or extends the adapter from a TalkListBean. Load-more, event-bus
 * refreshes and the thumb-up and delete handling all go through the shared pageIndex and
 * clickedPosition fields. onResume fetches ad data on every return to the screen, stores it and
 * redraws the ad.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.ForumAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.TalkListBean;
import com.example.cp89.sport11.callback.TalkFeedContract;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.presenter.TalkListApi;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 足球/篮球论坛的帖子列表
 */

public class ForumActivity extends BaseActivity implements TalkFeedContract.Callback {
    /**
     * Intent extra key. start() writes it and initViews() reads it, defaulting to 1.
     */
    private static String TYPE_KEY = "type";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.tv_posting)
    TextView mTvPosting;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ad_text)
    TextView ad_text;
    private ForumAdapter adapter;
    /**
     * Lets the anonymous listeners below pass this activity as a Context.
     */
    private ForumActivity activity;
    private TalkListApi presenter;
    /**
     * 1-based page last requested. showTalkList replaces the list when it is 1 and appends for any
     * higher value.
     */
    private int pageIndex = 1;
    /**
     * 1 selects the football header text and any other value the basketball text. The same value
     * is sent with each list request and passed on to PostingActivity.
     */
    private int forumType = 1;
    private Unbinder unbinder;
    // 点赞等操作的position
    private int clickedPosition = 0;

    /**
     * type is stored without any check, so any value other than 1 ends up showing the basketball
     * board.
     */
    public static void start(Context context, int type) {      
        Intent intent = new Intent(context, ForumActivity.class);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        unbinder = ButterKnife.bind(this);
        activity = this;
        // initViews must run after ButterKnife.bind because it writes to the bound views. It must
        // also run before loadTalks because it creates the presenter and the adapter that the
        // response fills.
        initViews();
        loadTalks();
    }

    private void initViews() {
        presenter = new TalkListApi(this);
        // Defaults to 1, the football board, when the activity is started without the extra.
        forumType = getIntent().getIntExtra(TYPE_KEY, 1);
        if (forumType == 1) {
            mTvTitle.setText("足球论坛");
            mTvContent.setText("足球讨论区，关于足球的话题可以在这里讨论");
        } else {
            mTvTitle.setText("篮球论坛");
            mTvContent.setText("篮球论坛区，关于篮球的话题可以在这里讨论");
        }
        showAd();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ForumAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // The cast requires the RecyclerView's parent in the bound layout to be a ViewGroup; the
        // empty-list view is placed there.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the post up by position in the activity's adapter field and opens its
                // discussion page by post id.
                DiscussAreaActivity.launch(activity, ForumActivity.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_thumb_up:
                        // If isFastClick reports the tap as too quick after the previous one, it
                        // is dropped before any check or request runs.
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        // The position is stored before the request because showMessage and
                        // showWarning read clickedPosition rather than receiving a position.
                        clickedPosition = position;
                        presenter.thumbUp(ForumActivity.this.adapter.getItem(position).getId(), 1);
                        break;
                    case R.id.tv_nick_name:
                        PersonInfoActivity.start(activity, ForumActivity.this.adapter.getItem(position).getUser_id()); // 这里是id
                        break;
                    case R.id.iv_img:
                        PersonInfoActivity.start(activity, ForumActivity.this.adapter.getItem(position).getUser_id()); // 这里是id
                        break;
                    case R.id.tv_del:
                        // Confirming only records the position and sends the delete request. The
                        // list itself changes only when showWarning runs.
                        new ConfirmDialog(activity, "", "是否确定删除这条帖子？", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                clickedPosition = position;
                                presenter.deleteContent(ForumActivity.this.adapter.getItem(position).getId());
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested one second after the adapter asks for it. pageIndex
                // is raised before loadTalks so that the request and showTalkList both see the new
                // page number.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        loadTalks();
                    }
                }, 1000);
            }
        }, mRecyclerView);
    }

    private void showAd() {
        // Both ad views start hidden, so when no ad is stored or it is not enabled, neither one
        // shows.
        ad_image.setVisibility(View.GONE);
        ad_text.setVisibility(View.GONE);
        if ((UserManager.getInstance().getAdImage(3) != null)) {
            final AdImageBean adImage = UserManager.getInstance().getAdImage(3);
            if (adImage.getEnabled() == 1) {
                // Mode 1 shows the cover image; every other mode shows the text content instead.
                if (adImage.getMode() == 1) { // 图片
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {      // 文字
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
                // Both views get the same handler even though only one is visible, so whichever
                // one is shown opens adImage.getLink() in WebUrlActivity.
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
            }
        }
    }

    private void loadTalks() {
        // Asks for 10 posts per page for the current board, with an empty string as the third
        // argument.
        presenter.loadTalkList(pageIndex, 10, "", forumType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the ad data is fetched again each time, not only
        // when the activity is created.
        loadAdImage();
    }

    //广告条
    @Override
    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params, String.class, this,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // The raw response string is saved under AD_IMAGE before showAd redraws
                        // from UserManager.getAdImage(3).
                        PrefsHelper.getInstance(activity).putString("AD_IMAGE", bean);
                        showAd();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        // On failure the stored ad data is left unchanged and errMessage is passed
                        // to a_2.b.
                        a_2.b(errMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    @Override
    public void showTalkList(TalkListBean bean) {
        // Example with pageCount 3: page 1 replaces the list and keeps load-more on, page 2
        // appends, and page 3 appends and then calls loadMoreEnd so no further pages are
        // requested.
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

    @Override
    public void showMessage(String s) {
        // Toggles the like state of the post at clickedPosition locally, without reading s. A
        // value of 0 becomes 1 and the count goes up by one; any other value becomes 0 and the
        // count goes down by one. For example, 5 likes and not liked becomes 6 likes and liked.
        if (adapter.getItem(clickedPosition).getIsThumbUp() == 0) {
            adapter.getItem(clickedPosition).setIsThumbUp(1);
            int thumbUpCount = adapter.getItem(clickedPosition).getThumbUp();
            adapter.getItem(clickedPosition).setThumbUp(thumbUpCount + 1);
        } else {
            adapter.getItem(clickedPosition).setIsThumbUp(0);
            int thumbUpCount = adapter.getItem(clickedPosition).getThumbUp();
            adapter.getItem(clickedPosition).setThumbUp(thumbUpCount - 1);
        }
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void showWarning(String s) {
        // After the row is removed, the range from clickedPosition to the end is notified so later
        // rows rebind with their new positions. For example, removing position 2 from 8 rows
        // leaves 7, and the changed range is 5 rows starting at 2.
        adapter.getData().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition);
        adapter.notifyItemRangeChanged(clickedPosition, adapter.getItemCount() - clickedPosition);
        showToast(s);
    }

    @Subscribe
    public void onEventMainThread(ForumEventBus eventBus) {
        if (eventBus.isRefresh()) {
            // Resetting to page 1 makes showTalkList replace the list instead of appending the
            // fresh page to it.
            pageIndex = 1;
            loadTalks();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A binding can be unbound only once; a second unbind call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_posting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Clicks on iv_right are received but do nothing.
                break;
            case R.id.tv_posting: // 发帖
                // Posting is checked in order: login, then real-name status, then level. Each
                // failed check shows a screen or dialog and returns before PostingActivity starts.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (!UserManager.getInstance().isRealName()) {
                    new ConfirmDialog(activity, "", "只有完善资料后才能发帖哦，是否完善资料?", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            RealNameActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    return;
                }

                // Integer.valueOf throws NumberFormatException if the posting setting is not a
                // whole number. Example: a required level of 3 against getGrade2() of 2 shows the
                // dialog, while 3 against 3 lets the user post.
                if (Integer.valueOf(CommonUtils.getSysConfig(activity).getPosting()) > UserManager.getInstance().getGrade2()) {
                    new ConfirmDialog(activity, "用户LV3才能发帖，快去提升等级吧！", "知道了", "如何升级", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            JIfenActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    return;
                }
                PostingActivity.start(activity, forumType);
                break;
        }
    }
}
