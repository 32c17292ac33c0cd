/*
 * Connects MatchScheduleActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and routes clicks on tv_right, ib_back and iv_datamore to
 * onViewClicked through debouncing listeners. unbind reverses all of this and can run only once.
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

public class MatchScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MatchScheduleActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View tvRightView;

  private View ibBackView;

  private View ivDatamoreView;

  @UiThread
  public MatchScheduleActivity_ViewBinding(final MatchScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.indicator_two, "field 'rvIndicatorTwo'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker or the filter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_datamore, "method 'onViewClicked'");
    ivDatamoreView = view;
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
    MatchScheduleActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call fails at this check rather
    // than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rvIndicatorTwo = null;
    target.emptyData = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ivDatamoreView.setOnClickListener(null);
    ivDatamoreView = null;
  }
}
