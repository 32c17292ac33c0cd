/*
 * Points SearchTeamFragment's mRvTeam at the rv_team view under the given root, and unbind sets
 * the field back to null. The first unbind drops the target reference, so a second call throws
 * IllegalStateException.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class SearchTeamFragment_ViewBinding implements Unbinder {
  private SearchTeamFragment target;

  @UiThread
  public SearchTeamFragment_ViewBinding(SearchTeamFragment target, View source) {
    this.target = target;

    // Throws if rv_team is missing or is not a RecyclerView.
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTeam = null;
  }
}
