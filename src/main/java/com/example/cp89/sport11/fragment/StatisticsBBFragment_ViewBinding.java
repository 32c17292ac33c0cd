/*
 * Connects StatisticsBBFragment's annotated view fields to views under the given root, and routes
 * clicks on the home and away buttons to the fragment's onClick. The constructor looks up each
 * required view and casts it to its field's type. unbind later nulls every field and detaches both
 * click listeners. The target is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class StatisticsBBFragment_ViewBinding implements Unbinder {
  private StatisticsBBFragment target;

  /**
   * The two button views are kept here so that unbind can remove their click listeners.
   */
  private View homeClickListener;
  private View awayClickListener;

  @UiThread
  public StatisticsBBFragment_ViewBinding(final StatisticsBBFragment target, View source) {
    this.target = target;

    target.mRvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'mRvPoints'", RecyclerView.class);
    View view;
    // findRequiredView throws if btn_home is absent, and the description string names both the
    // field and the onClick method in that error. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'mBtnHome' and method 'onClick'");
    target.mBtnHome = Utils.castView(view, R.id.btn_home, "field 'mBtnHome'", Button.class);
    homeClickListener = view;
    // Clicks reach the fragment through ButterKnife's DebouncingOnClickListener, which calls
    // doClick and then target.onClick with the clicked view. That lets onClick tell the two
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_away, "field 'mBtnAway' and method 'onClick'");
    target.mBtnAway = Utils.castView(view, R.id.btn_away, "field 'mBtnAway'", Button.class);
    awayClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mTvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'mTvAwayName'", TextView.class);
    target.mIvAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'mIvAwayLogo'", ImageView.class);
    target.mRvPlayerStatsLeft = Utils.findRequiredViewAsType(source, R.id.rv_player_stats_left, "field 'mRvPlayerStatsLeft'", RecyclerView.class);
    target.mRvPlayerStatsRight = Utils.findRequiredViewAsType(source, R.id.rv_player_stats_right, "field 'mRvPlayerStatsRight'", RecyclerView.class);
    target.mRvTeamStats = Utils.findRequiredViewAsType(source, R.id.rv_team_stats, "field 'mRvTeamStats'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsBBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPoints = null;
    target.mBtnHome = null;
    target.mBtnAway = null;
    target.mIvHomeLogo = null;
    target.mTvHomeName = null;
    target.mTvAwayName = null;
    target.mIvAwayLogo = null;
    target.mRvPlayerStatsLeft = null;
    target.mRvPlayerStatsRight = null;
    target.mRvTeamStats = null;

    // The buttons stop holding listeners that point at the fragment.
    homeClickListener.setOnClickListener(null);
    homeClickListener = null;
    awayClickListener.setOnClickListener(null);
    awayClickListener = null;
  }
}
