/*
 * Binds the title bar and list of JIfenDetailActivity and sends back-button clicks to its
 * onViewClicked; unbind clears the two fields, detaches the listener and can run only once.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class JIfenDetailActivity_ViewBinding implements Unbinder {
  private JIfenDetailActivity target;

  /**
   * The back button has no field on the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View backButtonView;

  @UiThread
  public JIfenDetailActivity_ViewBinding(JIfenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The layout must contain ib_back; a missing view throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backButtonView = view;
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
    JIfenDetailActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.recyclerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
