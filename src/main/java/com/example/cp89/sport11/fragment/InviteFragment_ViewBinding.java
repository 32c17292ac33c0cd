/*
 * Looks up InviteFragment's RecyclerView and count TextView by id in the inflated view, failing if
 * either is missing or of another type. unbind sets both fields back to null and then clears
 * target. A second call to unbind therefore finds target null and throws.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  @UiThread
  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
    target.tv_invite_count = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tv_invite_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMatch = null;
    target.tv_invite_count = null;
  }
}
