/*
 * Wires a MatchSelectDtActivity to its layout: the title bar, three lists and the reason input go
 * into fields, and the back and confirm buttons send clicks to onViewClicked. The findRequired
 * lookups throw if an id is missing or has the wrong type. unbind clears every field and listener,
 * and a second call throws.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class MatchSelectDtActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the next call detects that null and throws.
   */
  private MatchSelectDtActivity target;

  /**
   * Neither button has a field on the activity, so these references exist only for unbind.
   */
  private View viewIbBack;

  private View viewTvConfirm;

  @UiThread
  public MatchSelectDtActivity_ViewBinding(final MatchSelectDtActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mRvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'mRvTab'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRvSeePoints = Utils.findRequiredViewAsType(source, R.id.rv_see_points, "field 'mRvSeePoints'", RecyclerView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    // The debouncing listener drops a second quick tap on back or confirm, which stops a double
    // tap from starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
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
    MatchSelectDtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind stops at the check above.
    this.target = null;

    target.mBarNormal = null;
    target.mRvTab = null;
    target.mRvRecommend = null;
    target.mRvSeePoints = null;
    target.mEdtContent = null;

    // Detaching the listeners drops their hold on the activity before the view references are
    // cleared.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
