/*
 * Connects BiSaiParentFragment to its inflated layout: it assigns the indicator and icon fields
 * and routes clicks on iv_odds, iv_settings and iv_filter to onViewClicked through debouncing
 * listeners. unbind nulls those fields and clears the listeners, and it can run only once because
 * it throws once target is null.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BiSaiParentFragment_ViewBinding implements Unbinder {
  private BiSaiParentFragment target;

  private View viewIvOdds;
  private View viewIvSettings;
  private View viewIvFilter;

  @UiThread
  public BiSaiParentFragment_ViewBinding(final BiSaiParentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if a required view is missing from the layout or
    // has the wrong type.
    target.sport_type_mi = Utils.findRequiredViewAsType(source, R.id.sport_type_mi, "field 'sport_type_mi'", MagicIndicator.class);
    target.sport_state_mi = Utils.findRequiredViewAsType(source, R.id.sport_state_mi, "field 'sport_state_mi'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_odds, "field 'ivOdds' and method 'onViewClicked'");
    target.ivOdds = Utils.castView(view, R.id.iv_odds, "field 'ivOdds'", ImageView.class);
    viewIvOdds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    viewIvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_filter has no field in the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    viewIvFilter = view;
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
    BiSaiParentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_type_mi = null;
    target.sport_state_mi = null;
    target.ivOdds = null;
    target.ivSettings = null;

    viewIvOdds.setOnClickListener(null);
    viewIvOdds = null;
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
  }
}
