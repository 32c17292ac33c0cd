/*
 * Connects InfoReplyActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's fields, and routes clicks on the close, send, avatar and like views
 * to onViewClicked. unbind reverses that and may run only once, after which the activity's view
 * fields are null.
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

public class InfoReplyActivity_ViewBinding implements Unbinder {
  private InfoReplyActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewIvClose;

  private View viewTvThumbUp;

  private View viewIvImg;

  private View viewTvSend;

  /**
   * Each lookup throws, naming the field or method, if source lacks the id or the view has the
   * wrong type, so the layout must contain every listed view.
   */
  @UiThread
  public InfoReplyActivity_ViewBinding(final InfoReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", ClearEditText.class);
    target.mTvCommentStatus = Utils.findRequiredViewAsType(source, R.id.tv_comment_status, "field 'mTvCommentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    viewIvImg = view;
    // Repeated taps are debounced here before they reach onViewClicked, which adds its own
    // fast-click check for likes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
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
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    InfoReplyActivity target = this.target;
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

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewTvThumbUp.setOnClickListener(null);
    viewTvThumbUp = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
