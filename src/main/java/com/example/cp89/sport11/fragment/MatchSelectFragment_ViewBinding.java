/*
 * Wires MatchSelectFragment's one view: the constructor finds the required recycler view in the
 * inflated layout and stores it in the fragment's field. unbind may run once, clearing that field,
 * and throws if called again.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class MatchSelectFragment_ViewBinding implements Unbinder {
  private MatchSelectFragment target;

  @UiThread
  public MatchSelectFragment_ViewBinding(MatchSelectFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
