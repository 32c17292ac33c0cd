/*
 * Binds a ScoreboardFragment's view fields to the views in its inflated layout and sends clicks on
 * the rounded name container to the fragment's onClick. unbind undoes all of it. The constructor
 * runs once for each inflated view, and unbind must run after it only once. A second unbind
 * throws, because target is already null by then.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.RoundRelativeLayout;

public class ScoreboardFragment_ViewBinding implements Unbinder {
  private ScoreboardFragment target;

  /**
   * Holds the clicked view on its own so unbind can still detach the listener after the fragment's
   * mRrlName field has been nulled.
   */
  private View rrlNameView;

  @UiThread
  public ScoreboardFragment_ViewBinding(final ScoreboardFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast. The
    // failure message names both uses.
    view = Utils.findRequiredView(source, R.id.rrl_name, "field 'mRrlName' and method 'onClick'");
    target.mRrlName = Utils.castView(view, R.id.rrl_name, "field 'mRrlName'", RoundRelativeLayout.class);
    rrlNameView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it forwards the click
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreboardFragment target = this.target;
    // Nulling target first makes any later unbind call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvName = null;
    target.mRrlName = null;

    rrlNameView.setOnClickListener(null);
    rrlNameView = null;
  }
}
