/*
 * Connects PersonInfoActivity's annotated view fields to the inflated layout. It also sends clicks
 * on the follow count, fan count, back icon and follow button to the activity's onViewClicked. The
 * constructor looks up each view by id in the source view and fails if a required view is missing
 * or has the wrong type. It keeps the clickable views so unbind can detach their listeners. unbind
 * works only once: it nulls the activity's fields and listeners so the views no longer point back
 * to the activity.
 */
package com.example.cp89.sport11.activity;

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

import com.example.cp89.sport11.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, so a second unbind sees null and throws.
   */
  private PersonInfoActivity target;

  /**
   * These view fields exist only so that unbind can remove the click listeners set on them.
   */
  private View viewTvFollowNum;

  private View viewTvFensiNum;

  private View viewIvBack;

  private View viewTvFollow;

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast to the field
    // type and given a listener. The description names both uses, so an error message shows what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_follow_num, "field 'tvFollowNum' and method 'onViewClicked'");
    target.tvFollowNum = Utils.castView(view, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    viewTvFollowNum = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before passing a
    // click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fensi_num, "field 'tvFensiNum' and method 'onViewClicked'");
    target.tvFensiNum = Utils.castView(view, R.id.tv_fensi_num, "field 'tvFensiNum'", TextView.class);
    viewTvFensiNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvThumbUp = Utils.findRequiredViewAsType(source, R.id.tv_thumb_up, "field 'tvThumbUp'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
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
    PersonInfoActivity target = this.target;
    // The guard makes a repeated unbind fail loudly instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLevel = null;
    target.tvFollowNum = null;
    target.tvFensiNum = null;
    target.tvThumbUp = null;
    target.ivLogo = null;
    target.ivBack = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mTvFollow = null;

    // Removing the listeners stops the views from holding a reference to the activity after it is
    // destroyed.
    viewTvFollowNum.setOnClickListener(null);
    viewTvFollowNum = null;
    viewTvFensiNum.setOnClickListener(null);
    viewTvFensiNum = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
  }
}
