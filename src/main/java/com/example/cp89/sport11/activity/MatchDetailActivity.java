/*
 * Shows the detail screen for one match: a header with teams, score, status, follow button and ad,
 * a tab pager of match fragments, an embedded video player and a WebView panel for the live
 * animation. onCreate reads the match id, requests the upgrade list, has the presenter load the
 * detail once and then poll loadDetailReal every 5 s on a Timer. The presenter reports through the
 * Callback methods: showMatchList fills the header and rebuilds the tabs, while updateMatchList
 * refreshes only the header. Any status other than 2 stops the polling. The flags livePlaying,
 * videoPlaying, paused and following are shared between click handling, player callbacks and the
 * lifecycle methods.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.bean.UpgradeAppBean;
import com.example.cp89.sport11.callback.MatchListContract;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.fragment.DataAnalysisFragment;
import com.example.cp89.sport11.fragment.IMFragment;
import com.example.cp89.sport11.fragment.IndexFragment;
import com.example.cp89.sport11.fragment.IntelligenceFragment;
import com.example.cp89.sport11.fragment.LineupFragment;
import com.example.cp89.sport11.fragment.LiveFragment;
import com.example.cp89.sport11.fragment.MatchRecommendFragment;
import com.example.cp89.sport11.presenter.MatchDetailPresenter;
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
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 赛事详情页
 */
public class MatchDetailActivity extends BaseActivity implements MatchListContract.Callback {
    /**
     * Intent extra key for the match id. onCreate reads it, and it is sent with every detail,
     * follow and upgrade request.
     */
    private static String EXTRA_MATCH_ID = "matchid";
    /**
     * Intent extra key for the tab to open first. onCreate falls back to 0 when it is absent.
     */
    private static String EXTRA_CURRENT_ITEM = "CurrentItem";
    @Override
    public Activity getHostActivity() {
        // Supplies the Activity that the MatchListContract.Callback interface asks for.
        return super.getBaseActivity();
    }


    /**
     * Opens the screen on the first tab, because no CurrentItem extra is put and onCreate then
     * uses 0.
     */
    public static void start(Context context, String matchId) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on a given tab. setupTabs applies currentItem after the adapter is set, so
     * passing 3 selects the fourth tab.
     */
    public static void startAtItem(Context context, String matchId, int currentItem) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        context.startActivity(intent);
    }

    private Unbinder unbinder;
    /**
     * Self reference used as the Context inside anonymous callbacks, where this would mean the
     * callback.
     */
    private MatchDetailActivity activity;
    /**
     * Null when the activity was started without the matchid extra.
     */
    private String matchId;

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_back_web)
    ImageButton ibBackWeb;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_bifen)
    TextView tvBifen;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_away)
    RelativeLayout rlAway;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_live_tv)
    TextView tvLiveTv;
    @BindView(R.id.tv_live_animation)
    TextView tvLiveAnimation;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_ban_bifen)
    TextView tvBanBifen;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_state_anim)
    TextView tv_state_anim;

    @BindView(R.id.tv_away_title)
    TextView tvAwayTitle;


    /**
     * Tab index from the intent, applied on every setupTabs call.
     */
    private int currentItem;

    @BindView(R.id.detail_player)
    LandLayoutLiveVideo detailPlayer;
    /**
     * Set true only in onPrepared and cleared when the player's back button is pressed. It gates
     * onConfigurationChanged and the release in onDestroy.
     */
    private boolean videoPlaying;
    /**
     * True between onPause and onResume, so configuration changes are not forwarded to a paused
     * player.
     */
    private boolean paused;
    /**
     * Created disabled in initPlayer. It is enabled once the video is prepared and switched by the
     * lock button.
     */
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder videoOptionBuilder;
    private MatchDetailPresenter presenter;
    /**
     * Both URLs are set only in showMatchList. updateMatchList leaves them at their first values.
     */
    private String videoUrl;
    private String animationUrl;
    @BindView(R.id.rl_webview)
    RelativeLayout rl_webview;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    /**
     * Mirrors the server follow flag, and decides whether a click on iv_collect follows or cancels
     * the follow.
     */
    private boolean following = false;
    /**
     * The logos and the events name are passed to DataAnalysisFragment and LineupFragment when
     * setupTabs builds them.
     */
    private String homeLogo;
    private String awayLogo;
    private String eventsName;
    /**
     * Status code of the latest response. 2 shows the running time, 3 shows "完", any other value
     * shows "未", and 1 also blocks video playback.
     */
    private int matchStatus;

    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.ad_text)
    TextView ad_text;

    /**
     * Views are bound before anything touches them, and matchId is read before loadUpgradeConfig
     * and startRefreshTimer, since both send it. The presenter is created inside
     * startRefreshTimer, and onDestroy relies on that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        unbinder = ButterKnife.bind(this);
        activity = this;
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        loadUpgradeConfig();
        startRefreshTimer();
        setGestureEnabled(false);
        initPlayer();
        showAd();
    }

    /**
     * Blinks the view: alpha goes from 0.1 to 1 over 1000 ms and then reverses, forever, so one
     * full cycle takes 2 s. Each refresh at status 2 calls it again, and setAnimation replaces the
     * previous animation.
     */
    public void playAnim(View view){
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(1000);
        aa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatMode(Animation.REVERSE);
        view.setAnimation(aa);
        aa.start();
    }

    private void initPlayer() {
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Kept disabled until onPrepared, so turning the device does not rotate the screen while
        // nothing is playing.
        orientationUtils.setEnable(false);
        detailPlayer.getFullscreenButton().setOnClickListener(MatchDetailActivity.this::onFullscreenClick);
        detailPlayer.setLockClickListener(MatchDetailActivity.this::onLockClick);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setOnClickListener(MatchDetailActivity.this::onPlayerBackClick);
    }

    private void onFullscreenClick(View v) {
        // Switches the orientation first, then moves playback into the full-window player.
        orientationUtils.resolveByClick();
        detailPlayer.startWindowFullscreen(this, true, true);
    }

    /**
     * While the player is locked, automatic rotation is off. Unlocking turns it on again.
     */
    private void onLockClick(View v, boolean lock) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    /**
     * Clears both flags after the release, so onBackPressed and onDestroy do not release the
     * player a second time.
     */
    private void onPlayerBackClick(View v) {
        detailPlayer.release();
        detailPlayer.setVisibility(View.GONE);
        livePlaying = false;
        videoPlaying = false;
        orientationUtils.setEnable(false);
    }

    /**
     * The screen returns to portrait first. If GSYVideoManager.backFromWindowFull returns true, the
     * press is consumed there. Otherwise an open video or animation panel is closed, and only a
     * second press leaves.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (livePlaying) {
            detailPlayer.release();
            detailPlayer.setVisibility(View.GONE);
            rl_webview.setVisibility(View.GONE);
            livePlaying = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // currentPlayer picks the full-window player when one exists, so the pause reaches the
        // player that is on screen.
        currentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        currentPlayer().onVideoResume();
        // The ad is requested again on every resume, not only on first start.
        loadAdImage();
        super.onResume();
        paused = false;
    }

    @Override
    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        // Type "1" asks for the ad list. On success the raw JSON is cached under "AD_IMAGE" and
        // showAd then reads slot 2 through UserManager.
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                PrefsHelper.getInstance(activity).putString("AD_IMAGE", json);
                showAd();
            }

            @Override
            public void onError(int code, String msg) {
                // The ad shown before stays as it is when the request fails.
                a_2.b(msg);
            }
        }, null);


    }

    /**
     * Shows ad slot 2 only when its enabled flag is 1. Mode 1 shows the cover image, and any other
     * mode shows the text. Both click listeners are set in either case, so whichever view is
     * visible opens the ad link in WebUrlActivity. It runs from onCreate and again after each
     * successful ad load.
     */
    private void showAd() {
        if (UserManager.getInstance().getAdImage(2) != null) {
            AdImageBean adImage = UserManager.getInstance().getAdImage(2);
            if (adImage.getEnabled() == 1) {

                if (adImage.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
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

    /**
     * The player is released once a stream has been started (livePlaying) or is playing
     * (videoPlaying). Cancelling the timer stops the 5 s polling.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlaying || livePlaying) {
            currentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
        }
        presenter.cancelAll();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlaying && !paused) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Returns the full-window player while fullscreen is active, otherwise the embedded one. The
     * lifecycle calls go through this method so that they reach the player that is showing.
     */
    private GSYVideoPlayer currentPlayer() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    private void playVideo(String url) {
        // Thumbnail showing the app logo, displayed until playback starts.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.logo);

        // Set before the build, so the delayed start below finds livePlaying true, unless the user
        // closes the player first.
        livePlaying = true;
        // Rotation stays manual (no auto-rotate, no land lock), a lock button appears in full
        // screen, and the seek ratio is 1.
        videoOptionBuilder = new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f)
                .setUrl(url)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation and the videoPlaying flag are enabled only once the stream is
                        // actually prepared.
                        orientationUtils.setEnable(true);
                        videoPlaying = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                });
        videoOptionBuilder.build(detailPlayer);
        // Playback starts 1000 ms later, and only if the player is still visible and livePlaying
        // still holds. A back press within that second therefore stops the start.
        detailPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (detailPlayer != null && livePlaying && detailPlayer.getVisibility() == View.VISIBLE) {
                    detailPlayer.startPlayLogic();
                }
            }
        }, 1000);
    }

    /**
     * java.util.Timer runs its task on a background thread, so loadDetailReal is called off the
     * main thread. It is cancelled by stopRefresh, by updateMatchList and by onDestroy.
     */
    Timer timer;

    private void startRefreshTimer() {
        // 更新比赛
        presenter = new MatchDetailPresenter(this);
        // One immediate load, then polling after a 5000 ms delay and every 5000 ms after that, at
        // 5 s, 10 s, 15 s and so on.
        presenter.loadDetail(matchId);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.loadDetailReal(matchId);
            }
        }, 5000, 5000);
    }

    /**
     * Rebuilt by setupTabs. Index 0 is always the LiveFragment, which stopRefresh reads.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void setupPageListener() {
        // Page events need no handling here. Tab selection comes from TabLayout and
        // setCurrentItem.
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
    public void showMatchList(MatchBean.MatchListBean bean) {
        videoUrl = bean.getVideoUrl();
        animationUrl = bean.getAnimationUrl();
        homeLogo = bean.getHome().getLogo();
        awayLogo = bean.getAway().getLogo();
        eventsName = bean.getEvents_name();
        // A follow value of 1 means the match is followed. Any other value shows the unfollowed
        // icon.
        if (bean.getFollow() == 1) {
            following = true;
            iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_h));
        } else {
            following = false;
            iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_n));
        }
        ImageLoader.loadTrophyImageResized(activity, homeLogo, R.mipmap.wait_bg, ivHome);
        ImageLoader.loadTrophyImageResized(activity, awayLogo, R.mipmap.wait_bg, ivAway);
        setupTabs(bean.getHome().getName(), bean.getAway().getName());
        tvTitle.setText(getString(R.string.format_date, bean.getEvents_name(), "比赛时间：" + bean.getMatch_time()));
        if (UserManager.getInstance().isShowRecommend()) {
            // The live TV entry needs two conditions: the recommend flag is on, and the video
            // field is exactly "1".
            tvLiveTv.setVisibility("1".equals(bean.getVideo()) ? View.VISIBLE : View.GONE);
        } else {
            tvLiveTv.setVisibility(View.GONE);
        }

        tvLiveAnimation.setVisibility("1".equals(bean.getAnimation()) ? View.VISIBLE : View.GONE);
        // The live row hides only when both of its entries are hidden.
        llLive.setVisibility(tvLiveTv.getVisibility() == View.GONE && tvLiveAnimation.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        tvBifen.setText(bean.getHome().getScore() + " - " + bean.getAway().getScore());
        tvHomeTitle.setText(bean.getHome().getName());
        tvAwayTitle.setText(bean.getAway().getName());
        matchStatus = bean.getStatus();
        // Status 2: tvState shows the time text from the server, and the blinking marker is hidden
        // when that text is exactly "中". The half-time score is wrapped in parentheses, so half
        // scores of 1 and 0 give "(1 - 0)".
        if (2 == bean.getStatus()) {
            tvState.setText(bean.getTime());
            if (bean.getTime().equals("中")) {
                tv_state_anim.setVisibility(View.GONE);
            } else {
                tv_state_anim.setVisibility(View.VISIBLE);
                playAnim(tv_state_anim);
            }
            tvBanBifen.setText("(" + bean.getHome().getHalf_score() + " - " + bean.getAway().getHalf_score() + ")");
        } else if (3 == bean.getStatus()) {
            tv_state_anim.setVisibility(View.GONE);
            // stopRefresh needs setupTabs to have filled the fragments first. That holds here,
            // because setupTabs runs earlier in this method.
            stopRefresh();
            tvState.setText("完");
            tvBanBifen.setText("(" + bean.getHome().getHalf_score() + " - " + bean.getAway().getHalf_score() + ")");
        } else {
            tv_state_anim.setVisibility(View.GONE);
            stopRefresh();
            tvState.setText("未");
            tvBanBifen.setText("");
        }


    }

    /**
     * Stops the activity's 5 s poll and the LiveFragment's own timer. It needs fragments to be
     * non-empty, since get(0) throws on an empty list. A second cancel on the same Timer has no
     * effect.
     */
    public void stopRefresh() {
        timer.cancel();
        LiveFragment liveFragment = (LiveFragment) fragments.get(0);
        if (liveFragment != null) {
            liveFragment.stopTimer();
        }

    }

    @Override
    public void updateMatchList(MatchBean.MatchListBean bean) {
        homeLogo = bean.getHome().getLogo();
        awayLogo = bean.getAway().getLogo();
        eventsName = bean.getEvents_name();
        if (bean.getFollow() == 1) {
            following = true;
            iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_h));
        } else {
            following = false;
            iv_collect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.collect_n));
        }
        tvTitle.setText(getString(R.string.format_date, bean.getEvents_name(), "比赛时间：" + bean.getMatch_time()));
        // Same result as the branch in showMatchList, written as one expression.
        tvLiveTv.setVisibility("1".equals(bean.getVideo()) && UserManager.getInstance().isShowRecommend() ? View.VISIBLE : View.GONE);
        tvLiveAnimation.setVisibility("1".equals(bean.getAnimation()) ? View.VISIBLE : View.GONE);
        llLive.setVisibility(tvLiveTv.getVisibility() == View.GONE && tvLiveAnimation.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        tvBifen.setText(bean.getHome().getScore() + " - " + bean.getAway().getScore());
        tvHomeTitle.setText(bean.getHome().getName());
        tvAwayTitle.setText(bean.getAway().getName());
        matchStatus = bean.getStatus();
        if (2 == bean.getStatus()) {
            tvState.setText(bean.getTime());
            if (bean.getTime().equals("中")) {
                tv_state_anim.setVisibility(View.GONE);
            } else {
                tv_state_anim.setVisibility(View.VISIBLE);
                playAnim(tv_state_anim);
            }
            tvBanBifen.setText("(" + bean.getHome().getHalf_score() + " - " + bean.getAway().getHalf_score() + ")");
        } else if (3 == bean.getStatus()) {
            tv_state_anim.setVisibility(View.GONE);
            tvState.setText("完");
            tvBanBifen.setText("(" + bean.getHome().getHalf_score() + " - " + bean.getAway().getHalf_score() + ")");
            stopRefresh();
        } else {
            tvState.setText("未");
            tvBanBifen.setText("");
            // Only the activity's own timer is cancelled in this branch, unlike stopRefresh.
            timer.cancel();
        }
    }

    @Override
    public void showMessage(String msg) {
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
    public void showWarning(String msg) {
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
     * Builds the tab titles from a string array and maps each position to a fragment through the
     * switch: cases 0 to 6 when the recommend flag is on, and cases 0 to 4 without the chat and
     * recommend tabs. JavaScript and 80% text zoom are also set on the animation WebView on each
     * call.
     */
    private void setupTabs(String homeName, String awayName) {
        String[] stringArray;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(80);
        List<String> tabsList;
        if (UserManager.getInstance().isShowRecommend()) {
            stringArray = MyApplication.getInstance().getResources().getStringArray(R.array.match_detail_tabs_name);
            tabsList = new ArrayList<>();
            // Cleared before refilling, so index 0 is always the new LiveFragment.
            fragments.clear();
            for (int i = 0; i < stringArray.length; i++) {
                tabsList.add(stringArray[i]);
                switch (i) {
                    case 0:
                        // 比分
                        fragments.add(LiveFragment.newInstance(matchId, homeName, awayName));
                        break;
                    case 1:
                        fragments.add(IMFragment.newInstance(matchId, 1));
                        break;
                    case 2:
                        fragments.add(MatchRecommendFragment.newInstance(matchId, 1));
                        break;
                    case 3:
                        fragments.add(IndexFragment.newInstance(matchId, homeName, awayName));
                        break;
                    case 4:
                        fragments.add(IntelligenceFragment.newInstance(matchId, homeName, awayName));
                        break;
                    case 5:
                        fragments.add(DataAnalysisFragment.newInstance(matchId, homeLogo, awayLogo, eventsName));
                        break;
                    case 6:
                        // 阵容分析
                        fragments.add(LineupFragment.newInstance(matchId, homeName, awayName, homeLogo, awayLogo));
                        break;
                }
            }

        } else {

            stringArray = MyApplication.getInstance().getResources().getStringArray(R.array.match_detail_tabs_name1);
            tabsList = new ArrayList<>();
            fragments.clear();
            for (int i = 0; i < stringArray.length; i++) {
                tabsList.add(stringArray[i]);
                switch (i) {
                    case 0:
                        // 比分
                        fragments.add(LiveFragment.newInstance(matchId, homeName, awayName));
                        break;
                    case 1:
                        fragments.add(IndexFragment.newInstance(matchId, homeName, awayName));
                        break;
                    case 2:
                        fragments.add(IntelligenceFragment.newInstance(matchId, homeName, awayName));
                        break;
                    case 3:
                        fragments.add(DataAnalysisFragment.newInstance(matchId, homeLogo, awayLogo, eventsName));
                        break;
                    case 4:
                        // 阵容分析
                        fragments.add(LineupFragment.newInstance(matchId, homeName, awayName, homeLogo, awayLogo));
                        break;
                }
            }
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabsList));
        // All pages are kept alive, so the LiveFragment at index 0 still exists when stopRefresh
        // casts it.
        mViewPager.setOffscreenPageLimit(stringArray.length);
        mTabs.setupWithViewPager(mViewPager);
        setupPageListener();
        // Applied after setupWithViewPager, so the tab strip and the page agree on the selection.
        mViewPager.setCurrentItem(currentItem);
    }

    /**
     * Filled asynchronously by loadUpgradeConfig. It stays empty until the response arrives, so
     * clicks before then play inside the page.
     */
    List<UpgradeAppBean> upgradeApps = new ArrayList<>();

    public void loadUpgradeConfig() {

        HashMap<String, String> params = new HashMap<>();
        // The match id is sent with type "1" to ask for the entries that override in-page playback
        // for this match.
        params.put("id", matchId);
        params.put("type", "1");
        ApiClient.request("FBMatch", "UpgradeAppConfigList", params, new TypeToken<List<UpgradeAppBean>>() {
        }.getType(), this, new ApiCallback<List<UpgradeAppBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<UpgradeAppBean> json) {
                // Appended, not replaced. The request runs only once from onCreate.
                upgradeApps.addAll(json);
            }

            @Override
            public void onError(int code, String msg) {
                a_2.b(msg);
            }
        }, null);

    }

    /**
     * Linear search for the first entry with that name, -1 if none. name must not be null, and the
     * callers pass literals. For example, with entries named "animation" and then "video", looking
     * up "video" returns 1.
     */
    public int findUpgradeIndex(String name) {
        for (int i = 0; i < upgradeApps.size(); i++) {
            if (name.equals(upgradeApps.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True from the moment a video or the animation panel is opened, before playback is prepared.
     * Back handling and onDestroy read it.
     */
    private boolean livePlaying = false;

    @OnClick({R.id.ib_back, R.id.ib_back_web, R.id.iv_share, R.id.tv_live_tv, R.id.tv_live_animation, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_back_web:
                // The first press closes the animation panel, and a press while it is hidden
                // finishes the activity.
                if (rl_webview.getVisibility() == View.GONE) {
                    finish();
                } else {
                    rl_webview.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_share:
                // The dialog gets type 4 and the match id. The lambda reports the share through
                // share() whenever the dialog calls it.
                new ShareDialog2(4, matchId, activity, () -> {
                    share();
                });
                break;
            case R.id.tv_live_tv:
                // With no "video" upgrade entry, the stream plays in the page, except when
                // matchStatus is 1, which shows a toast instead. With an entry, a dialog shows its
                // content and link.
                if (-1 == findUpgradeIndex("video")) {
                    if (1 == matchStatus) {
                        ToastUtils.showToast("比赛未开始，请稍候观看。");
                        return;
                    }
                    detailPlayer.setVisibility(View.VISIBLE);
                    detailPlayer.setLiveAnimation(false);
                    playVideo(videoUrl);
                } else {
                    int index = findUpgradeIndex("video");
                    ShareDialog.show(activity, upgradeApps.get(index).getContent(), upgradeApps.get(index).getLink());
                }
                break;
            case R.id.tv_live_animation:

                // Hides the video player, shows the WebView panel with the animation URL and sets
                // livePlaying, so back closes the panel.
                if (-1 == findUpgradeIndex("animation")) {
                    detailPlayer.setVisibility(View.GONE);
                    detailPlayer.setLiveAnimation(true);
                    rl_webview.setVisibility(View.VISIBLE);
                    webView.loadUrl(animationUrl);
                    livePlaying = true;
                } else {
                    int index = findUpgradeIndex("animation");
                    ShareDialog.show(activity, upgradeApps.get(index).getContent(), upgradeApps.get(index).getLink());

                }
                break;
            case R.id.iv_collect:
                // Only sends the request. The icon and flag change later, in showMessage or
                // showWarning.
                if (following) {
                    presenter.cancelFollow(matchId);
                } else {
                    presenter.follow(matchId);
                }
                break;
        }

    }

    private void share() {
        // Reports a share with empty parameters. On success the server's returned string is shown
        // as the toast. On failure the message is shown and also passed to a_2.b.
        ApiClient.request("User", "ShareSuccess", new HashMap<String, String>(), String.class, getBaseActivity(), new ApiCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                ToastUtils.showToast(json);
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                a_2.b(msg);
            }
        }, null);
    }
}
