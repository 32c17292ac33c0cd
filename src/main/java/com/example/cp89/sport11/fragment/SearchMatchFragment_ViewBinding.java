/*
 * Binds SearchMatchFragment's one RecyclerView field to the inflated layout and nulls it in
 * unbind. unbind may run only once after construction, and a second call throws.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class SearchMatchFragment_ViewBinding implements Unbinder {
  private SearchMatchFragment target;

  @UiThread
  public SearchMatchFragment_ViewBinding(SearchMatchFragment target, View source) {
    this.target = target;

    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMatchFragment target = this.target;
    // Clearing target before the field makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMatch = null;
  }
}
