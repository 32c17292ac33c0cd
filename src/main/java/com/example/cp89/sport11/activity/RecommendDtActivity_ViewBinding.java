/*
 * Connects the RecommendDtActivity layout to the activity's fields and routes its clicks. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it on
 * target. Seven clickable views also get a listener that calls target.onViewClicked(v), so that
 * one method must tell them apart by view id. Those seven views are kept here so that unbind can
 * later clear the target's fields, detach each listener and drop every reference.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class RecommendDtActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private RecommendDtActivity target;

  /**
   * Each view field below holds a view that got a click listener, so unbind can detach that
   * listener. image_right, ib_back and rl_head have no field on the activity, so these references
   * are the only ones kept for them.
   */
  private View viewImageRight;

  private View viewFollow;

  private View viewDownload;

  private View viewUse;

  private View viewBack;

  private View viewSeeData;

  private View viewHead;

  /**
   * Must run on the UI thread with a source view that already holds the layout. A missing id or a
   * view of the wrong class makes Utils throw, and the quoted description names the field or
   * method in that error.
   */
  @UiThread
  public RecommendDtActivity_ViewBinding(final RecommendDtActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvLongestGuessing = Utils.findRequiredViewAsType(source, R.id.tv_longest_guessing, "field 'mTvLongestGuessing'", TextView.class);
    // The view is looked up once and used twice: it is cast into the activity's field and it also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewFollow = view;
    // DebouncingOnClickListener drops repeated clicks that arrive while one click is still being
    // handled, and then passes the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mTvEventsName = Utils.findRequiredViewAsType(source, R.id.tv_events_name, "field 'mTvEventsName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'mTvMatchTime'", TextView.class);
    // Same pattern as tv_follow: field plus listener, both routed to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_see_data, "field 'mTvSeeData' and method 'onViewClicked'");
    target.mTvSeeData = Utils.castView(view, R.id.tv_see_data, "field 'mTvSeeData'", TextView.class);
    viewSeeData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'mIvAwayLogo'", ImageView.class);
    target.mTvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'mTvAwayName'", TextView.class);
    target.mTvTitleName1 = Utils.findRequiredViewAsType(source, R.id.tv_title_name_1, "field 'mTvTitleName1'", TextView.class);
    target.mTvTitleName2 = Utils.findRequiredViewAsType(source, R.id.tv_title_name_2, "field 'mTvTitleName2'", TextView.class);
    target.mTvTitleName3 = Utils.findRequiredViewAsType(source, R.id.tv_title_name_3, "field 'mTvTitleName3'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvRecommendTime = Utils.findRequiredViewAsType(source, R.id.tv_recommend_time, "field 'mTvRecommendTime'", TextView.class);
    target.mTvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'mTvPlayerName'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mIvOutcome = Utils.findRequiredViewAsType(source, R.id.iv_outcome, "field 'mIvOutcome'", ImageView.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here, with no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onViewClicked'");
    viewImageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and then nulling the field makes a second call hit the
    // IllegalStateException instead of clearing twice.
    RecommendDtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's views be released even if the activity object
    // itself is still referenced.
    target.mBarNormal = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mTvLongestGuessing = null;
    target.mTvFollow = null;
    target.mIvHomeLogo = null;
    target.mTvHomeName = null;
    target.mTvEventsName = null;
    target.mTvScore = null;
    target.mTvMatchTime = null;
    target.mTvSeeData = null;
    target.mIvAwayLogo = null;
    target.mTvAwayName = null;
    target.mTvTitleName1 = null;
    target.mTvTitleName2 = null;
    target.mTvTitleName3 = null;
    target.mTvReason = null;
    target.mTvRecommendTime = null;
    target.mTvPlayerName = null;
    target.mRlBottom = null;
    target.mTvIntegral = null;
    target.mIvOutcome = null;
    target.ad_image = null;
    target.ad_text = null;
    target.llRecommend = null;
    target.updateContent = null;
    target.tvDownload = null;
    target.llOpenVip = null;
    target.tvUse = null;

    // Each anonymous listener holds the activity, so each one is removed from its view before the
    // view reference is dropped.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewSeeData.setOnClickListener(null);
    viewSeeData = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
  }
}
