/*
 * Binds recycler_view_live to LiveBBFragment's recyclerViewLive, throwing if that view is missing
 * or is not a RecyclerView. unbind nulls the field and may run only once.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class LiveBBFragment_ViewBinding implements Unbinder {
  private LiveBBFragment target;

  @UiThread
  public LiveBBFragment_ViewBinding(LiveBBFragment target, View source) {
    this.target = target;

    target.recyclerViewLive = Utils.findRequiredViewAsType(source, R.id.recycler_view_live, "field 'recyclerViewLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBBFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLive = null;
  }
}
