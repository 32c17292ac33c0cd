/*
 * Connects OkamiListActivity's annotated fields to its layout views and sends clicks on the cancel
 * and back controls to the activity. The cancel view is bound to both onViewClicked overloads, so
 * one tap calls onViewClicked(View) first and then the no-argument one. unbind clears the fields
 * and both listeners, and it throws if called twice.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class OkamiListActivity_ViewBinding implements Unbinder {
  private OkamiListActivity target;

  private View viewSearchCancel;

  private View viewIbBack;

  @UiThread
  public OkamiListActivity_ViewBinding(final OkamiListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel', method 'onViewClicked', and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler that takes the view runs the cancel logic first, and the no-argument handler
        // runs after it on the same tap.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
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
    OkamiListActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mRecyclerView = null;
    target.etSearch = null;
    target.searchCancel = null;

    // Listeners are removed so the views no longer hold references to the activity.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
