/*
 * Binds IntelligenceVipFragment's list, VIP block and open-VIP block from its inflated layout by
 * id. A debounced tap on the open-VIP block is routed to the fragment's onViewClicked. unbind
 * clears the three fields and that one click listener, and rejects a second call with
 * IllegalStateException.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class IntelligenceVipFragment_ViewBinding implements Unbinder {
  private IntelligenceVipFragment target;

  /**
   * The only clickable view, kept here so that unbind can remove its listener after the fragment's
   * field is nulled.
   */
  private View viewLlOpenVip;

  @UiThread
  public IntelligenceVipFragment_ViewBinding(final IntelligenceVipFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    // The open-VIP block is both a field and a click source, so it is looked up, cast to
    // LinearLayout and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'llOpenVip' and method 'onViewClicked'");
    target.llOpenVip = Utils.castView(view, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
    viewLlOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerViewVip = null;
    target.llVip = null;
    target.llOpenVip = null;

    viewLlOpenVip.setOnClickListener(null);
    viewLlOpenVip = null;
  }
}
