/*
 * Binds RankBaseInfoFragment's views and clicks. The constructor looks up each field by id and,
 * for rl_into, rl_out and tv_win_trophy, also routes clicks to the fragment's onClick. unbind
 * nulls every field and detaches those three listeners. The fragment creates this binding through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class RankBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private RankBaseInfoFragment target;

  /**
   * intoView, outView and winTrophyView keep the clickable views so that unbind can remove their
   * listeners after the fragment's fields are cleared.
   */
  private View intoView;

  private View outView;

  private View winTrophyView;

  @UiThread
  public RankBaseInfoFragment_ViewBinding(final RankBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type; the
    // description string names the field in that error.
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mIvAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'mIvAwayLogo'", ImageView.class);
    target.mTvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'mTvAwayName'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'mTvMatchTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRvMatchResult = Utils.findRequiredViewAsType(source, R.id.rv_match_result, "field 'mRvMatchResult'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mVLine is a plain View, so the lookup needs no type check or cast.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'mTvTransfer'", TextView.class);
    target.mVTransferLine = Utils.findRequiredView(source, R.id.v_transfer_line, "field 'mVTransferLine'");
    target.mTvInto = Utils.findRequiredViewAsType(source, R.id.tv_into, "field 'mTvInto'", TextView.class);
    // One lookup serves both the field and the click: the view is found once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_into, "field 'mRlInto' and method 'onClick'");
    target.mRlInto = Utils.castView(view, R.id.rl_into, "field 'mRlInto'", RelativeLayout.class);
    intoView = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not open two transfer screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'mTvOut'", TextView.class);
    // Follows the same pattern as rl_into; both end in the single onClick, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_out, "field 'mRlOut' and method 'onClick'");
    target.mRlOut = Utils.castView(view, R.id.rl_out, "field 'mRlOut'", RelativeLayout.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_win_trophy is both a bound TextView field and a click source for the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_win_trophy, "field 'mTvWinTrophy' and method 'onClick'");
    target.mTvWinTrophy = Utils.castView(view, R.id.tv_win_trophy, "field 'mTvWinTrophy'", TextView.class);
    winTrophyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are the views for the latest finished match, which showRankBaseInfo fills.
    target.mTvEndMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_end_match_time, "field 'mTvEndMatchTime'", TextView.class);
    target.mIvEndHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_end_home_logo, "field 'mIvEndHomeLogo'", ImageView.class);
    target.mTvEndHomeName = Utils.findRequiredViewAsType(source, R.id.tv_end_home_name, "field 'mTvEndHomeName'", TextView.class);
    target.mTvEndHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_end_home_score, "field 'mTvEndHomeScore'", TextView.class);
    target.mIvEndAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_end_away_logo, "field 'mIvEndAwayLogo'", ImageView.class);
    target.mTvEndAwayName = Utils.findRequiredViewAsType(source, R.id.tv_end_away_name, "field 'mTvEndAwayName'", TextView.class);
    target.mTvEndAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_end_away_score, "field 'mTvEndAwayScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankBaseInfoFragment target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of reaching the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field is null, so fragment code must not touch views after
    // onDestroyView.
    target.mIvHomeLogo = null;
    target.mTvHomeName = null;
    target.mLlLeft = null;
    target.mIvAwayLogo = null;
    target.mTvAwayName = null;
    target.mLlRight = null;
    target.mTvMatchTime = null;
    target.mTvScore = null;
    target.mRvMatchResult = null;
    target.mTvTitle = null;
    target.mVLine = null;
    target.mTvTransfer = null;
    target.mVTransferLine = null;
    target.mTvInto = null;
    target.mRlInto = null;
    target.mTvOut = null;
    target.mRlOut = null;
    target.mTvWinTrophy = null;
    target.mTvEndMatchTime = null;
    target.mIvEndHomeLogo = null;
    target.mTvEndHomeName = null;
    target.mTvEndHomeScore = null;
    target.mIvEndAwayLogo = null;
    target.mTvEndAwayName = null;
    target.mTvEndAwayScore = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    intoView.setOnClickListener(null);
    intoView = null;
    outView.setOnClickListener(null);
    outView = null;
    winTrophyView.setOnClickListener(null);
    winTrophyView = null;
  }
}
