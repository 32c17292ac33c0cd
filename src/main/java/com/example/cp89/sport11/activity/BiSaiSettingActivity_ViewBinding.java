/*
 * Finds each view BiSaiSettingActivity declares and stores it in the activity's fields. It
 * attaches a debounced click listener that calls onViewClicked to the ten clickable ids. Each
 * clickable view is also kept in its own field of this binding. unbind first nulls the activity's
 * fields, then detaches the listeners through those kept references, so the two must stay in step
 * when views are added or removed.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class BiSaiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private BiSaiSettingActivity target;

  /**
   * One field per clickable view. They are needed because ib_back has no activity field at all,
   * and the activity's fields are nulled before the listeners are removed.
   */
  private View voliceSwitchView;
  private View toastSwitchView;
  private View shakeSwitchView;
  private View redVoliceSwitchView;
  private View followView;
  private View homeVoliceView;
  private View awayVoliceView;
  private View showRankView;
  private View showRedView;
  private View backView;

  @UiThread
  public BiSaiSettingActivity_ViewBinding(final BiSaiSettingActivity target, View source) {
    this.target = target;

    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    View view;
    // Fetched untyped so the same view can be cast into the activity field and also receive the
    // listener. The lookup fails with an error naming both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_volice_switch, "field 'tvVoliceSwitch' and method 'onViewClicked'");
    target.tvVoliceSwitch = Utils.castView(view, R.id.tv_volice_switch, "field 'tvVoliceSwitch'", TextView.class);
    voliceSwitchView = view;
    // Every listener forwards to the same onViewClicked, and the activity tells them apart by view
    // id. The debouncing drops repeat clicks that come in before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toast_switch, "field 'tvToastSwitch' and method 'onViewClicked'");
    target.tvToastSwitch = Utils.castView(view, R.id.tv_toast_switch, "field 'tvToastSwitch'", TextView.class);
    toastSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shake_switch, "field 'tvShakeSwitch' and method 'onViewClicked'");
    target.tvShakeSwitch = Utils.castView(view, R.id.tv_shake_switch, "field 'tvShakeSwitch'", TextView.class);
    shakeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_volice_switch, "field 'tvRedVoliceSwitch' and method 'onViewClicked'");
    target.tvRedVoliceSwitch = Utils.castView(view, R.id.tv_red_volice_switch, "field 'tvRedVoliceSwitch'", TextView.class);
    redVoliceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These rows take no clicks, so they are only found and stored for the activity to hide.
    target.rlFootballOne = Utils.findRequiredViewAsType(source, R.id.rl_football_one, "field 'rlFootballOne'", LinearLayout.class);
    target.rlFootballTwo = Utils.findRequiredViewAsType(source, R.id.rl_football_two, "field 'rlFootballTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_volice, "field 'tvHomeVolice' and method 'onViewClicked'");
    target.tvHomeVolice = Utils.castView(view, R.id.tv_home_volice, "field 'tvHomeVolice'", TextView.class);
    homeVoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_away_volice, "field 'tvAwayVolice' and method 'onViewClicked'");
    target.tvAwayVolice = Utils.castView(view, R.id.tv_away_volice, "field 'tvAwayVolice'", TextView.class);
    awayVoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_rank, "field 'tvShowRank' and method 'onViewClicked'");
    target.tvShowRank = Utils.castView(view, R.id.tv_show_rank, "field 'tvShowRank'", TextView.class);
    showRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_red, "field 'tvShowRed' and method 'onViewClicked'");
    target.tvShowRed = Utils.castView(view, R.id.tv_show_red, "field 'tvShowRed'", TextView.class);
    showRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up after the clickable views. It is still required, so a layout without it fails
    // here.
    target.rlFootballThree = Utils.findRequiredViewAsType(source, R.id.rl_football_three, "field 'rlFootballThree'", LinearLayout.class);
    // ib_back is bound only for its click and is never stored in the activity. backView is
    // therefore the only reference unbind has to remove its listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiSaiSettingActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen view fields on the activity. The activity calls unbind at the very end
    // of onDestroy, so nothing there reads these fields afterwards.
    target.barNormal = null;
    target.tvVoliceSwitch = null;
    target.tvToastSwitch = null;
    target.tvShakeSwitch = null;
    target.tvRedVoliceSwitch = null;
    target.tv_follow = null;
    target.rlFootballOne = null;
    target.rlFootballTwo = null;
    target.tvHomeVolice = null;
    target.tvAwayVolice = null;
    target.tvShowRank = null;
    target.tvShowRed = null;
    target.rlFootballThree = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity.
    voliceSwitchView.setOnClickListener(null);
    voliceSwitchView = null;
    toastSwitchView.setOnClickListener(null);
    toastSwitchView = null;
    shakeSwitchView.setOnClickListener(null);
    shakeSwitchView = null;
    redVoliceSwitchView.setOnClickListener(null);
    redVoliceSwitchView = null;
    followView.setOnClickListener(null);
    followView = null;
    homeVoliceView.setOnClickListener(null);
    homeVoliceView = null;
    awayVoliceView.setOnClickListener(null);
    awayVoliceView = null;
    showRankView.setOnClickListener(null);
    showRankView = null;
    showRedView.setOnClickListener(null);
    showRedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
