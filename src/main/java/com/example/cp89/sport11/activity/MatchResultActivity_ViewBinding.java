/*
 * Connects MatchResultActivity to its inflated layout. The constructor looks up five required
 * views and stores them in the activity's fields. It then wires three clickable views so that each
 * tap goes to the activity's onViewClicked. The binding keeps its own references to those three
 * views so unbind can later detach their listeners. unbind can run only once, and afterwards the
 * activity's view fields are null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MatchResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private MatchResultActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View viewTvRight;

  private View viewIbBack;

  private View viewIvDatamore;

  @UiThread
  public MatchResultActivity_ViewBinding(final MatchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in the error message.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.indicator_two, "field 'rvIndicatorTwo'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    // The debouncing listener suppresses rapid repeat taps. All three views share one activity
    // handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_datamore, "method 'onViewClicked'");
    viewIvDatamore = view;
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
    MatchResultActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rvIndicatorTwo = null;
    target.emptyData = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIvDatamore.setOnClickListener(null);
    viewIvDatamore = null;
  }
}
