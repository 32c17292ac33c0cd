/*
 * Binds LoginActivity's views from a source view tree into the activity's fields and sends clicks
 * on five of those views to the activity's single onViewClicked handler. unbind reverses all of
 * it. The constructor runs first and fills both the activity's fields and this object's own
 * listener references. unbind clears the activity's fields and detaches every listener, and a
 * second unbind call throws because the stored target is already null.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each click-bound view is held here as well as on the activity so unbind can remove its
   * listener. ib_back, tv_login, tv_register and tv_forget_pwd are bound to no activity field, so
   * these references are the only handles to them.
   */
  private View viewTvForgetPwd;

  private View viewIbBack;

  private View viewIvCode;

  private View viewTvLogin;

  private View viewTvRegister;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // the layout or the view has a different type.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // iv_code needs both a field and a click listener, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    viewIvCode = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click is
    // handled. The clicked view is passed on so onViewClicked can tell the five sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.ll_image_code = Utils.findRequiredViewAsType(source, R.id.ll_image_code, "field 'll_image_code'", LinearLayout.class);
    // line is stored as a plain View, with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewTvForgetPwd = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above reject any later unbind call.
    this.target = null;

    target.barNormal = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etCode = null;
    target.ivCode = null;
    target.mIvLogo = null;
    target.ll_image_code = null;
    target.line = null;

    // Listeners are detached before the references are dropped, because afterwards these views
    // would be unreachable from here. Each anonymous listener captures the activity, so leaving
    // one attached would keep the activity reachable from its view.
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
