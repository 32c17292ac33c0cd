/*
 * Binds the views of a match-detail layout to fields of MatchDetailBBActivity, routes taps on six
 * of them to its onViewClicked method, and later undoes both. The constructor finds each view by
 * resource id inside the given source view and casts it to the type of the activity field it
 * fills. For each clickable view it also keeps the raw View in a field of this binder, so the
 * listener can be removed later. Call unbind at most once after construction: it clears the
 * activity's view fields first, then detaches the listeners.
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

public class MatchDetailBBActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here is what marks the bindings as already cleared.
   */
  private MatchDetailBBActivity target;

  /**
   * These six fields keep the clickable views apart from the activity's typed fields, because
   * unbind nulls those fields before it still needs these views to remove listeners.
   */
  private View ibBackView;

  private View ivShareView;

  private View ivCollectView;

  private View tvLiveTvView;

  private View tvLiveAnimationView;

  private View ibBackWebView;

  @UiThread
  public MatchDetailBBActivity_ViewBinding(MatchDetailBBActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // For clickable views the lookup and the cast are split, so the same View can be cast into the
    // field, stored for unbind and given a listener. The message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler and pass it the clicked view, so it can branch
        // on that view's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvAwayTitle = Utils.findRequiredViewAsType(source, R.id.tv_away_title, "field 'tvAwayTitle'", TextView.class);
    target.rlAway = Utils.findRequiredViewAsType(source, R.id.rl_away, "field 'rlAway'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tv_state_anim = Utils.findRequiredViewAsType(source, R.id.tv_state_anim, "field 'tv_state_anim'", TextView.class);
    target.tvBifen = Utils.findRequiredViewAsType(source, R.id.tv_bifen, "field 'tvBifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_tv, "field 'tvLiveTv' and method 'onViewClicked'");
    target.tvLiveTv = Utils.castView(view, R.id.tv_live_tv, "field 'tvLiveTv'", TextView.class);
    tvLiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_animation, "field 'tvLiveAnimation' and method 'onViewClicked'");
    target.tvLiveAnimation = Utils.castView(view, R.id.tv_live_animation, "field 'tvLiveAnimation'", TextView.class);
    tvLiveAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.tvBanBifen = Utils.findRequiredViewAsType(source, R.id.tv_ban_bifen, "field 'tvBanBifen'", TextView.class);
    target.tagHome = Utils.findRequiredViewAsType(source, R.id.tag_home, "field 'tagHome'", TextView.class);
    // detail_player must be a LandLayoutLiveVideo or a subclass of it, or the constructor throws
    // here.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutLiveVideo.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Like ibBack, this button goes to the shared onViewClicked, which sees the two as different
    // views.
    view = Utils.findRequiredView(source, R.id.ib_back_web, "field 'ibBackWeb' and method 'onViewClicked'");
    target.ibBackWeb = Utils.castView(view, R.id.ib_back_web, "field 'ibBackWeb'", ImageButton.class);
    ibBackWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlWebview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rlWebview'", RelativeLayout.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    // Any id missing from the layout stops the constructor partway, leaving fields bound before it
    // set and those after it null.
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
  }

  /**
   * CallSuper makes a subclass that overrides unbind call this version, so these fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchDetailBBActivity target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets means a call that throws partway still leaves the binder
    // marked as cleared.
    this.target = null;

    // After these resets any code in the activity that reads these fields sees null, so view
    // access must not happen after unbind.
    target.mTabs = null;
    target.mViewPager = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.iv_collect = null;
    target.rlToolbar = null;
    target.ivHome = null;
    target.tvHomeTitle = null;
    target.rlHome = null;
    target.ivAway = null;
    target.tvAwayTitle = null;
    target.rlAway = null;
    target.tvState = null;
    target.tv_state_anim = null;
    target.tvBifen = null;
    target.tvLiveTv = null;
    target.tvLiveAnimation = null;
    target.llLive = null;
    target.tvBanBifen = null;
    target.tagHome = null;
    target.detailPlayer = null;
    target.rlTitle = null;
    target.webView = null;
    target.ibBackWeb = null;
    target.rlWebview = null;
    target.ad_image = null;
    target.ad_text = null;

    // Listeners are removed through the binder's own references, because the matching activity
    // fields were just nulled. Each removal drops an anonymous listener that holds the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvLiveTvView.setOnClickListener(null);
    tvLiveTvView = null;
    tvLiveAnimationView.setOnClickListener(null);
    tvLiveAnimationView = null;
    ibBackWebView.setOnClickListener(null);
    ibBackWebView = null;
  }
}
