/*
 * Binds RankMatchFragment's mRecyclerView to the R.id.recycler_view view when the fragment's
 * layout is inflated, and drops that reference on unbind.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class RankMatchFragment_ViewBinding implements Unbinder {
  private RankMatchFragment target;

  @UiThread
  public RankMatchFragment_ViewBinding(RankMatchFragment target, View source) {
    this.target = target;

    // Throws with a message naming mRecyclerView if the id is missing from the layout or has
    // another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankMatchFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
