/*
 * ButterKnife view binding for BiSaiFollowBBFragment: the constructor looks up three views by id
 * in source and stores them in the fragment's fields, and unbind nulls them again. A second unbind
 * throws.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BiSaiFollowBBFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private BiSaiFollowBBFragment target;

  @UiThread
  public BiSaiFollowBBFragment_ViewBinding(BiSaiFollowBBFragment target, View source) {
    this.target = target;

    // The required lookup fails when source has no view with this id or the view has a different
    // type.
    target.notifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'notifyRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiSaiFollowBBFragment target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.notifyRecycler = null;
    target.refreshLayout = null;
    target.emptyData = null;
  }
}
