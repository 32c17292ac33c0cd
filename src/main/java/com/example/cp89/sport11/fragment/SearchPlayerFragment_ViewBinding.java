/*
 * Binds SearchPlayerFragment's one RecyclerView field to the inflated layout and nulls it again in
 * unbind. unbind may run only once after construction.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class SearchPlayerFragment_ViewBinding implements Unbinder {
  private SearchPlayerFragment target;

  @UiThread
  public SearchPlayerFragment_ViewBinding(SearchPlayerFragment target, View source) {
    this.target = target;

    target.mRvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'mRvPlayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlayerFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlayer = null;
  }
}
