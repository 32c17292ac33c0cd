/*
 * Binds PlayerStatisticsFragment's views. The constructor looks up the recycler view and the title
 * text view by id and routes clicks on rl_events_name to onViewClicked, and unbind reverses all of
 * it. The fragment creates this binding through ButterKnife.bind and calls unbind from
 * onDestroyView.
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

public class PlayerStatisticsFragment_ViewBinding implements Unbinder {
  private PlayerStatisticsFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View eventsNameView;

  @UiThread
  public PlayerStatisticsFragment_ViewBinding(final PlayerStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEventsName = Utils.findRequiredViewAsType(source, R.id.tv_events_name, "field 'mTvEventsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_events_name, "method 'onViewClicked'");
    eventsNameView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap opens the picker once.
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
    PlayerStatisticsFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEventsName = null;

    eventsNameView.setOnClickListener(null);
    eventsNameView = null;
  }
}
