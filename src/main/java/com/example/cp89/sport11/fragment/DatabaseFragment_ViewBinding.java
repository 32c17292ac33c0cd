/*
 * Wires DatabaseFragment's annotated fields and its click handler to the inflated view;
 * ButterKnife.bind constructs this class and returns it as the Unbinder. The constructor looks up
 * three views and sends clicks on iv_head and ib_back through debouncing listeners to
 * target.onClick, and unbind undoes all of it once.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class DatabaseFragment_ViewBinding implements Unbinder {
  private DatabaseFragment target;

  private View ibBackView;

  private View ivHeadView;

  @UiThread
  public DatabaseFragment_ViewBinding(final DatabaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
    // field or method in that error.
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'mRvAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // Clickable views are kept here so unbind can remove their listeners.
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatabaseFragment target = this.target;
    // A second unbind fails here instead of clearing twice; target is nulled before the rest, so
    // later calls see the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mRvAll = null;
    target.mIvHead = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
