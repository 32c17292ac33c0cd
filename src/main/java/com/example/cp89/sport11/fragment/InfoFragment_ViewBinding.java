/*
 * Connects InfoFragment's annotated fields to views in the inflated layout and sends clicks on the
 * head icon, search text and back button to onClick. The constructor finds each id in source,
 * casts it where a field needs it and stores it in the target. The three clickable views are also
 * kept here so unbind can remove their listeners after clearing the fields. unbind runs once: it
 * clears the target and throws on any later call.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Held apart from the target's fields because unbind nulls those first but still needs these
   * views to detach listeners.
   */
  private View viewIvHead;

  private View viewTvSearch;

  private View viewIbBack;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    // iv_head is both a bound field and a click source, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBannerContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBannerContent'", BGABanner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoadingTip'", LoadingTip.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
    // ib_back is bound only for its click, so no target field is set and the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onClick once.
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
    InfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call trips the guard.
    this.target = null;

    target.mBarNormal = null;
    target.mIvHead = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mTvSearch = null;
    target.mBannerContent = null;
    target.mRefreshLayout = null;
    target.mLoadingTip = null;
    target.ad_image = null;
    target.ad_text = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment; ib_back needs this too although it has no field.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
