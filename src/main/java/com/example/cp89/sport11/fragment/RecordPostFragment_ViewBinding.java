/*
 * Binds RecordPostFragment's mRvMatch to the rv_match view in the constructor and clears it in
 * unbind. A missing or wrongly typed view makes the lookup throw at bind time.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class RecordPostFragment_ViewBinding implements Unbinder {
  private RecordPostFragment target;

  @UiThread
  public RecordPostFragment_ViewBinding(RecordPostFragment target, View source) {
    this.target = target;

    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPostFragment target = this.target;
    // Bindings can be cleared only once: target is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMatch = null;
  }
}
