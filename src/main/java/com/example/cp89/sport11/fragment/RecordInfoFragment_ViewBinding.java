/*
 * Binds the rv_match RecyclerView of the fragment's view to RecordInfoFragment.mRvMatch and clears
 * that field on unbind. Because target is nulled before the field, a second unbind throws
 * IllegalStateException. A layout without rv_match makes the constructor throw.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class RecordInfoFragment_ViewBinding implements Unbinder {
  private RecordInfoFragment target;

  @UiThread
  public RecordInfoFragment_ViewBinding(RecordInfoFragment target, View source) {
    this.target = target;

    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMatch = null;
  }
}
