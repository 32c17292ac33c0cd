/*
 * Binds the views of DataAnalysisBBFragment's layout to its fields and connects the click
 * handlers. The constructor looks up every field by id and fails if a required view is absent. The
 * four clickable views forward taps to the fragment's onViewClicked methods. unbind sets every
 * bound field back to null and removes the listeners. A second unbind throws because the target
 * has already been cleared.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class DataAnalysisBBFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private DataAnalysisBBFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewDownload;

  private View viewHomeCai;

  private View viewAwayCai;

  private View viewOpenVip;

  @UiThread
  public DataAnalysisBBFragment_ViewBinding(final DataAnalysisBBFragment target, View source) {
    this.target = target;

    View view;
    target.sameHome = Utils.findRequiredViewAsType(source, R.id.same_home, "field 'sameHome'", TextView.class);
    target.sameMatch = Utils.findRequiredViewAsType(source, R.id.same_match, "field 'sameMatch'", TextView.class);
    target.ivHistoryHome = Utils.findRequiredViewAsType(source, R.id.iv_history_home, "field 'ivHistoryHome'", ImageView.class);
    target.historyHome = Utils.findRequiredViewAsType(source, R.id.history_home, "field 'historyHome'", TextView.class);
    target.recyclerHistoryHome = Utils.findRequiredViewAsType(source, R.id.recycler_history_home, "field 'recyclerHistoryHome'", RecyclerView.class);
    target.historyHomeNote = Utils.findRequiredViewAsType(source, R.id.history_home_note, "field 'historyHomeNote'", TextView.class);
    target.llHistoryHome = Utils.findRequiredViewAsType(source, R.id.ll_history_home, "field 'llHistoryHome'", LinearLayout.class);
    target.ivHistoryAway = Utils.findRequiredViewAsType(source, R.id.iv_history_away, "field 'ivHistoryAway'", ImageView.class);
    target.historyAway = Utils.findRequiredViewAsType(source, R.id.history_away, "field 'historyAway'", TextView.class);
    target.recyclerHistoryAway = Utils.findRequiredViewAsType(source, R.id.recycler_history_away, "field 'recyclerHistoryAway'", RecyclerView.class);
    target.historyAwayNote = Utils.findRequiredViewAsType(source, R.id.history_away_note, "field 'historyAwayNote'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'empty'", TextView.class);
    target.llHistoryAway = Utils.findRequiredViewAsType(source, R.id.ll_history_away, "field 'llHistoryAway'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ivHomeCai = Utils.findRequiredViewAsType(source, R.id.iv_home_cai, "field 'ivHomeCai'", ImageView.class);
    target.tvHomeCai = Utils.findRequiredViewAsType(source, R.id.tv_home_cai, "field 'tvHomeCai'", TextView.class);
    // Clickable views are found once, cast into the field, stored for unbind, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_home_cai, "field 'llHomeCai' and method 'onViewClicked'");
    target.llHomeCai = Utils.castView(view, R.id.ll_home_cai, "field 'llHomeCai'", LinearLayout.class);
    viewHomeCai = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomeCaiNum = Utils.findRequiredViewAsType(source, R.id.tv_home_cai_num, "field 'tvHomeCaiNum'", TextView.class);
    target.tvAwayCaiNum = Utils.findRequiredViewAsType(source, R.id.tv_away_cai_num, "field 'tvAwayCaiNum'", TextView.class);
    target.tvPankou = Utils.findRequiredViewAsType(source, R.id.tv_pankou, "field 'tvPankou'", TextView.class);
    target.progressCai = Utils.findRequiredViewAsType(source, R.id.progress_cai, "field 'progressCai'", ProgressBar.class);
    target.ivAwayCai = Utils.findRequiredViewAsType(source, R.id.iv_away_cai, "field 'ivAwayCai'", ImageView.class);
    target.tvAwayCai = Utils.findRequiredViewAsType(source, R.id.tv_away_cai, "field 'tvAwayCai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_away_cai, "field 'llAwayCai' and method 'onViewClicked'");
    target.llAwayCai = Utils.castView(view, R.id.ll_away_cai, "field 'llAwayCai'", LinearLayout.class);
    viewAwayCai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCai = Utils.findRequiredViewAsType(source, R.id.ll_cai, "field 'llCai'", LinearLayout.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'llOpenVip' and method 'onViewClicked'");
    target.llOpenVip = Utils.castView(view, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhuanVip = Utils.findRequiredViewAsType(source, R.id.ll_zhuan_vip, "field 'llZhuanVip'", LinearLayout.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    // Two handler methods are bound to this view, so a single listener calls both.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload', method 'onViewClicked', and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handlers run in a fixed order: the View-taking handler first, then the no-argument
        // one.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    target.llUpdateVip = Utils.findRequiredViewAsType(source, R.id.ll_update_vip, "field 'llUpdateVip'", LinearLayout.class);
    target.ll_content_vip = Utils.findRequiredViewAsType(source, R.id.ll_content_vip, "field 'll_content_vip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAnalysisBBFragment target = this.target;
    // The guard makes unbind run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view hierarchy once the fragment's view is destroyed.
    target.sameHome = null;
    target.sameMatch = null;
    target.ivHistoryHome = null;
    target.historyHome = null;
    target.recyclerHistoryHome = null;
    target.historyHomeNote = null;
    target.llHistoryHome = null;
    target.ivHistoryAway = null;
    target.historyAway = null;
    target.recyclerHistoryAway = null;
    target.historyAwayNote = null;
    target.empty = null;
    target.llHistoryAway = null;
    target.llHistory = null;
    target.ivHomeCai = null;
    target.tvHomeCai = null;
    target.llHomeCai = null;
    target.tvHomeCaiNum = null;
    target.tvAwayCaiNum = null;
    target.tvPankou = null;
    target.progressCai = null;
    target.ivAwayCai = null;
    target.tvAwayCai = null;
    target.llAwayCai = null;
    target.llCai = null;
    target.recyclerViewVip = null;
    target.llVip = null;
    target.llOpenVip = null;
    target.llZhuanVip = null;
    target.updateContent = null;
    target.tvDownload = null;
    target.llUpdateVip = null;
    target.ll_content_vip = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    viewHomeCai.setOnClickListener(null);
    viewHomeCai = null;
    viewAwayCai.setOnClickListener(null);
    viewAwayCai = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
