/*
 * Binds PlayerDtActivity's title bar, tabs, pager and logo by id, and sends clicks on the back
 * button to onViewClicked. The back button has no field in the activity, so it is looked up only
 * to attach the listener and is kept in viewIbBack for unbind. unbind nulls the four fields,
 * detaches the listener, and throws if it is called a second time.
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
import com.example.cp89.sport11.views.NormalTitleBar;

public class PlayerDtActivity_ViewBinding implements Unbinder {
  private PlayerDtActivity target;

  private View viewIbBack;

  @UiThread
  public PlayerDtActivity_ViewBinding(final PlayerDtActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // This lookup is only for the click listener, so the description names just the method, and
    // nothing is stored on the activity.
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
    PlayerDtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mIvLogo = null;

    // Removing the listener stops the back button from holding a reference to the activity.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
