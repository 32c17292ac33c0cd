/*
 * Wires the views of an IntelligenceBBFragment's layout into that fragment's fields and sends
 * clicks on the home button, away button and download text to its onViewClicked. The constructor
 * does every lookup at once against the inflated root view. unbind later clears the same fields
 * and the three click listeners. Each binding object serves one bind/unbind cycle: after unbind
 * its target is null, and a second unbind throws.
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

public class IntelligenceBBFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private IntelligenceBBFragment target;

  /**
   * The three clickable views are kept here so that unbind can still detach their listeners after
   * the target's fields have been nulled.
   */
  private View viewBtnHome;

  private View viewBtnAway;

  private View viewTvDownload;

  @UiThread
  public IntelligenceBBFragment_ViewBinding(final IntelligenceBBFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so the
    // layout must contain every bound id; castView then checks that the found view really is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    viewBtnHome = view;
    // DebouncingOnClickListener filters rapid repeated clicks, and each click that gets through is
    // handed to the target's single onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_away, "field 'btnAway' and method 'onViewClicked'");
    target.btnAway = Utils.castView(view, R.id.btn_away, "field 'btnAway'", Button.class);
    viewBtnAway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call and stored straight into
    // the target's fields.
    target.recyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recycler_view_good, "field 'recyclerViewGood'", RecyclerView.class);
    target.recyclerViewBad = Utils.findRequiredViewAsType(source, R.id.recycler_view_bad, "field 'recyclerViewBad'", RecyclerView.class);
    target.recyclerViewNeutral = Utils.findRequiredViewAsType(source, R.id.recycler_view_neutral, "field 'recyclerViewNeutral'", RecyclerView.class);
    target.qingbao = Utils.findRequiredViewAsType(source, R.id.qingbao, "field 'qingbao'", TextView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.recyclerType2 = Utils.findRequiredViewAsType(source, R.id.recycler_type_2, "field 'recyclerType2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceBBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the null check
    // above instead of running twice.
    this.target = null;

    target.btnHome = null;
    target.btnAway = null;
    target.recyclerViewGood = null;
    target.recyclerViewBad = null;
    target.recyclerViewNeutral = null;
    target.qingbao = null;
    target.updateContent = null;
    target.tvDownload = null;
    target.llOpenVip = null;
    target.llType1 = null;
    target.recyclerType2 = null;

    // The listeners are removed so these views no longer hold anonymous listeners that reference
    // the fragment through the captured target.
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnAway.setOnClickListener(null);
    viewBtnAway = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
  }
}
