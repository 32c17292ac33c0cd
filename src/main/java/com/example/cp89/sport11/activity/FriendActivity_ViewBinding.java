/*
 * Binds FriendActivity's fields to views found under the given source view, and sends clicks on
 * the back button and on the rl_guanzhu and rl_fensi rows to target.onViewClicked. The constructor
 * does all lookups and listener setup at once, and unbind reverses it. Unbind may run only once.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View ibBackView;

  private View rlGuanzhuView;

  private View rlFensiView;

  /**
   * Each findRequired call throws if the id is absent from source, and the message names the field
   * or method being bound.
   */
  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.lineGuanzhu = Utils.findRequiredView(source, R.id.line_guanzhu, "field 'lineGuanzhu'");
    target.lineFensi = Utils.findRequiredView(source, R.id.line_fensi, "field 'lineFensi'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    // The clickable views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'onViewClicked'");
    rlGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'onViewClicked'");
    rlFensiView = view;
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
    FriendActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.lineGuanzhu = null;
    target.lineFensi = null;
    target.recyclerView = null;
    target.tvGuanzhu = null;
    target.tvFensi = null;

    // Removing the listeners stops these views from holding the anonymous classes that refer to
    // the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlGuanzhuView.setOnClickListener(null);
    rlGuanzhuView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
  }
}
