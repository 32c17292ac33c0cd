/*
 * Connects the views of a RecommendFragment layout to the fragment's fields and sends clicks on
 * eight of them to the fragment's one onViewClicked handler. The constructor looks up each view by
 * id inside the source view and casts it to the field's type. For each clickable view it also
 * keeps its own reference, so unbind can still detach the listener after the fragment's fields are
 * cleared. unbind may run only once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what marks the bindings as already
   * cleared.
   */
  private RecommendFragment target;

  /**
   * This and the seven fields below hold the clickable views only so unbind can remove their
   * listeners. The target's matching fields are nulled before that step, so they cannot be used
   * for it.
   */
  private View viewIvHead;

  private View viewTvMore;

  private View viewTvExpert;

  private View viewTvMatch;

  private View viewTvFollow;

  private View viewTvFootball;

  private View viewTvBasketball;

  private View viewTvLaunch;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, kept in the matching
    // viewXxx field, and given a listener.
    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewIvHead = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same handler with itself as the argument, so the handler
        // must tell views apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mRvForum = Utils.findRequiredViewAsType(source, R.id.rv_forum, "field 'mRvForum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvOkami = Utils.findRequiredViewAsType(source, R.id.rv_okami, "field 'mRvOkami'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expert, "field 'mTvExpert' and method 'onViewClicked'");
    target.mTvExpert = Utils.castView(view, R.id.tv_expert, "field 'mTvExpert'", TextView.class);
    viewTvExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match, "field 'mTvMatch' and method 'onViewClicked'");
    target.mTvMatch = Utils.castView(view, R.id.tv_match, "field 'mTvMatch'", TextView.class);
    viewTvMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_football, "field 'mTvFootball' and method 'onViewClicked'");
    target.mTvFootball = Utils.castView(view, R.id.tv_football, "field 'mTvFootball'", TextView.class);
    viewTvFootball = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basketball, "field 'mTvBasketball' and method 'onViewClicked'");
    target.mTvBasketball = Utils.castView(view, R.id.tv_basketball, "field 'mTvBasketball'", TextView.class);
    viewTvBasketball = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch, "field 'mTvLaunch' and method 'onViewClicked'");
    target.mTvLaunch = Utils.castView(view, R.id.tv_launch, "field 'mTvLaunch'", TextView.class);
    viewTvLaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a repeated unbind
    // fails fast instead of clearing twice.
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view hierarchy be collected once the
    // fragment's view is gone.
    target.mBarNormal = null;
    target.mIvHead = null;
    target.mRvForum = null;
    target.mTvMore = null;
    target.mRvOkami = null;
    target.mTvExpert = null;
    target.mTvMatch = null;
    target.mTvFollow = null;
    target.mRvRecommend = null;
    target.mRefreshLayout = null;
    target.mTvFootball = null;
    target.mTvBasketball = null;
    target.mTvLaunch = null;
    target.ad_image = null;
    target.ad_text = null;

    // Listeners are removed through the stored references, because each anonymous listener holds
    // the fragment and would otherwise keep it reachable from the view.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvExpert.setOnClickListener(null);
    viewTvExpert = null;
    viewTvMatch.setOnClickListener(null);
    viewTvMatch = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvFootball.setOnClickListener(null);
    viewTvFootball = null;
    viewTvBasketball.setOnClickListener(null);
    viewTvBasketball = null;
    viewTvLaunch.setOnClickListener(null);
    viewTvLaunch = null;
  }
}
