/*
 * Connects FeedbackActivity's fields and click handler to the views of an already inflated layout,
 * and undoes that again in unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it in the activity. tv_commit and ib_back also get click listeners
 * that forward the clicked view to target.onViewClicked. unbind may be called only after the
 * constructor and only once; it clears the stored fields and detaches both listeners.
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
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View ibBackView;

  private View tvCommitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", ClearEditText.class);
    // tv_commit is both a field and a click source, so the view is found once, cast for the field,
    // and kept in tvCommitView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ib_back has no field in the activity and only its click is bound. ibBackView is therefore
    // the only reference unbind has for detaching it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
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
    FeedbackActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mEdtContent = null;
    target.mTvCommit = null;
    target.recyclerView = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
