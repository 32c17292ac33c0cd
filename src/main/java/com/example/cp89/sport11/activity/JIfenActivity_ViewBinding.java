/*
 * Wires the views of JIfenActivity's layout into the activity's fields and sends clicks on the
 * back icon and the detail row to its onViewClicked. The constructor looks up each view in source
 * and throws if a view is missing or has the wrong type, so the layout must contain every id used
 * here. unbind reverses the work: it clears the fields, detaches both click listeners and drops
 * the target, and it may run only once per binding.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class JIfenActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here marks the binding as already cleared.
   */
  private JIfenActivity target;

  /**
   * Kept so unbind can still remove the back icon's listener after the activity's ivBack field has
   * been nulled.
   */
  private View ivBackView;

  private View jifenDetailView;

  @UiThread
  public JIfenActivity_ViewBinding(JIfenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // One lookup serves both the llJifenDetail field and the click listener; the same
    // onViewClicked handles this row and the back icon by view id.
    view = Utils.findRequiredView(source, R.id.ll_jifen_detail, "field 'llJifenDetail' and method 'onViewClicked'");
    target.llJifenDetail = Utils.castView(view, R.id.ll_jifen_detail, "field 'llJifenDetail'", LinearLayout.class);
    jifenDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no listener, so only the field is set and no extra reference is kept for
    // unbind.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvJingyanValue = Utils.findRequiredViewAsType(source, R.id.tv_jingyan_value, "field 'tvJingyanValue'", TextView.class);
    target.tvShengjiValue = Utils.findRequiredViewAsType(source, R.id.tv_shengji_value, "field 'tvShengjiValue'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JIfenActivity target = this.target;
    // A second unbind throws here rather than failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llJifenDetail = null;
    target.ivUserLogo = null;
    target.tvJingyanValue = null;
    target.tvShengjiValue = null;
    target.tvLevel = null;
    target.progress = null;
    target.llUserInfo = null;
    target.recyclerView = null;

    // Listeners are removed after the fields are nulled, using the separately kept view
    // references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jifenDetailView.setOnClickListener(null);
    jifenDetailView = null;
  }
}
