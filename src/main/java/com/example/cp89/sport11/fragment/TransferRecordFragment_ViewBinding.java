/*
 * Butter Knife binding: the constructor looks up R.id.rv_player in the source view and stores it
 * as the fragment's mRvPlayer, and unbind clears that field again.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

/**
 * Binds the fragment's RecyclerView field to the inflated view and clears it on unbind.
 */
public class TransferRecordFragment_ViewBinding implements Unbinder {
  private TransferRecordFragment target;

  @UiThread
  public TransferRecordFragment_ViewBinding(TransferRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a RecyclerView, so the
    // inflated layout must contain rv_player.
    target.mRvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'mRvPlayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlayer = null;
  }
}
