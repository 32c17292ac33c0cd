/*
 * Connects MatchSelectFilterActivity to its layout: the constructor looks up each view by id,
 * stores the title bar, indicator, grid and counter text into the activity's fields, and routes
 * the select all, clear, confirm and back buttons to onViewClicked. unbind reverses this by
 * nulling those fields and detaching the listeners, and it can run only once per binding.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MatchSelectFilterActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null there to mark the binding as
   * released.
   */
  private MatchSelectFilterActivity target;

  /**
   * Kept so unbind can remove this view's listener.
   */
  private View viewSelectAll;

  private View viewNoSelect;

  private View viewSure;

  private View viewBack;

  @UiThread
  public MatchSelectFilterActivity_ViewBinding(final MatchSelectFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change surfaces at bind time.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.indicatorFilter = Utils.findRequiredViewAsType(source, R.id.indicator_filter, "field 'indicatorFilter'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.hideNum = Utils.findRequiredViewAsType(source, R.id.hide_num, "field 'hideNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
    viewSelectAll = view;
    // A debouncing listener ignores a second click that arrives too quickly after the first; all
    // four buttons forward to the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_select, "method 'onViewClicked'");
    viewNoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewBack = view;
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
    MatchSelectFilterActivity target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.indicatorFilter = null;
    target.recyclerView = null;
    target.hideNum = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewNoSelect.setOnClickListener(null);
    viewNoSelect = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
