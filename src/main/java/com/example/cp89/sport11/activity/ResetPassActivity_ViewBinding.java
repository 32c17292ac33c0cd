/*
 * Links ResetPassActivity's fields and click handler to its layout. Five views are looked up by id
 * and stored on the target, and ib_back and tv_sure get listeners that forward to onViewClicked.
 * unbind clears them once; a second call throws.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class ResetPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private ResetPassActivity target;

  private View viewIbBack;

  private View viewTvSure;

  @UiThread
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if any id is missing or of another type; the quoted text names the field or method in
    // the error.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", EditText.class);
    target.tvNewPass = Utils.findRequiredViewAsType(source, R.id.tv_new_pass, "field 'tvNewPass'", EditText.class);
    target.tvSureNewPass = Utils.findRequiredViewAsType(source, R.id.tv_sure_new_pass, "field 'tvSureNewPass'", EditText.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    // Debounced, so a quick double tap on tv_sure reaches onViewClicked once and sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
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
    ResetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, which makes a repeated unbind fail with the exception above.
    this.target = null;

    target.barNormal = null;
    target.tvPass = null;
    target.tvNewPass = null;
    target.tvSureNewPass = null;
    target.llPass = null;

    // Listeners are removed so these views no longer reach the activity through the forwarding
    // callbacks.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
