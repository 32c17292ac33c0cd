/*
 * Wires MatchRecommendFragment's views: the constructor looks up the recycler view, empty text,
 * update text, download button and VIP panel in the inflated layout and stores them in the
 * fragment's fields. Download clicks go to onViewClicked through a debouncing listener. unbind may
 * run once; it clears all five fields and detaches that listener, and a second call throws.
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

public class MatchRecommendFragment_ViewBinding implements Unbinder {
  private MatchRecommendFragment target;

  /**
   * Holds the download view so unbind can remove its listener.
   */
  private View view2131297174;

  @UiThread
  public MatchRecommendFragment_ViewBinding(final MatchRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_data = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'empty_data'", TextView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    // One lookup serves both the tvDownload field and the click handler, so castView checks its
    // type instead of finding it again.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_data = null;
    target.updateContent = null;
    target.tvDownload = null;
    target.llOpenVip = null;

    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
