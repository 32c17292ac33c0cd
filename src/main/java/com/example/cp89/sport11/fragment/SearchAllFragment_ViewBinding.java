/*
 * Binds SearchAllFragment's eleven view fields to the inflated layout. It also routes clicks on
 * the three "show" links to the fragment's single onClick, which tells them apart by view id.
 * unbind nulls every field and detaches the three click listeners. The constructor must run before
 * the fragment uses any bound field. unbind may run only once, and a second call throws.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.LoadingTip;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  /**
   * These three fields keep the clickable views apart from the fragment's fields. unbind nulls the
   * fragment fields first and still needs these views to remove their listeners.
   */
  private View tvShowMatchView;

  private View tvShowTeamView;

  private View tvShowPlayerView;

  @UiThread
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
    // The view is looked up once because it is used both as the mTvShowMatch field and as a click
    // source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_show_match, "field 'mTvShowMatch' and method 'onClick'");
    target.mTvShowMatch = Utils.castView(view, R.id.tv_show_match, "field 'mTvShowMatch'", TextView.class);
    tvShowMatchView = view;
    // All three links share one debouncing listener shape and forward the clicked view itself.
    // That lets onClick switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_team, "field 'mTvShowTeam' and method 'onClick'");
    target.mTvShowTeam = Utils.castView(view, R.id.tv_show_team, "field 'mTvShowTeam'", TextView.class);
    tvShowTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each plain field is found with findRequiredViewAsType, which throws naming the field if the
    // id is missing or the view has the wrong type.
    target.mLlMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'mLlMatch'", LinearLayout.class);
    target.mLlTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'mLlTeam'", LinearLayout.class);
    target.mRvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'mRvPlayer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_player, "field 'mTvShowPlayer' and method 'onClick'");
    target.mTvShowPlayer = Utils.castView(view, R.id.tv_show_player, "field 'mTvShowPlayer'", TextView.class);
    tvShowPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player, "field 'mLlPlayer'", LinearLayout.class);
    // mLoadingTip must exist in the layout, since the fragment's error and reload handling depend
    // on it.
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoadingTip'", LoadingTip.class);
    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // The guard stops a second unbind. this.target is cleared before the fields, so any later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMatch = null;
    target.mTvShowMatch = null;
    target.mRvTeam = null;
    target.mTvShowTeam = null;
    target.mLlMatch = null;
    target.mLlTeam = null;
    target.mRvPlayer = null;
    target.mTvShowPlayer = null;
    target.mLlPlayer = null;
    target.mLoadingTip = null;
    target.mLlList = null;

    // Listeners are removed, and the kept views are then dropped, so they no longer hold the
    // fragment through the listener.
    tvShowMatchView.setOnClickListener(null);
    tvShowMatchView = null;
    tvShowTeamView.setOnClickListener(null);
    tvShowTeamView = null;
    tvShowPlayerView.setOnClickListener(null);
    tvShowPlayerView = null;
  }
}
