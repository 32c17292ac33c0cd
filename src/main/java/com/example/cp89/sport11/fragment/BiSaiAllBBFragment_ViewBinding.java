/*
 * Binds BiSaiAllBBFragment's list, refresh layout, empty text and type toggle fields to their
 * views by id. Each lookup is required, so a layout without one of these ids fails at bind time.
 * unbind sets all four fields to null.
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

public class BiSaiAllBBFragment_ViewBinding implements Unbinder {
  private BiSaiAllBBFragment target;

  @UiThread
  public BiSaiAllBBFragment_ViewBinding(BiSaiAllBBFragment target, View source) {
    this.target = target;

    target.notifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'notifyRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    target.tv_match_type = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tv_match_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiSaiAllBBFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyRecycler = null;
    target.refreshLayout = null;
    target.emptyData = null;
    target.tv_match_type = null;
  }
}
