/*
 * Binds ForumActivity's seven view fields and its onViewClicked handler to views in the inflated
 * layout, and clears them again in unbind. Each lookup fails if the id is missing or the view has
 * the wrong type, and the quoted text names the field or method in the error. iv_back, tv_posting
 * and iv_right get debouncing click listeners that forward to onViewClicked. Their views are kept
 * so that unbind can detach the listeners, and unbind works only once.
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

public class ForumActivity_ViewBinding implements Unbinder {
  private ForumActivity target;

  private View ivBackView;

  private View ivRightView;

  private View tvPostingView;

  @UiThread
  public ForumActivity_ViewBinding(final ForumActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Each listener passes the clicked view itself, and onViewClicked tells the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_posting, "field 'mTvPosting' and method 'onViewClicked'");
    target.mTvPosting = Utils.castView(view, R.id.tv_posting, "field 'mTvPosting'", TextView.class);
    tvPostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
    // iv_right is bound only for its click and has no field, so ivRightView holds the only
    // reference needed to remove that listener later.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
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
    ForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw, so the
    // clearing below cannot run twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mIvBack = null;
    target.ad_image = null;
    target.mTvPosting = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.ad_text = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPostingView.setOnClickListener(null);
    tvPostingView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
