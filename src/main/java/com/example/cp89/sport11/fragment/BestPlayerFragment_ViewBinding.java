/*
 * Connects BestPlayerFragment's annotated views and its rrl_name click handler to the views under
 * a root view, and undoes this in unbind. The constructor finds each required id with a type
 * check. rrl_name also gets a debouncing listener that forwards to the fragment's onClick, and
 * unbind nulls the fields and removes that listener.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.RoundRelativeLayout;

public class BestPlayerFragment_ViewBinding implements Unbinder {
  private BestPlayerFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View rrlNameView;

  @UiThread
  public BestPlayerFragment_ViewBinding(final BestPlayerFragment target, View source) {
    this.target = target;

    View view;
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // rrl_name is both a field and a click target, so it is found once, then cast, stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rrl_name, "field 'mRrlName' and method 'onClick'");
    target.mRrlName = Utils.castView(view, R.id.rrl_name, "field 'mRrlName'", RoundRelativeLayout.class);
    rrlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvType = null;
    target.mRvInfo = null;
    target.mTvName = null;
    target.mRrlName = null;
    target.mTvTeam = null;

    rrlNameView.setOnClickListener(null);
    rrlNameView = null;
  }
}
