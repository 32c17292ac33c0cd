/*
 * Wires InfoDtActivity's view fields to views found under the given root, and sends clicks on
 * those views to onViewClicked. The constructor looks up each required view once, casts it and
 * stores it on the target. Every clickable view is also kept here so that unbind can take its
 * listener off again. The object can be bound and unbound once: after unbind the target is null
 * and a second unbind throws.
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
import com.example.cp89.sport11.video.LandLayoutVideo;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

/**
 * Binds InfoDtActivity's annotated fields and sends its five clickable views to onViewClicked.
 * unbind undoes all of it.
 */
public class InfoDtActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to detect a second call.
   */
  private InfoDtActivity target;

  /**
   * This and the next four fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewThumbUp;

  private View viewReply;

  private View viewSend;

  private View viewBack;

  private View viewImageRight;

  @UiThread
  public InfoDtActivity_ViewBinding(final InfoDtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same View.
    view = Utils.findRequiredView(source, R.id.tv_thumb_up, "field 'mTvThumbUp' and method 'onViewClicked'");
    target.mTvThumbUp = Utils.castView(view, R.id.tv_thumb_up, "field 'mTvThumbUp'", TextView.class);
    viewThumbUp = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice. All five listeners share the one handler, which must tell the views
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
    target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    // The back button and the right-hand image get only a listener and have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onViewClicked'");
    viewImageRight = view;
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
    InfoDtActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above catches a repeat call even if
    // the clean-up below fails partway.
    this.target = null;

    target.mBarNormal = null;
    target.mRecyclerView = null;
    target.mTvThumbUp = null;
    target.mTvReply = null;
    target.mEdtComment = null;
    target.mTvSend = null;
    target.detailPlayer = null;

    // The five views cannot be null here, because the constructor set each one or threw.
    viewThumbUp.setOnClickListener(null);
    viewThumbUp = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
  }
}
