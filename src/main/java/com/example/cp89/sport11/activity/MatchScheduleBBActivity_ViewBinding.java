/*
 * Wires a MatchScheduleBBActivity to its layout: the constructor finds five views in the given
 * source view and stores them in the activity's fields, then routes taps on three more views to
 * the activity's one onViewClicked. ButterKnife's findRequired lookups throw if a view is missing
 * or has the wrong type, so the layout must contain every id used here. unbind reverses all of it
 * and may run only once on each binding.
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

public class MatchScheduleBBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private MatchScheduleBBActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners, because the
   * activity has no field for them.
   */
  private View viewTvRight;

  private View viewIbBack;

  private View viewIvDatamore;

  @UiThread
  public MatchScheduleBBActivity_ViewBinding(final MatchScheduleBBActivity target, View source) {
    this.target = target;

    View view;
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.indicator_two, "field 'rvIndicatorTwo'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    // The text passed with the id is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // dispatched, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same handler, so onViewClicked has to branch on v's id.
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
    MatchScheduleBBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call stops at the check above.
    this.target = null;

    target.barNormal = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rvIndicatorTwo = null;
    target.emptyData = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // still holds the activity as its target.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIvDatamore.setOnClickListener(null);
    viewIvDatamore = null;
  }
}
