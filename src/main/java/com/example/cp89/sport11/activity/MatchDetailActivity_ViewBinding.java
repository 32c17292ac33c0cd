/*
 * Binds the views of the match detail screen to fields of a MatchDetailActivity and routes clicks
 * on six of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id in the given root view and casts it to the field's type. It also keeps
 * each clickable view in a private field so that unbind can later detach that view's listener.
 * unbind clears the activity's view fields and these clickable views, and works once per instance:
 * a second call finds no target and throws.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.video.LandLayoutLiveVideo;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null also marks the
   * binding as already cleared.
   */
  private MatchDetailActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the five fields below do the
   * same for their own views.
   */
  private View backButtonView;
  private View shareView;
  private View collectView;
  private View liveTvView;
  private View liveAnimationView;
  private View backWebButtonView;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source or the view has another type, and
    // names the field in the message. A layout mismatch therefore fails at bind time instead of
    // surfacing later as a null field.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // Clickable views are first fetched as plain Views, so the same reference can be cast into the
    // activity field and also kept here for removing the listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    backButtonView = view;
    // All six listeners forward to the same onViewClicked, which must tell the views apart by the
    // view it receives. The debouncing base class drops further clicks until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description strings are used only in error messages; here they use the field's
    // underscore name.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    target.tvAwayTitle = Utils.findRequiredViewAsType(source, R.id.tv_away_title, "field 'tvAwayTitle'", TextView.class);
    target.rlAway = Utils.findRequiredViewAsType(source, R.id.rl_away, "field 'rlAway'", RelativeLayout.class);
    target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tv_state_anim = Utils.findRequiredViewAsType(source, R.id.tv_state_anim, "field 'tv_state_anim'", TextView.class);
    target.tvBifen = Utils.findRequiredViewAsType(source, R.id.tv_bifen, "field 'tvBifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_tv, "field 'tvLiveTv' and method 'onViewClicked'");
    target.tvLiveTv = Utils.castView(view, R.id.tv_live_tv, "field 'tvLiveTv'", TextView.class);
    liveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_animation, "field 'tvLiveAnimation' and method 'onViewClicked'");
    target.tvLiveAnimation = Utils.castView(view, R.id.tv_live_animation, "field 'tvLiveAnimation'", TextView.class);
    liveAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.tvBanBifen = Utils.findRequiredViewAsType(source, R.id.tv_ban_bifen, "field 'tvBanBifen'", TextView.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
    // The player is looked up as the app's own LandLayoutLiveVideo type, so a different view class
    // under this id fails the type check.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutLiveVideo.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_back_web, "field 'ibBackWeb' and method 'onViewClicked'");
    target.ibBackWeb = Utils.castView(view, R.id.ib_back_web, "field 'ibBackWeb'", ImageButton.class);
    backWebButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the activity's fields can
    // still be reached and nulled below.
    MatchDetailActivity target = this.target;
    // A null target means unbind has already run. Throwing here makes a second unbind visible
    // instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be garbage-collected even if the activity
    // object outlives its layout.
    target.mTabs = null;
    target.mViewPager = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.iv_collect = null;
    target.rlToolbar = null;
    target.rl_title = null;
    target.ivHome = null;
    target.tvHomeTitle = null;
    target.rlHome = null;
    target.ivAway = null;
    target.ad_image = null;
    target.tvAwayTitle = null;
    target.rlAway = null;
    target.rl_webview = null;
    target.tvState = null;
    target.tv_state_anim = null;
    target.tvBifen = null;
    target.tvLiveTv = null;
    target.tvLiveAnimation = null;
    target.llLive = null;
    target.tvBanBifen = null;
    target.ad_text = null;
    target.detailPlayer = null;
    target.webView = null;
    target.ibBackWeb = null;

    // Removing each listener drops the anonymous listener objects, which capture the activity, so
    // the views no longer keep it reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    liveTvView.setOnClickListener(null);
    liveTvView = null;
    liveAnimationView.setOnClickListener(null);
    liveAnimationView = null;
    backWebButtonView.setOnClickListener(null);
    backWebButtonView = null;
  }
}
