/*
 * Binds BestTeamFragment's two RecyclerView fields to the rv_type and rv_info views of its layout,
 * and unbind sets them back to null. A second unbind throws IllegalStateException because the
 * target is already cleared.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class BestTeamFragment_ViewBinding implements Unbinder {
  private BestTeamFragment target;

  @UiThread
  public BestTeamFragment_ViewBinding(BestTeamFragment target, View source) {
    this.target = target;

    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at once.
    this.target = null;

    target.mRvType = null;
    target.mRvInfo = null;
  }
}
