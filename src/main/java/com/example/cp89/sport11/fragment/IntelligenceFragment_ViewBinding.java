/*
 * Connects the fields of IntelligenceFragment to views in its inflated layout by id, failing at
 * bind time if any id is missing or has the wrong view type. Taps on the home button, away button
 * and download text all go to the fragment's onViewClicked. The three clickable views are also
 * kept locally, so that unbind can remove their listeners after the fragment's fields are cleared.
 * unbind works once per binding; a second call throws IllegalStateException.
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

public class IntelligenceFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that state to reject a repeated call.
   */
  private IntelligenceFragment target;

  /**
   * Local references that outlive the fragment's own fields, used only by unbind to detach the
   * click listeners.
   */
  private View viewBtnHome;

  private View viewBtnAway;

  private View viewTvDownload;

  @UiThread
  public IntelligenceFragment_ViewBinding(final IntelligenceFragment target, View source) {
    this.target = target;

    View view;
    // The description string shows up in the exception when the id is not found in source;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    viewBtnHome = view;
    // Each debounced listener forwards the tapped view, so onViewClicked can branch on its id.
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
    // The remaining views have no click handler, so a single lookup-and-cast call stores each one
    // directly.
    target.recyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recycler_view_good, "field 'recyclerViewGood'", RecyclerView.class);
    target.recyclerViewBad = Utils.findRequiredViewAsType(source, R.id.recycler_view_bad, "field 'recyclerViewBad'", RecyclerView.class);
    target.recyclerViewNeutral = Utils.findRequiredViewAsType(source, R.id.recycler_view_neutral, "field 'recyclerViewNeutral'", RecyclerView.class);
    target.qingbao = Utils.findRequiredViewAsType(source, R.id.qingbao, "field 'qingbao'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.recyclerType2 = Utils.findRequiredViewAsType(source, R.id.recycler_type_2, "field 'recyclerType2'", RecyclerView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    // The download text is bound both as a field and as a click source, so it gets the same
    // three-step treatment as the buttons.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first guarantees that a second unbind reaches the null check and throws
    // instead of clearing again.
    this.target = null;

    target.btnHome = null;
    target.btnAway = null;
    target.recyclerViewGood = null;
    target.recyclerViewBad = null;
    target.recyclerViewNeutral = null;
    target.qingbao = null;
    target.llType1 = null;
    target.recyclerType2 = null;
    target.updateContent = null;
    target.tvDownload = null;
    target.llOpenVip = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnAway.setOnClickListener(null);
    viewBtnAway = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
  }
}
