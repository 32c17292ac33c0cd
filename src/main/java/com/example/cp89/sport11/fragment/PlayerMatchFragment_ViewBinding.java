/*
 * Binds PlayerMatchFragment's single RecyclerView field from the inflated layout by id, throwing
 * if it is missing. unbind nulls the field again and throws if it is called a second time.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class PlayerMatchFragment_ViewBinding implements Unbinder {
  private PlayerMatchFragment target;

  @UiThread
  public PlayerMatchFragment_ViewBinding(PlayerMatchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the field is nulled.
    this.target = null;

    target.mRecyclerView = null;
  }
}
