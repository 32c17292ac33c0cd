/*
 * Connects RecordRecommendFragment's three view fields to rv_match, tv_football and tv_basketball,
 * and routes clicks on both tabs to onViewClicked. The two tab views are also kept in fields of
 * this binding, so unbind can detach their listeners after the target's fields are cleared. A
 * lookup throws at bind time when a view is missing or of the wrong type, and the quoted field and
 * method names appear in the error message.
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

public class RecordRecommendFragment_ViewBinding implements Unbinder {
  private RecordRecommendFragment target;

  private View footballView;

  private View basketballView;

  @UiThread
  public RecordRecommendFragment_ViewBinding(final RecordRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
    // Each tab view is fetched untyped first, so the same view can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_football, "field 'mTvFootball' and method 'onViewClicked'");
    target.mTvFootball = Utils.castView(view, R.id.tv_football, "field 'mTvFootball'", TextView.class);
    footballView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, which tells the tabs apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basketball, "field 'mTvBasketball' and method 'onViewClicked'");
    target.mTvBasketball = Utils.castView(view, R.id.tv_basketball, "field 'mTvBasketball'", TextView.class);
    basketballView = view;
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
    RecordRecommendFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMatch = null;
    target.mTvFootball = null;
    target.mTvBasketball = null;

    // The listeners are removed so the tab views no longer reach the fragment through this
    // binding.
    footballView.setOnClickListener(null);
    footballView = null;
    basketballView.setOnClickListener(null);
    basketballView = null;
  }
}
