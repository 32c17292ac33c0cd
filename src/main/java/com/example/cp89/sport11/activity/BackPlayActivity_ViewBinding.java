/*
 * Looks up the four views BackPlayActivity declares and stores them in its fields. It makes a
 * click on the search row call onViewClicked. unbind reverses both steps, and the listener is
 * removed through the separately kept view reference.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.RoundRelativeLayout;

public class BackPlayActivity_ViewBinding implements Unbinder {
  private BackPlayActivity target;

  /**
   * Holds the clicked view on its own so unbind can still detach the listener after target's
   * fields are nulled.
   */
  private View rlSearchView;

  @UiThread
  public BackPlayActivity_ViewBinding(final BackPlayActivity target, View source) {
    this.target = target;

    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves two roles: it is cast into the rlSearch
    // field and it also receives the click listener. The message text names both uses for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RoundRelativeLayout.class);
    rlSearchView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled. It then forwards the click to the activity's annotated method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.fragment = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
