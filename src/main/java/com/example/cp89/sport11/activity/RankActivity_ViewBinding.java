/*
 * Connects RankActivity to its layout. The constructor looks up the title bar and the list. The
 * date and region views are each stored in a field and given a click listener, while the back
 * button gets only a listener. Each listener is a DebouncingOnClickListener that forwards to
 * onViewClicked, and unbind clears the fields and listeners again.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.DrawableCenterTextView;
import com.example.cp89.sport11.views.NormalTitleBar;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity activity;

  private View globalView;
  private View dateView;
  private View backView;

  /**
   * Each required lookup throws if its id is missing from source, and castView throws if the view
   * is not a DrawableCenterTextView. The layout must therefore contain all five ids.
   */
  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.activity = target;

    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_global, "field 'mTvGlobal' and method 'onViewClicked'");
    // The view found once for tv_global serves both the field and the listener, so castView is
    // applied to that same view.
    target.mTvGlobal = Utils.castView(view, R.id.tv_global, "field 'mTvGlobal'", DrawableCenterTextView.class);
    globalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", DrawableCenterTextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once only: the target is cleared first, so a repeated call throws at the null check.
   * Afterwards, RankActivity's bound view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.activity;;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mBarNormal = null;
    target.mRecyclerView = null;
    target.mTvGlobal = null;
    target.mTvDate = null;

    globalView.setOnClickListener(null);
    globalView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
