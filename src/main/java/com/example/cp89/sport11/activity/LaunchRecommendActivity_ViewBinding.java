/*
 * Binds LaunchRecommendActivity's title bar, both sport tiles with their titles and the rule text
 * view, and sends clicks on the two tiles and the back button to its single onClick. The
 * constructor throws if any required view is missing or has the wrong type. unbind clears the six
 * fields, detaches the three listeners and can run only once.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.RoundRelativeLayout;

public class LaunchRecommendActivity_ViewBinding implements Unbinder {
  private LaunchRecommendActivity target;

  /**
   * Kept only so unbind can detach the listener; the tile itself is also stored in the activity's
   * mRlFootball.
   */
  private View footballView;

  /**
   * Same role for the basketball tile, which is also stored in mRlBasketball.
   */
  private View basketballView;

  /**
   * The back button has no activity field, so this is the only reference unbind has to it.
   */
  private View backView;

  @UiThread
  public LaunchRecommendActivity_ViewBinding(LaunchRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
    target.mTvFootballTitle = Utils.findRequiredViewAsType(source, R.id.tv_football_title, "field 'mTvFootballTitle'", TextView.class);
    // findRequiredView followed by castView lets one lookup fill the field and attach the
    // listener; the description text appears in the exception if the view is missing or has
    // another type.
    view = Utils.findRequiredView(source, R.id.rl_football, "field 'mRlFootball' and method 'onClick'");
    target.mRlFootball = Utils.castView(view, R.id.rl_football, "field 'mRlFootball'", RoundRelativeLayout.class);
    footballView = view;
    // All three listeners call the same onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBasketballTitle = Utils.findRequiredViewAsType(source, R.id.tv_basketball_title, "field 'mTvBasketballTitle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_basketball, "field 'mRlBasketball' and method 'onClick'");
    target.mRlBasketball = Utils.castView(view, R.id.rl_basketball, "field 'mRlBasketball'", RoundRelativeLayout.class);
    basketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for its click; the layout must still contain ib_back or the constructor
    // throws.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    backView = view;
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
    LaunchRecommendActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarNormal = null;
    target.mTvFootballTitle = null;
    target.mRlFootball = null;
    target.mTvBasketballTitle = null;
    target.tv_content = null;
    target.mRlBasketball = null;

    // Listeners are detached after the fields are cleared, through the separately kept references.
    footballView.setOnClickListener(null);
    footballView = null;
    basketballView.setOnClickListener(null);
    basketballView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
