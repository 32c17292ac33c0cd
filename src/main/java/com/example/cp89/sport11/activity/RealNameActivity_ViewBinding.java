/*
 * Wires RealNameActivity to its layout. The constructor fills four view fields and routes clicks
 * on the back button, head row, phone row and commit button to one onViewClicked, which tells them
 * apart by view id. unbind clears the fields, removes the four listeners and forbids a second
 * call. A missing or wrongly typed required view fails the lookup with an error naming the field
 * or method.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View headView;

  private View phoneView;

  private View commitView;

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn, and each reference is copied to its own
    // field before the next lookup.
    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'mEdtNickName'", ClearEditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backView = view;
    // Each view gets its own debouncing listener, which filters out rapid repeat clicks before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView = view;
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
    RealNameActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mIvLogo = null;
    target.mEdtNickName = null;
    target.mTvPhone = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
