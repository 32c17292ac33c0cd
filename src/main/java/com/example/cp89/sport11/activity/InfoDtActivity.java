/*
 * Shows one news item above its paged comment list. The list header holds the title, update time,
 * view count and either the HTML body in a WebView or a video player. onCreate binds views, sets
 * up the list, header, listeners and player in initView, then asks the NewsApi presenter for the
 * detail. showNewsDetail fills the header and requests comment page 1, and showNewsComments
 * replaces or appends rows. Likes, deletes and new comments go through the presenter, whose
 * callbacks adjust local state and post an InfoEventBus refresh. clickedPosition carries a tapped
 * comment into those later callbacks.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.InfoDtAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.NewsCommentListBean;
import com.example.cp89.sport11.bean.NewsDetailBean;
import com.example.cp89.sport11.callback.NewsDetailContract;
import com.example.cp89.sport11.eventbus.InfoEventBus;
import com.example.cp89.sport11.presenter.NewsApi;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.video.LandLayoutVideo;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;
import com.example.cp89.sport11.views.dialog.ShareDialog2;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class InfoDtActivity extends BaseActivity implements NewsDetailContract.Callback {
    /**
     * Intent extra key that launch writes and initView reads to get the news id.
     */
    private static String EXTRA_ID = "id";
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_thumb_up)
    TextView mTvThumbUp;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.edt_comment)
    ClearEditText mEdtComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    ////评论头部
    TextView tvTitle, tvUpdTime, tvBrowse;
    WebView webView;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder videoBuilder;
    private InfoDtAdapter adapter;
    private int page = 1;
    private String newsId;
    private NewsApi presenter;
    /**
     * Set to this in onCreate before initView, because the presenter, dialogs and activity
     * starters all take it.
     */
    private InfoDtActivity activity;
    /**
     * Becomes true only in the player's onPrepared, and gates both the player release in onDestroy
     * and the fullscreen rotation in onConfigurationChanged.
     */
    private boolean videoStarted;
    /**
     * An index into the comment data, not an adapter row; the header shifts rows by one, so
     * callbacks use clickedPosition + 1 when notifying.
     */
    private int clickedPosition = 0;
    /**
     * loadDetail overwrites this on each reload, so only the latest detail request is kept for
     * cancelling in onDestroy.
     */
    private Call<String> newsCall;

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, InfoDtActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_dt);
        // Binding must come before initView, which uses every bound view.
        unbinder = ButterKnife.bind(InfoDtActivity.this);
        activity = InfoDtActivity.this;
        initView();
        loadDetail();
    }

    private void initView() {
        // The presenter gets this activity, whose show* methods receive its results.
        presenter = new NewsApi(activity);
        newsId = getIntent().getStringExtra(EXTRA_ID);
        mBarNormal.setTitleText("资讯详情");
        mBarNormal.setRightImagSrc(R.mipmap.icon_match_share);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InfoDtAdapter(new ArrayList<NewsCommentListBean.DataBean>());
        mRecyclerView.setAdapter(adapter);
        // The parent is passed only for layout params, and attachToRoot is false because the
        // adapter adds the header itself.
        View headView = getLayoutInflater().inflate(R.layout.item_info_dt_head, (ViewGroup) mRecyclerView.getParent(), false);
        // The header takes adapter row 0, so comment n in the data is at row n + 1.
        adapter.setHeaderView(headView);
        tvTitle = (TextView) headView.findViewById(R.id.tv_title_dt);
        tvUpdTime = (TextView) headView.findViewById(R.id.tv_upd_time);
        tvBrowse = (TextView) headView.findViewById(R.id.tv_browse);
        webView = (WebView) headView.findViewById(R.id.web_view);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Renders the HTML text at 80 percent of its normal size.
        webSettings.setTextZoom(80);
        webView.setWebViewClient(new DetailWebViewClient());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 1000 ms delay the page number goes up and 10 more comments are
                // requested; since page is then above 1, showNewsComments appends them.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        presenter.loadNewsComments(newsId, page, 10);
                    }
                }, 1000);
            }
        }, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is the index in the comment data; saving it lets the delete dialog and
                // the presenter callbacks find the same comment later.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.iv_img:
                    case R.id.tv_nick_name:
                        PersonInfoActivity.start(activity, InfoDtActivity.this.adapter.getItem(position).getUser_id());
                        break;
                    case R.id.tv_reply:
                        InfoReplyActivity.start(activity, JsonUtils.toJsonString(InfoDtActivity.this.adapter.getItem(position)));
                        break;
                    case R.id.tv_del:
                        new ConfirmDialog(activity, "", "是否确定删除这条评论?", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Reads clickedPosition when the user confirms, not when the
                                // dialog opened.
                                presenter.deleteComment(InfoDtActivity.this.adapter.getItem(clickedPosition).getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                        break;
                    case R.id.tv_thumb_up:
                        // A fast repeat tap is dropped before the login check, so it neither likes
                        // twice nor opens login twice.
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        // The second argument is 2 for a comment, while the article's like button
                        // passes 1 with the news id.
                        presenter.thumbUp(InfoDtActivity.this.adapter.getItem(position).getId(), 2);
                        break;
                }
            }
        });
        mEdtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // A logged-out user who focuses the input is sent to login and loses focus, so no
                // text can be typed.
                if (hasFocus && !UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    mEdtComment.clearFocus();
                }
            }
        });
        mEdtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard's send action goes through the tv_send click and its checks. Returning
                // true consumes it, and other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onViewClicked(findViewById(R.id.tv_send));
                    return true;
                }
                return false;
            }
        });

        // The player's own title and back button are hidden.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The builder stays empty here and is filled and built in showNewsDetail only for video
        // news.
        videoBuilder = new GSYVideoOptionBuilder();

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(activity, true, true);
            }
        });

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                super.onScrolled(recyclerView, dx, dy);

                // pendingScroll is set by scrollToItem when the target was below the visible rows;
                // once scrollToPosition has brought it on screen, this first scroll event moves
                // its top to the top of the list.
                if (pendingScroll) {
                    pendingScroll = false;
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // n is the target's index among the laid-out children; for example, target row
                    // 5 with first visible row 3 gives child 2.
                    int n = scrollTargetPosition - manager.findFirstVisibleItemPosition();
                    // If the target is still not among the children, the flag is already cleared
                    // and no correction is made.
                    if (0 <= n && n < mRecyclerView.getChildCount()) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }

    private int scrollTargetPosition;
    private boolean pendingScroll;

    /**
     * Scrolls so adapter row position sits at the top of the list. A row at or above the first
     * visible one is handled by scrollToPosition alone. A visible row is scrolled by its top
     * offset: first 0, last 3, row 1 with top 600 px gives scrollBy(0, 600). A row further down is
     * only brought into view, and onScrolled finishes the job.
     */
    private void scrollToItem(int position) {
        scrollTargetPosition = position;
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
            pendingScroll = true;
        }
    }

    private void loadDetail() {
        // The returned call is kept so onDestroy can cancel it.
        newsCall = presenter.loadNewsDetail(newsId);
    }

    private NewsDetailBean newsDetail;

    @Override
    public void showNewsDetail(NewsDetailBean bean) {
        // Kept for the later like and reply-count updates in showMessageCode and showWarning.
        newsDetail = bean;
        tvTitle.setText(bean.getTitle());
        tvUpdTime.setText(CommonUtils.formatDateTime(bean.getUpd_time()));
        tvBrowse.setText(bean.getBrowse());

        // A count of zero is shown as empty text rather than "0".
        mTvReply.setText(bean.getReply() == 0 ? "" : bean.getReply() + "");
        mTvThumbUp.setText(bean.getThumbUp() == 0 ? "" : bean.getThumbUp() + "");
        // isThumbUp 0 shows the not-liked icon; any other value shows the liked one.
        if (bean.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8_1);
        }

        // newsType "2" shows a video: the thumbnail ImageView loads from the video URL and the
        // player is built from it. Any other type renders getContent as HTML.
        if ("2".equals(bean.getNewsType())) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImageWithPlaceholder(activity, bean.getVideo(), imageView);

            videoBuilder.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(bean.getVideo())
                    .setCacheWithPlay(false)
                    .setVideoTitle("")
                    .setVideoAllCallBack(new GSYSampleCallBack() {

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            orientationUtils.setEnable(true);
                            videoStarted = true;
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (orientationUtils != null)
                                orientationUtils.backToProtVideo();
                        }
                    }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                }
            }).build(detailPlayer);

            detailPlayer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            // With a null base URL, the HTML is loaded as UTF-8 text with no page address.
            webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
            detailPlayer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        // Comments are requested only after the detail arrives, at the current page; after
        // showMessage that page is 1.
        presenter.loadNewsComments(newsId, page, 10);
    }

    @Override
    public void showNewsComments(NewsCommentListBean bean) {
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            adapter.setNewData(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // pageCount comes as a string. Once page reaches it, for example pageCount "3" with page
        // 3, loadMoreEnd stops further requests; otherwise loading is marked complete and enabled
        // again.
        if (page >= Integer.parseInt(bean.getPageCount())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Clears the input and returns to page 1 at the top, then reloads the detail, which
        // through showNewsDetail reloads comment page 1.
        mEdtComment.setText("");
        page = 1;
        mRecyclerView.smoothScrollToPosition(0);
        loadDetail();
        InfoEventBus eventBus = new InfoEventBus();
        eventBus.setRefresh(true);
        EventBus.getDefault().post(eventBus);
        ToastUtils.showToast(msg);
    }

    @Override
    public void showMessageCode(String msg, int code) {
        // Code 1 toggles the article's like state locally: the icon flips, the count moves by one,
        // and isThumbUp flips between 0 and 1. Any other code toggles the comment at
        // clickedPosition.
        if (code == 1) {
            if (newsDetail.getIsThumbUp() == 0) {
                CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8_1);
                newsDetail.setThumbUp(newsDetail.getThumbUp() + 1);
                mTvThumbUp.setText(newsDetail.getThumbUp() == 0 ? "" : newsDetail.getThumbUp() + "");
                newsDetail.setIsThumbUp(1);
            } else {
                CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8);
                newsDetail.setThumbUp(newsDetail.getThumbUp() - 1);
                mTvThumbUp.setText(newsDetail.getThumbUp() == 0 ? "" : newsDetail.getThumbUp() + "");
                newsDetail.setIsThumbUp(0);
            }
            InfoEventBus eventBus = new InfoEventBus();
            eventBus.setRefresh(true);
            EventBus.getDefault().post(eventBus);
        } else {
            if (adapter.getItem(clickedPosition).getIsThumbUp() == 0) {
                adapter.getItem(clickedPosition).setIsThumbUp(1);
                int count = adapter.getItem(clickedPosition).getThumbUp();
                adapter.getItem(clickedPosition).setThumbUp(count + 1);
            } else {
                adapter.getItem(clickedPosition).setIsThumbUp(0);
                int count = adapter.getItem(clickedPosition).getThumbUp();
                adapter.getItem(clickedPosition).setThumbUp(count - 1);
            }
            // The header holds row 0, so comment n is row n + 1.
            adapter.notifyItemChanged(clickedPosition + 1);
        }
    }

    @Override
    public void showWarning(String msg) {
        // The comment is removed by data index and its row is notified one lower because of the
        // header. Later rows are rebound so their positions update: with 5 rows left and
        // clickedPosition 1, rows 2 to 4 are rebound.
        adapter.getData().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition + 1);
        adapter.notifyItemRangeChanged(clickedPosition + 1, adapter.getItemCount() - clickedPosition - 1);
        showToast(msg);
        // The reply count drops by one but never goes below zero.
        newsDetail.setReply(newsDetail.getReply() > 0 ? newsDetail.getReply() - 1 : 0);
        mTvReply.setText(newsDetail.getReply() == 0 ? "" : newsDetail.getReply() + "");

        InfoEventBus eventBus = new InfoEventBus();
        eventBus.setRefresh(true);
        EventBus.getDefault().post(eventBus);
    }

    private void sendComment() {
        // Only empty text is rejected; text made only of spaces passes this check.
        if (TextUtils.isEmpty(mEdtComment.getText().toString())) {
            ToastUtils.showToast("请输入评论内容");
            return;
        }
        // The keyboard is hidden before the post goes to the presenter.
        KeyboardUtils.hideKeyboard(activity);
        // getUserInfo assumes a logged-in user. The send button, which the keyboard's send action
        // also goes through, checks login.
        presenter.postNewsComment(mEdtComment.getText().toString(), UserManager.getInstance().getUserInfo().getUserId(), newsId);
    }

    @Subscribe
    public void onEventMainThread(InfoEventBus eventBus) {
        if (eventBus.isInfoDtRefresh()) {
            page = 1;
            presenter.loadNewsComments(newsId, page, 10);
        }
    }

    /**
     * Injected after each page load, this JavaScript limits every img to the WebView's width and
     * sets its height to auto, which keeps the aspect ratio.
     */
    private void fitImagesToWidth() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; " +
                "img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    public void onBackPressed() {
        // Leaves landscape first; if the player was in window fullscreen, backFromWindowFull
        // returns true and this back press only exits fullscreen.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The video is paused before the activity pauses, and resumed without seeking again in
        // onResume.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        // Read by onConfigurationChanged, so a rotation while paused does not switch to
        // fullscreen.
        paused = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is released only if a video ever reached onPrepared.
        if (videoStarted) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Stops the detail request if it is still running.
        if (newsCall != null) {
            newsCall.cancel();
        }
        // Unbinding is last, since the steps above still use bound views.
        unbinder.unbind();
    }

    private boolean paused;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (videoStarted && !paused) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Also called by the keyboard's send action with the tv_send view.
     */
    @OnClick({R.id.tv_send, R.id.tv_reply, R.id.ib_back, R.id.tv_thumb_up, R.id.image_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_thumb_up:
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Type 1 likes the article itself; showMessageCode then toggles the header's like
                // state.
                presenter.thumbUp(newsId, 1);
                break;
            case R.id.tv_reply:
                // Row 1 is the first comment, just below the header.
                scrollToItem(1);
                break;
            case R.id.tv_send:
                // Sending checks login first, then real-name status, then user grade, and stops at
                // the first one that fails.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (!UserManager.getInstance().isRealName()) {
                    new ConfirmDialog(activity, "", "只有完善资料后才能评论哦，是否完善资料?", new ConfirmDialog.ConfirmListener
                            () {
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
                // The config value is the grade needed to comment, compared with getGrade2: a
                // required "3" blocks a user at grade 2 and admits one at grade 3.
                if (Integer.valueOf(CommonUtils.getSysConfig(activity).getComment()) > UserManager.getInstance().getGrade2()) {
                    new ConfirmDialog(activity, "用户LV3才能评论，快去提升等级吧！", "知道了", "如何升级", new
                            ConfirmDialog.ConfirmListener() {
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
                sendComment();
                break;
            case R.id.image_right:

                // Once the user shares from this dialog, a User/ShareSuccess request with no
                // parameters is sent, and its result text is shown as a toast.
                new ShareDialog2(1, newsId, activity, new ShareDialog2.ShareCallback() {
                    @Override
                    public void onClick() {
                        ApiClient.request("User", "ShareSuccess", new HashMap<String, String>(), String.class,
                                getBaseActivity(), new ApiCallback<String>() {
                                    @Override
                                    public void onSuccess(String res) {
                                        ToastUtils.showToast(res);
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        showToast(msg);
                                        com.c.a.a_2.b(msg);
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                }, null);
                    }
                });
                break;
        }
    }

    private class DetailWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fitImagesToWidth();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link goes to an app that can open it, if one is found; otherwise the link
            // loads in this WebView. Returning true means the WebView does not load the link
            // itself apart from that else branch.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
