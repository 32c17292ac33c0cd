/*
 * Connects PostingActivity to its layout. The constructor looks up the four view fields and
 * attaches debouncing click listeners to the back and confirm views, both forwarding to
 * onViewClicked. unbind reverses all of it. The two listener views are kept in fields only so
 * unbind can detach them.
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
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

public class PostingActivity_ViewBinding implements Unbinder {
  private PostingActivity activity;

  private View backView;
  private View confirmView;

  /**
   * Each findRequired lookup throws if its id is missing from source or the view has the wrong
   * type, so the layout must contain all six ids.
   */
  @UiThread
  public PostingActivity_ViewBinding(PostingActivity target, View source) {
    this.activity = target;

    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", ClearEditText.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: the first call clears the target, so a second call hits the null check and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostingActivity target = this.activity;;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mBarNormal = null;
    target.mEdtTitle = null;
    target.mEdtContent = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
