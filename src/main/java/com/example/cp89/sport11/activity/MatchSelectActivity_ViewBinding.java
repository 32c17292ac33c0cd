/*
 * Wires a MatchSelectActivity to its layout: four views go straight into fields, the filter icon
 * is both a field and a click target, and the back button is a click target only. Each click
 * reaches the activity's onViewClicked. The findRequired lookups throw if an id is missing or has
 * the wrong type, and unbind clears fields and listeners and then refuses a second call.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.views.NormalTitleBar;

public class MatchSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private MatchSelectActivity target;

  /**
   * Kept so unbind can remove the listeners that this binding attached.
   */
  private View viewIvFilter;

  private View viewIbBack;

  @UiThread
  public MatchSelectActivity_ViewBinding(final MatchSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoadingTip'", LoadingTip.class);
    // The filter view is looked up once, then castView checks its type before it is stored, so a
    // single lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ib_back has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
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
    MatchSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call fails at the check above.
    this.target = null;

    target.mBarNormal = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mLoadingTip = null;
    target.ivFilter = null;

    // Listeners are detached so the released views no longer hold the activity through the
    // anonymous listeners.
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
