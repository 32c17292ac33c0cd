/*
 * Wires MatchMatchFragment's views: the constructor finds the required recycler view and title
 * view in the inflated layout, stores them in the fragment's fields, and routes clicks on rrl_name
 * to onClick through a debouncing listener. unbind reverses this once, clearing the fields and the
 * listener.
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

public class MatchMatchFragment_ViewBinding implements Unbinder {
  private MatchMatchFragment target;

  /**
   * Kept so unbind can detach the listener from the clicked view.
   */
  private View view2131296952;

  @UiThread
  public MatchMatchFragment_ViewBinding(final MatchMatchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_name, "method 'onClick'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMatchFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvName = null;

    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
