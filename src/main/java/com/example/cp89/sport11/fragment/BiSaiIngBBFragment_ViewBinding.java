/*
 * Binds and releases the three views that BiSaiIngBBFragment annotates: the constructor looks up
 * the recycler, refresh layout and empty-data text by id inside the given root view and stores
 * them on the fragment, and unbind sets those fields back to null.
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

public class BiSaiIngBBFragment_ViewBinding implements Unbinder {
  private BiSaiIngBBFragment target;

  @UiThread
  public BiSaiIngBBFragment_ViewBinding(BiSaiIngBBFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all three.
    target.notifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'notifyRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiSaiIngBBFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyRecycler = null;
    target.refreshLayout = null;
    target.emptyData = null;
  }
}
