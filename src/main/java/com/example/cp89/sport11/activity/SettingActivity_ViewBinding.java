/*
 * Connects SettingActivity's annotated fields and its click handler to views found under the given
 * root. The constructor looks up each required id and assigns the matching field. For each
 * clickable id it also keeps the view in a private field and installs a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses both steps: it nulls the activity's fields and
 * detaches every listener. It may run once only; a second call throws IllegalStateException.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks that the bindings have already been cleared.
   */
  private SettingActivity target;

  /**
   * These view fields exist so that unbind can remove the listeners it installed. Without them the
   * views would have to be looked up again.
   */
  private View logoClickView;

  private View nicknameClickView;

  private View sexClickView;

  private View passwordResetView;

  private View phoneClickView;

  private View qqClickView;

  private View exitView;

  private View backView;

  private View agreementView;

  private View policyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout mismatch fails at bind time instead of later.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    View view;
    // `view` is assigned inside the call, so one lookup serves both the field cast and the
    // listener installed below.
    target.rlLogo = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_logo, "field 'rlLogo' and method 'onViewClicked'"), R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    logoClickView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.rlNickname = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'"), R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlSex = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'"), R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPasswordReset = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_password_reset, "field 'tvPasswordReset' and method 'onViewClicked'"), R.id.tv_password_reset, "field 'tvPasswordReset'", TextView.class);
    passwordResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'"), R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.rlQq = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'"), R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'"), R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivLogo gets a field but no listener of its own.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // ib_back, tv_agreement and tv_policy have no field in the activity, only the method binding.
    // They are fetched with findRequiredView, are not cast, and are kept only so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
    policyView = view;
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
    // Copies target into a local before clearing it, so the field writes below still reach the
    // activity.
    SettingActivity target = this.target;
    // Guards against a second unbind. After the first call target is null, and the view fields
    // below would be null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.rlLogo = null;
    target.tvNickname = null;
    target.rlNickname = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvPasswordReset = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvQq = null;
    target.rlQq = null;
    target.tvExit = null;
    target.ivLogo = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks after unbind.
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    passwordResetView.setOnClickListener(null);
    passwordResetView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
