/*
 * Connects the RecordActivity layout to its title bar, tab and pager fields, and routes taps on
 * the ib_back view to target.onClick. The constructor binds the views and sets the listener.
 * unbind nulls those fields, removes the listener and throws if it is called a second time.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * ib_back has no field on the activity, so this reference is the only one unbind can use to
   * remove its listener.
   */
  private View viewBack;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled right after it is read, so a repeated unbind fails with the exception
    // instead of clearing twice.
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mTabs = null;
    target.mViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
