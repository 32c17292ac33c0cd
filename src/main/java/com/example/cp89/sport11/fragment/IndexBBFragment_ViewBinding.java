/*
 * Binds IndexBBFragment's views. Each of the three tab buttons is looked up once, cast to Button,
 * stored both in the fragment and here, and given a debouncing click listener that calls
 * onViewClicked. The two lists, their containers and the empty label are looked up by type. unbind
 * clears every fragment field set here and removes the listeners, and it can run only once.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class IndexBBFragment_ViewBinding implements Unbinder {
  private IndexBBFragment target;

  /**
   * Held so unbind can detach the listeners even though it nulls the fragment's button fields.
   */
  private View viewRang;

  private View viewOuzhi;

  private View viewJin;

  @UiThread
  public IndexBBFragment_ViewBinding(final IndexBBFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the description string names
    // both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_rang, "field 'btnRang' and method 'onViewClicked'");
    target.btnRang = Utils.castView(view, R.id.btn_rang, "field 'btnRang'", Button.class);
    viewRang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ouzhi, "field 'btnOuzhi' and method 'onViewClicked'");
    target.btnOuzhi = Utils.castView(view, R.id.btn_ouzhi, "field 'btnOuzhi'", Button.class);
    viewOuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jin, "field 'btnJin' and method 'onViewClicked'");
    target.btnJin = Utils.castView(view, R.id.btn_jin, "field 'btnJin'", Button.class);
    viewJin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups throw if fragment_index lacks the id, so the layout must contain all eight
    // bound ids.
    target.recyclerViewQiu = Utils.findRequiredViewAsType(source, R.id.recycler_view_qiu, "field 'recyclerViewQiu'", RecyclerView.class);
    target.llQiu = Utils.findRequiredViewAsType(source, R.id.ll_qiu, "field 'llQiu'", LinearLayout.class);
    target.recyclerViewOuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_view_ouzhi, "field 'recyclerViewOuzhi'", RecyclerView.class);
    target.llOuzhi = Utils.findRequiredViewAsType(source, R.id.ll_ouzhi, "field 'llOuzhi'", LinearLayout.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexBBFragment target = this.target;
    // Calling unbind twice throws; IndexBBFragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRang = null;
    target.btnOuzhi = null;
    target.btnJin = null;
    target.recyclerViewQiu = null;
    target.llQiu = null;
    target.recyclerViewOuzhi = null;
    target.llOuzhi = null;
    // Nulling emptyData is what lets showMatchIndex skip results that arrive after the view is
    // gone.
    target.emptyData = null;

    viewRang.setOnClickListener(null);
    viewRang = null;
    viewOuzhi.setOnClickListener(null);
    viewOuzhi = null;
    viewJin.setOnClickListener(null);
    viewJin = null;
  }
}
