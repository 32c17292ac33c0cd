/*
 * Connects PlayerBaseInfoFragment to its layout. The constructor finds each annotated view in the
 * inflated source by id, casts it to the field's type and stores it in the fragment. It also
 * routes taps on tv_honors and tv_transfers to the fragment's onClick. unbind undoes all of this
 * by nulling every view field and removing both listeners, and it may run only once per binding.
 * ButterKnife.bind in onCreateView creates this binding and onDestroyView calls unbind, so the
 * fields hold views only between those two calls.
 */
package com.example.cp89.sport11.fragment;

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
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.views.RadarView;

public class PlayerBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private PlayerBaseInfoFragment target;

  /**
   * Kept only so that unbind can remove its click listener; transfersView serves the same purpose
   * for tv_transfers.
   */
  private View honorsView;

  private View transfersView;

  @UiThread
  public PlayerBaseInfoFragment_ViewBinding(final PlayerBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // not in the layout. A layout that lacks any of these views therefore fails at bind time, not
    // later when the field is used.
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoadingTip'", LoadingTip.class);
    target.mIvTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'mIvTeamLogo'", ImageView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mTvContractUntil = Utils.findRequiredViewAsType(source, R.id.tv_contract_until, "field 'mTvContractUntil'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvMarketValue'", TextView.class);
    // This field and mVAnalysisLine are plain View fields, so these lookups need no cast.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mIvCountryLogo = Utils.findRequiredViewAsType(source, R.id.iv_country_logo, "field 'mIvCountryLogo'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvPreferredFoot = Utils.findRequiredViewAsType(source, R.id.tv_preferred_foot, "field 'mTvPreferredFoot'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvShirtNumber = Utils.findRequiredViewAsType(source, R.id.tv_shirt_number, "field 'mTvShirtNumber'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mRadarView'", RadarView.class);
    target.mVAnalysisLine = Utils.findRequiredView(source, R.id.v_analysis_line, "field 'mVAnalysisLine'");
    target.mTvYou = Utils.findRequiredViewAsType(source, R.id.tv_you, "field 'mTvYou'", TextView.class);
    target.mTvAdvantages = Utils.findRequiredViewAsType(source, R.id.tv_advantages, "field 'mTvAdvantages'", TextView.class);
    target.mTvLue = Utils.findRequiredViewAsType(source, R.id.tv_lue, "field 'mTvLue'", TextView.class);
    target.mTvDisadvantages = Utils.findRequiredViewAsType(source, R.id.tv_disadvantages, "field 'mTvDisadvantages'", TextView.class);
    target.mRvTransfers = Utils.findRequiredViewAsType(source, R.id.rv_transfers, "field 'mRvTransfers'", RecyclerView.class);
    // tv_honors is both a field and a click target, so it is looked up once, cast separately, and
    // its View kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_honors, "field 'mTvHonors' and method 'onClick'");
    target.mTvHonors = Utils.castView(view, R.id.tv_honors, "field 'mTvHonors'", TextView.class);
    honorsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvHonors = Utils.findRequiredViewAsType(source, R.id.rv_honors, "field 'mRvHonors'", RecyclerView.class);
    // tv_transfers has no field in the fragment, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_transfers, "method 'onClick'");
    transfersView = view;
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
    PlayerBaseInfoFragment target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the fragment.
    this.target = null;

    target.mLoadingTip = null;
    target.mIvTeamLogo = null;
    target.mTeamName = null;
    target.mTvContractUntil = null;
    target.mTvMarketValue = null;
    target.mVLine = null;
    target.mIvCountryLogo = null;
    target.mTvAge = null;
    target.mTvHeight = null;
    target.mTvCountry = null;
    target.mTvPreferredFoot = null;
    target.mTvPosition = null;
    target.mTvShirtNumber = null;
    target.mLlInfo = null;
    target.mRadarView = null;
    target.mVAnalysisLine = null;
    target.mTvYou = null;
    target.mTvAdvantages = null;
    target.mTvLue = null;
    target.mTvDisadvantages = null;
    target.mRvTransfers = null;
    target.mTvHonors = null;
    target.mRvHonors = null;

    // Removing the listeners drops the references from these views back to the fragment.
    honorsView.setOnClickListener(null);
    honorsView = null;
    transfersView.setOnClickListener(null);
    transfersView = null;
  }
}
