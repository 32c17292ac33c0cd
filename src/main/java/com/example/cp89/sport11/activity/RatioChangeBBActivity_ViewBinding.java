/*
 * Wires RatioChangeBBActivity to its layout. The constructor looks up seven required views into
 * the activity's fields and routes clicks on the back button to onViewClicked; unbind reverses
 * both. A lookup fails with an error naming the field if the view is missing or of another type.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class RatioChangeBBActivity_ViewBinding implements Unbinder {
  private RatioChangeBBActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public RatioChangeBBActivity_ViewBinding(final RatioChangeBBActivity target, View source) {
    this.target = target;

    View view;
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatioChangeBBActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener stops the activity and its views from keeping
    // references to each other after unbinding.
    target.barNormal = null;
    target.recyclerViewTitle = null;
    target.recyclerViewContent = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
