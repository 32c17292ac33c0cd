/*
 * Binds the four view fields of BiSaiAllFragment from the inflated layout and clears them on
 * unbind, which ButterKnife.bind in the fragment starts.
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

public class BiSaiAllFragment_ViewBinding implements Unbinder {
  private BiSaiAllFragment target;

  /**
   * Each lookup throws, naming the field, when its id is absent from source or the view has
   * another type.
   */
  @UiThread
  public BiSaiAllFragment_ViewBinding(BiSaiAllFragment target, View source) {
    this.target = target;

    target.notifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'notifyRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    target.tv_match_type = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tv_match_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiSaiAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.notifyRecycler = null;
    target.refreshLayout = null;
    target.emptyData = null;
    target.tv_match_type = null;
  }
}
