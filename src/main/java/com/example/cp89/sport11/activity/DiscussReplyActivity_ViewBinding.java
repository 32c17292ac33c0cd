/*
 * Connects DiscussReplyActivity's bound view fields and its onViewClicked handler to views in the
 * given source view, and undoes this in unbind. The constructor finds each id, casts it into the
 * matching field, and gives iv_img, tv_name, tv_thumb_up, iv_close and tv_send a click listener
 * that forwards to target.onViewClicked. Those clickable views are kept in fields so that unbind
 * can remove their listeners after it nulls the target's fields. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.ClearEditText;

public class DiscussReplyActivity_ViewBinding implements Unbinder {
  private DiscussReplyActivity target;

  private View viewIvImg;

  private View viewTvName;

  private View viewTvThumbUp;

  private View viewTvSend;

  private View viewIvClose;

  /**
   * Utils.findRequiredView throws if an id is missing or has the wrong type, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public DiscussReplyActivity_ViewBinding(final DiscussReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", ClearEditText.class);
    target.mTvCommentStatus = Utils.findRequiredViewAsType(source, R.id.tv_comment_status, "field 'mTvCommentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    viewIvImg = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thumb_up, "field 'mTvThumbUp' and method 'onViewClicked'");
    target.mTvThumbUp = Utils.castView(view, R.id.tv_thumb_up, "field 'mTvThumbUp'", TextView.class);
    viewTvThumbUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_close and tv_send have no field in the activity; only their click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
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
    DiscussReplyActivity target = this.target;
    // target is cleared before the fields are, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEdtComment = null;
    target.mTvCommentStatus = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mTvContent = null;
    target.mTvThumbUp = null;
    target.mTvTitle = null;

    // Removing each listener stops the views from holding the activity through target.
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvThumbUp.setOnClickListener(null);
    viewTvThumbUp = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
