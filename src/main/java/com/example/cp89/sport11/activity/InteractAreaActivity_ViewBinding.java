/*
 * Connects InteractAreaActivity's annotated fields to views under the given root and routes clicks
 * on back, right and send to onViewClicked through debouncing listeners. The constructor finds
 * each view and fails if a required id is missing. unbind clears those fields and listeners so
 * that the activity stops holding them, and it may run only once.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.ClearEditText;

public class InteractAreaActivity_ViewBinding implements Unbinder {
  private InteractAreaActivity target;

  private View viewBack;

  private View viewRight;

  private View viewSend;

  @UiThread
  public InteractAreaActivity_ViewBinding(final InteractAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerViewIm = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewIm'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", ClearEditText.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
    // The clickable views are kept in fields only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null;
   * InteractAreaActivity.onDestroy calls it once. Afterwards the activity's view fields are null,
   * and its receive listener checks for that.
   */
  @Override
  @CallSuper
  public void unbind() {
    InteractAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewIm = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ad_image = null;
    target.edtComment = null;
    target.ad_text = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
