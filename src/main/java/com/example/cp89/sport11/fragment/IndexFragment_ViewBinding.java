/*
 * Connects IndexFragment's annotated fields to views in the inflated layout and sends clicks on
 * the three buttons to onViewClicked. The constructor finds each id in source, casts it and stores
 * it in the target. For each button it also keeps a reference here, so unbind can detach the
 * listener after the target fields are nulled. unbind runs once: it clears the target and throws
 * on any later call.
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

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept separately from the target's fields because unbind nulls those first but still needs
   * these views to remove their listeners.
   */
  private View viewBtnRang;

  private View viewBtnOuzhi;

  private View viewBtnJin;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The text names the field and method and is used in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_rang, "field 'btnRang' and method 'onViewClicked'");
    target.btnRang = Utils.castView(view, R.id.btn_rang, "field 'btnRang'", Button.class);
    viewBtnRang = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ouzhi, "field 'btnOuzhi' and method 'onViewClicked'");
    target.btnOuzhi = Utils.castView(view, R.id.btn_ouzhi, "field 'btnOuzhi'", Button.class);
    viewBtnOuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jin, "field 'btnJin' and method 'onViewClicked'");
    target.btnJin = Utils.castView(view, R.id.btn_jin, "field 'btnJin'", Button.class);
    viewBtnJin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.recyclerViewQiu = Utils.findRequiredViewAsType(source, R.id.recycler_view_qiu, "field 'recyclerViewQiu'", RecyclerView.class);
    target.llQiu = Utils.findRequiredViewAsType(source, R.id.ll_qiu, "field 'llQiu'", LinearLayout.class);
    target.recyclerViewOuzhi = Utils.findRequiredViewAsType(source, R.id.recycler_view_ouzhi, "field 'recyclerViewOuzhi'", RecyclerView.class);
    target.llOuzhi = Utils.findRequiredViewAsType(source, R.id.ll_ouzhi, "field 'llOuzhi'", LinearLayout.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled button
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call trips the guard above.
    this.target = null;

    target.btnRang = null;
    target.btnOuzhi = null;
    target.btnJin = null;
    target.recyclerViewQiu = null;
    target.llQiu = null;
    target.recyclerViewOuzhi = null;
    target.llOuzhi = null;
    target.emptyData = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    viewBtnRang.setOnClickListener(null);
    viewBtnRang = null;
    viewBtnOuzhi.setOnClickListener(null);
    viewBtnOuzhi = null;
    viewBtnJin.setOnClickListener(null);
    viewBtnJin = null;
  }
}
