/*
 * Connects BaseInfoFragment's annotated view fields and its onClick handler to the views under a
 * given root view, and undoes this in unbind. The constructor looks up each required id, checks
 * its type and stores it in the fragment. For the four clickable ids it also keeps its own
 * reference and installs a debouncing listener that forwards to the fragment's onClick. unbind
 * nulls every fragment field and removes those listeners. It can succeed only once, because the
 * first call clears the target reference.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null marks the bindings as already
   * cleared.
   */
  private BaseInfoFragment target;

  /**
   * These four click views are kept separately from the fragment fields so that unbind can detach
   * their listeners. ll_name and match_detail have no field in the fragment at all.
   */
  private View homeNameView;

  private View awayNameView;

  private View llNameView;

  private View matchDetailView;

  @UiThread
  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw with the given field description when the id is missing from
    // the layout or the view has the wrong type. A layout mismatch therefore fails at bind time
    // instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'mTvMatchTime'", TextView.class);
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView.class);
    // This id serves as both a field and a click target: it is found once, then cast into the
    // field, kept for unbinding, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_name, "field 'mTvHomeName' and method 'onClick'");
    target.mTvHomeName = Utils.castView(view, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    homeNameView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks and passes the rest to the
    // fragment's single onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_home_score, "field 'mTvHomeScore'", TextView.class);
    target.mIvAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'mIvAwayLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_away_name, "field 'mTvAwayName' and method 'onClick'");
    target.mTvAwayName = Utils.castView(view, R.id.tv_away_name, "field 'mTvAwayName'", TextView.class);
    awayNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'mTvAwayScore'", TextView.class);
    target.mTvBestTeam = Utils.findRequiredViewAsType(source, R.id.tv_best_team, "field 'mTvBestTeam'", TextView.class);
    target.mIvBestTeam = Utils.findRequiredViewAsType(source, R.id.iv_best_team, "field 'mIvBestTeam'", ImageView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'mTvTeamNum'", TextView.class);
    target.mTvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvMarketValue'", TextView.class);
    // ll_name and match_detail are bound only for onClick, so they are looked up and stored
    // without being assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_detail, "method 'onClick'");
    matchDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mVLine = null;
    target.mTvMatchTime = null;
    target.mIvHomeLogo = null;
    target.mTvHomeName = null;
    target.mTvHomeScore = null;
    target.mIvAwayLogo = null;
    target.mTvAwayName = null;
    target.mTvAwayScore = null;
    target.mTvBestTeam = null;
    target.mIvBestTeam = null;
    target.mTvData = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvTeamNum = null;
    target.mTvPlayerNum = null;
    target.mTvMarketValue = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer point back at it once unbound.
    homeNameView.setOnClickListener(null);
    homeNameView = null;
    awayNameView.setOnClickListener(null);
    awayNameView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    matchDetailView.setOnClickListener(null);
    matchDetailView = null;
  }
}
