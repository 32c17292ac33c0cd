/*
 * Runs a basketball match detail screen with a header for teams, logos, score and state, a tabbed
 * pager of match pages, a live video player, an animation web panel and an ad banner. onCreate
 * reads the match id and start tab from the intent, requests the upgrade-app list, and starts a
 * BasketballDetailApi presenter that loads the detail once and then polls realtime data every 5
 * seconds from a Timer. The presenter gets this activity as its MatchListBBContract.Callback:
 * showMatchList builds the header and tabs, updateMatchList refreshes score and state, and
 * showWarning and showNotice apply the follow state. Polling is cancelled once a received status
 * is anything but 2, and again in onDestroy. The shared playingVideo flag decides whether Back
 * closes the player or web panel or leaves the screen.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.callback.MatchListBBContract;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.fragment.DataAnalysisBBFragment;
import com.example.cp89.sport11.fragment.IMFragment;
import com.example.cp89.sport11.fragment.IndexBBFragment;
import com.example.cp89.sport11.fragment.IntelligenceBBFragment;
import com.example.cp89.sport11.fragment.LiveBBFragment;
import com.example.cp89.sport11.fragment.MatchRecommendFragment;
import com.example.cp89.sport11.fragment.StatisticsBBFragment;
import com.example.cp89.sport11.presenter.BasketballDetailApi;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.video.LandLayoutLiveVideo;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.example.cp89.sport11.views.dialog.ShareDialog2;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Match detail screen that acts as the presenter's callback; tabs, header and follow state all
 * come from presenter answers, so almost nothing is drawn before the first showMatchList.
 */
public class MatchDetailBBActivity extends BaseActivity implements MatchListBBContract.Callback {

    /**
     * Intent extra keys shared by start, startWithItem and onCreate; changing only one side would
     * make onCreate read null and 0.
     */
    private static String extraMatchId = "matchid";
    private static String extraCurrentItem = "CurrentItem";
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Opens the screen on the first tab, because onCreate falls back to 0 when the current item
     * extra is missing.
     */
    public static void start(Context context, String matchId) {
        Intent starter = new Intent(context, MatchDetailBBActivity.class);
        starter.putExtra(extraMatchId, matchId);
        context.startActivity(starter);
    }

    /**
     * currentItem is applied to the ViewPager after the tabs are built, so it indexes the filtered
     * page list: when important is not 1 the second title is dropped and every later page index
     * moves down by one.
     */
    public static void startWithItem(Context context, String matchId, int currentItem) {
        Intent starter = new Intent(context, MatchDetailBBActivity.class);
        starter.putExtra(extraMatchId, matchId);
        starter.putExtra(extraCurrentItem, currentItem);
        context.startActivity(starter);
    }

    private Unbinder unbinder;
    private String matchId;
    /**
     * Same object as this, kept so anonymous listeners and callbacks can pass the activity as a
     * Context.
     */
    private MatchDetailBBActivity activity;
    private BasketballDetailApi presenter;
    private String homeLogo;
    private String awayLogo;
    /**
     * Set only in the player's onPrepared and never cleared; it gates forwarding in
     * onConfigurationChanged and the release in onDestroy.
     */
    private boolean playerReady;
    private String eventsName;
    /**
     * Mirrors the server follow flag: set from entity.getFollow() in showMatchList and by
     * showWarning and showNotice; the collect button reads it to choose follow or cancelFollow.
     */
    private boolean following = false;

    @BindView(R.id.tag_home)
    TextView tagHome;
    @BindView(R.id.detail_player)
    LandLayoutLiveVideo detailPlayer;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_bifen)
    TextView tvBifen;
    @BindView(R.id.tv_away_title)
    TextView tvAwayTitle;
    @BindView(R.id.tv_live_tv)
    TextView tvLiveTv;
    @BindView(R.id.tv_live_animation)
    TextView tvLiveAnimation;
    @BindView(R.id.tv_ban_bifen)
    TextView tvBanBifen;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ib_back_web)
    ImageButton ibBackWeb;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_webview)
    RelativeLayout rlWebview;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.ad_text)
    TextView ad_text;
    @BindView(R.id.rl_away)
    RelativeLayout rlAway;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_anim)
    TextView tv_state_anim;

    /**
     * Created in startPolling; both status handlers cancel it, and repeated Timer.cancel calls
     * have no further effect.
     */
    Timer timer;
    /**
     * Last status from either callback; the video button refuses to play while it is 1.
     */
    private int matchStatus;
    private String videoUrl;
    private String animationUrl;

    private OrientationUtils orientationUtils;
    // 是否暂停过
    private boolean isPause;
    /**
     * Page index requested through the intent, applied at the end of setupTabs.
     */
    private int currentItem;
    /**
     * Pages backing the ViewPager, rebuilt by setupTabs; index 0 is always a LiveBBFragment when
     * the title array is not empty, which the cast in stopRefresh relies on.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail_bb);
        unbinder = ButterKnife.bind(this);
        activity = this;

        matchId = getIntent().getStringExtra(extraMatchId);
        // Defaults to 0, so start() lands on the first tab.
        currentItem = getIntent().getIntExtra(extraCurrentItem, 0);
        // The upgrade list loads in the background; until it answers, upgradeApps is empty and the
        // live buttons play directly instead of showing a dialog.
        loadUpgradeConfig();
        // matchId must already be read here, since the presenter requests and the timer task all
        // send it.
        startPolling();
        setGestureEnabled(false);
        initWebAndPlayer();
        // Draws the banner from whatever ad entry UserManager already holds; onResume then fetches
        // a fresh one through loadAdImage.
        showAdBanner();
    }

    /**
     * Prepares the animation WebView and the live video player; orientation handling stays off
     * until a stream is prepared.
     */
    private void initWebAndPlayer() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Web content text is scaled to 80 percent of normal size.
        settings.setTextZoom(80);

        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Off here so the player cannot rotate into landscape before onPrepared turns rotation on.
        orientationUtils.setEnable(false);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick switches orientation before the player opens its full-window
                // copy.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(MatchDetailBBActivity.this, true, true);
            }
        });
        //设置旋转
        detailPlayer.setLockClickListener(new LockClickListener() {
            // Locking the player freezes rotation and unlocking restores it.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        detailPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏getTitleTextView
        detailPlayer.getStartButton().setVisibility(View.GONE);//隐藏  准备就绪点击开始 图标
        detailPlayer.hideProgressViews();//隐藏
        // The player's own back button stops the stream and hides the player, and clearing
        // playingVideo lets the next Back leave the screen.
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                detailPlayer.release();
                detailPlayer.setVisibility(View.GONE);
                playingVideo = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it left a full-window player, and that alone uses
        // up this Back press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // playingVideo is also set by the animation button, so this branch closes the web panel as
        // well as the video.
        if(playingVideo){
            detailPlayer.release();
            detailPlayer.setVisibility(View.GONE);
            rlWebview.setVisibility(View.GONE);
            playingVideo = false;
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer targets the full-window player when one is showing, so pause reaches
        // the visible player.
        getCurrentPlayer().onVideoPause();
        super.onPause();
        // Read by onConfigurationChanged to skip forwarding while the screen is paused.
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurrentPlayer().onVideoResume();
        // Each resume requests the ad again, so the banner reflects the latest server entry.
        loadAdImage();
        super.onResume();
        isPause = false;
    }


    /**
     * 加载广告图片
     */
    @Override
    public void loadAdImage() {
        // Sends type 1 to User/AdImage; on success the raw string response is cached under
        // AD_IMAGE and the banner is drawn again.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        ApiClient.request("User", "AdImage", map, String.class, this, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                PrefsHelper.getInstance(activity).putString("AD_IMAGE", data);
                showAdBanner();
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are only logged; the banner keeps its current state.
                a_2.error(desc);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }


    /**
     * Uses UserManager ad entry 2 and shows it only when enabled is 1: mode 1 loads the cover
     * image, any other mode shows the content text. Both views get a click that opens the ad link
     * in WebUrlActivity, whichever one is visible.
     */
    private void showAdBanner() {
        if (UserManager.getInstance().getAdImage(2) != null) {
            final AdImageBean adImageBean = UserManager.getInstance().getAdImage(2);
            if (adImageBean.getEnabled() == 1) {
                if (adImageBean.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImageBean.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImageBean.getContent());
                }
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImageBean.getLink());
                    }
                });

                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImageBean.getLink());
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs after super.onDestroy: player release, orientation listener, view bindings,
        // the polling timer and finally the presenter's pending requests.
        super.onDestroy();
        // release is called once a stream has been started or has reached onPrepared.
        if (playerReady || playingVideo) {
            getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
        }
        // Cancels requests still running so their callbacks do not reach views that were just
        // unbound.
        presenter.cancelAll();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only once a stream is prepared and the screen is not paused, so an unprepared
        // player never takes part in rotation.
        if (playerReady && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Returns the full-window player while one exists, otherwise the embedded player, so pause,
     * resume and release hit the player on screen.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    private GSYVideoOptionBuilder videoBuilder;
    private boolean cacheWithPlay;

    /**
     * Configures the embedded player for the given stream with the app logo as thumbnail, then
     * starts playback one second later.
     */
    private void playVideo(String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.logo);

        // Touch gestures are on, automatic rotation and landscape lock are off, and the title is
        // empty; full-window lock is on.
        videoBuilder = new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(cacheWithPlay)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks the player as prepared, enabling configuration forwarding and
                        // release on destroy.
                        playerReady = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving full window also returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                });

        videoBuilder.build(detailPlayer);
        // Set before the delay, so Back during the one second wait still releases and hides the
        // player.
        playingVideo = true;
        detailPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been torn down during the 1000 ms delay, so the start runs
                // only when the player still exists.
                if (detailPlayer != null) {
                    detailPlayer.startPlayLogic();
                }
            }
        }, 1000);

    }

    private boolean playingVideo = false;


    /**
     * Creates the presenter with this activity as callback, requests the full detail once, then
     * asks for realtime data every 5000 ms starting 5000 ms later; for example, the third poll
     * runs about 15 seconds after creation.
     */
    private void startPolling() {
        presenter = new BasketballDetailApi(this);
        presenter.getMatchDetail(matchId);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread.
                presenter.getDetailInfoRealtime(matchId);
            }
        }, 5000, 5000);
    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showMatchList(MatchBBBean.MatchListBean entity) {
        videoUrl = entity.getVideoUrl();
        animationUrl = entity.getAnimationUrl();
        // Logos and eventsName are stored before setupTabs, because DataAnalysisBBFragment
        // receives them from these fields.
        homeLogo = entity.getHome().getLogo();
        awayLogo = entity.getAway().getLogo();
        tagHome.setVisibility(View.VISIBLE);
        eventsName = entity.getEvents_name();
        // Follow value 1 means followed and shows the filled collect icon; any other value shows
        // the empty one.
        if (entity.getFollow() == 1) {
            following = true;
            iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_h));
        } else {
            following = false;
            iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_n));
        }
        ImageLoader.loadTrophyImageResized(activity, homeLogo, R.mipmap.wait_bg, ivHome);
        ImageLoader.loadTrophyImageResized(activity, awayLogo, R.mipmap.wait_bg, ivAway);

        setupTabs(entity.getHome().getName(), entity.getAway().getName(), entity.getImportant());
        tvTitle.setText(getString(R.string.format_date, entity.getEvents_name(), "比赛时间：" + entity.getMatch_time()));

        // The video button needs both the recommend setting and a video flag of "1"; the animation
        // button only needs an animation flag of "1".
        if (UserManager.getInstance().isShowRecommend()) {
            tvLiveTv.setVisibility("1".equals(entity.getVideo()) ? View.VISIBLE : View.GONE);
        } else {
            tvLiveTv.setVisibility(View.GONE);
        }
        tvLiveAnimation.setVisibility("1".equals(entity.getAnimation()) ? View.VISIBLE : View.GONE);
        // The live row hides only when both buttons are hidden; for example, with video "1" and
        // animation "0" it stays visible with just the video button.
        llLive.setVisibility(tvLiveTv.getVisibility() == View.GONE && tvLiveAnimation.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        tvBifen.setText(entity.getHome().getScore() + " - " + entity.getAway().getScore());
        tvHomeTitle.setText(entity.getHome().getName());
        tvAwayTitle.setText(entity.getAway().getName());
        matchStatus = entity.getStatus();
        // Status 2 shows the running time and the half score. Status 3 shows "完" and any other
        // status shows "未"; both stop the refresh through stopRefresh.
        if (2 == entity.getStatus()) {
            tvState.setText(entity.getTime());
            tvBanBifen.setText("(" + entity.getHome().getHalf_score() + " - " + entity.getAway().getHalf_score() + ")");
        } else if (3 == entity.getStatus()) {
            tv_state_anim.setVisibility(View.GONE);
            // setupTabs has already run a few lines above, so fragments is filled when stopRefresh
            // reads it.
            stopRefresh();
            tvState.setText("完");
            tvBanBifen.setText("(" + entity.getHome().getHalf_score() + " - " + entity.getAway().getHalf_score() + ")");
        } else {
            tv_state_anim.setVisibility(View.GONE);
            stopRefresh();
            tvState.setText("未");
            tvBanBifen.setText("");
        }
    }

    /**
     * 停止定时刷新
     */
    public void stopRefresh() {
        // Stops the activity's polling timer and the timer in the LiveBBFragment at page 0;
        // fragments.get(0) throws on an empty list, so this must run after setupTabs.
        timer.cancel();
        LiveBBFragment liveBBFragment = (LiveBBFragment) fragments.get(0);
        if (liveBBFragment != null) {
            liveBBFragment.stopTimer();
        }
    }

    @Override
    public void updateMatchList(MatchBBBean.MatchListBean entity) {
        tvBifen.setText(entity.getHome().getScore() + " - " + entity.getAway().getScore());
        matchStatus = entity.getStatus();
        if (2 == entity.getStatus()) {
            // While status is 2 the state reads the quarter, a space, then the running time.
            tvState.setText(entity.getQuarter() + " " + entity.getTime());
            tvBanBifen.setText("(" + entity.getHome().getHalf_score() + " - " + entity.getAway().getHalf_score() + ")");
        } else if (3 == entity.getStatus()) {
            tvState.setText("完");
            tvBanBifen.setText("(" + entity.getHome().getHalf_score() + " - " + entity.getAway().getHalf_score() + ")");
            timer.cancel();
        } else {
            tvState.setText("未");
            tvBanBifen.setText("");
            timer.cancel();
        }
    }


    List<UpgradeAppBean> upgradeApps = new ArrayList<>();

    /**
     * Scans upgradeApps in order and returns the index of the first entry whose name equals the
     * given one, or -1 when none matches or the list is still empty; name must not be null.
     */
    public int indexOfUpgradeApp(String name) {
        for (int i = 0; i < upgradeApps.size(); i++) {
            if (name.equals(upgradeApps.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 加载升级APP配置列表
     */
    public void loadUpgradeConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", matchId);
        map.put("type", "2");
        ApiClient.request("FBMatch", "UpgradeAppConfigList", map,
                new TypeToken<List<UpgradeAppBean>>() {
                }.getType(), getBaseActivity(), new ApiCallback<List<UpgradeAppBean>>() {
                    @Override
                    public void onSuccess(List<UpgradeAppBean> data) {
                        // Appended rather than replaced, so a second call would add duplicate
                        // entries, and indexOfUpgradeApp would still return the first.
                        upgradeApps.addAll(data);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        a_2.error(desc);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }


    @Override
    public void showWarning(String str) {
        following = true;
        iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_h));
        ToastUtils.showToast("关注成功");
        FollowEventBus followEventBus = new FollowEventBus();
        followEventBus.setRefreshPageType(FollowEventBus.TYPE_BISAI);
        followEventBus.setUpdate(true);
        followEventBus.setId(matchId);
        EventBus.getDefault().post(followEventBus);
    }

    @Override
    public void showNotice(String str) {
        following = false;
        iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_n));
        ToastUtils.showToast("取消关注");
        FollowEventBus followEventBus = new FollowEventBus();
        followEventBus.setRefreshPageType(FollowEventBus.TYPE_BISAI);
        followEventBus.setUpdate(true);
        followEventBus.setId(matchId);
        EventBus.getDefault().post(followEventBus);
    }

    /**
     * Builds titles and pages together, one title and at most one fragment per index of the title
     * array. When important is not 1, index 1 loses both its title and its StatisticsBBFragment,
     * so titles stay aligned with pages.
     */
    private void setupTabs(String titleHome, String titleAway, int important) {
        String[] titleArr;
        List<String> titleList;
        if (UserManager.getInstance().isShowRecommend()) {
            titleArr = MyApplication.getInstance().getResources().getStringArray(R.array.match_detail_tabs_name_bb);
            titleList = new ArrayList<>();
            // Cleared first so a second showMatchList rebuilds the pages instead of appending a
            // duplicate set.
            fragments.clear();

            for (int i = 0; i < titleArr.length; i++) {
                // Example with a seven-title array and important 0: titles 0, 2, 3, 4, 5 and 6
                // stay, and the six pages are Live, IM, MatchRecommend, Intelligence, DataAnalysis
                // and Index.
                if (important == 1) {
                    titleList.add(titleArr[i]);
                } else {
                    if (i != 1)
                        titleList.add(titleArr[i]);
                }
                switch (i) {
                    case 0:
                        fragments.add(LiveBBFragment.newInstance(matchId, titleHome, titleAway));
                        break;
                    case 1:
                        if (important == 1) {
                            fragments.add(StatisticsBBFragment.newInstance(matchId));
                        }
                        break;
                    case 2:
                        fragments.add(IMFragment.newInstance(matchId, 2));
                        break;
                    case 3:
                        fragments.add(MatchRecommendFragment.newInstance(matchId, 2));
                        break;
                    case 4:
                        fragments.add(IntelligenceBBFragment.newInstance(matchId, titleHome, titleAway));
                        break;
                    case 5:
                        fragments.add(DataAnalysisBBFragment.newInstance(matchId, homeLogo, awayLogo, eventsName));
                        break;
                    case 6:
                        fragments.add(IndexBBFragment.newInstance(matchId, titleHome, titleAway));
                        break;
                }
            }
        } else {
            // Without recommend the shorter title array is used, and indices 2 to 4 map to
            // Intelligence, DataAnalysis and Index, with no IM or MatchRecommend page.
            titleArr = MyApplication.getInstance().getResources().getStringArray(R.array.match_detail_tabs_name_bb1);
            titleList = new ArrayList<>();
            fragments.clear();

            for (int i = 0; i < titleArr.length; i++) {
                if (important == 1) {
                    titleList.add(titleArr[i]);
                } else {
                    if (i != 1)
                        titleList.add(titleArr[i]);
                }
                switch (i) {
                    case 0:
                        fragments.add(LiveBBFragment.newInstance(matchId, titleHome, titleAway));
                        break;
                    case 1:
                        if (important == 1) {
                            fragments.add(StatisticsBBFragment.newInstance(matchId));
                        }
                        break;
                    case 2:
                        fragments.add(IntelligenceBBFragment.newInstance(matchId, titleHome, titleAway));
                        break;
                    case 3:
                        fragments.add(DataAnalysisBBFragment.newInstance(matchId, homeLogo, awayLogo, eventsName));
                        break;
                    case 4:
                        fragments.add(IndexBBFragment.newInstance(matchId, titleHome, titleAway));
                        break;
                }
            }
        }

        // The adapter gets the filtered titles and pages; their counts match only when the title
        // array has no entries past the cases handled in the switch.
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titleList));
        // The limit is the full title count, never less than the page count, so every page is kept
        // alive, including LiveBBFragment, whose timer stopRefresh stops.
        mViewPager.setOffscreenPageLimit(titleArr.length);
        mTabs.setupWithViewPager(mViewPager);

        addPageListener();
        // Applied last so the requested page exists in the new adapter.
        mViewPager.setCurrentItem(currentItem);
    }

    @OnClick({R.id.ib_back, R.id.iv_share, R.id.tv_live_tv, R.id.tv_live_animation, R.id.iv_collect, R.id.ib_back_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_live_animation:
                // An upgrade entry named "animation" replaces playback with a dialog showing that
                // entry's content and link.
                int index = indexOfUpgradeApp("animation");
                if (index == -1) {
                    detailPlayer.setVisibility(View.GONE);
                    detailPlayer.setLiveAnimation(true);
                    rlWebview.setVisibility(View.VISIBLE);
                    // Marks the panel as open so Back and ib_back_web close it instead of leaving
                    // the screen.
                    playingVideo =true;
                    webView.loadUrl(animationUrl);
                } else {
                    ShareDialog.show(activity, upgradeApps.get(index).getContent(), upgradeApps.get(index).getLink());
                }
                break;
            case R.id.tv_live_tv:
                int index2 = indexOfUpgradeApp("video");
                if (index2 == -1) {
                    // Status 1 blocks playback with a toast saying the match has not started.
                    if (1 == matchStatus) {
                        ToastUtils.showToast("比赛未开始，请稍候观看。");
                    } else {
                        detailPlayer.setVisibility(View.VISIBLE);
                        detailPlayer.setLiveAnimation(false);
                        playVideo(videoUrl);
                    }
                } else {
                    ShareDialog.show(activity, upgradeApps.get(index2).getContent(), upgradeApps.get(index2).getLink());
                }
                break;
            case R.id.iv_share:
                // After a share, User/ShareSuccess is reported and its response string is shown as
                // a toast.
                new ShareDialog2(5, matchId, activity, new ShareDialog2.ShareCallback() {
                    @Override
                    public void onClick() {
                        ApiClient.request("User", "ShareSuccess", new HashMap<String, String>(), String.class, getBaseActivity(), new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.showToast(data);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                showToast(desc);
                                a_2.error(desc);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, null);
                    }
                });
                break;
            case R.id.iv_collect:
                if (following) {//取消关注
                    // following chooses between cancelFollow and follow; following and the icon
                    // change only in showWarning and showNotice.
                    presenter.cancelFollow(matchId);
                } else {//关注
                    presenter.follow(matchId);
                }
                break;
            case R.id.ib_back_web:
                // Closes the animation panel and clears playingVideo so Back leaves the screen
                // again.
                rlWebview.setVisibility(View.GONE);
                playingVideo = false;
                break;
        }
    }
}
