/*
 * Fills AnalyzeActivity's title bar field from the given root view, and clears that field when
 * unbind is called.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class AnalyzeActivity_ViewBinding implements Unbinder {
  private AnalyzeActivity target;

  @UiThread
  public AnalyzeActivity_ViewBinding(AnalyzeActivity target, View source) {
    this.target = target;

    // Fails if the layout has no bar_normal view or that view is not a NormalTitleBar. The quoted
    // text names the field in the resulting error.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyzeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
  }
}
