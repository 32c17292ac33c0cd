/*
 * Inflates fragment_base_info inside a RankDtActivity, binding its views with ButterKnife in
 * onCreateView and releasing them in onDestroyView; onLazyLoad routes to initData.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.base.LazyFragment;

public class MatchBaseInfoFragment extends LazyFragment{
  private Unbinder unbinder;
  private RankDtActivity activity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_base_info, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The cast throws ClassCastException if this fragment is hosted by any other activity.
    activity = (RankDtActivity) getActivity();
    tryLazyLoad();
    return view;
  }

  private void tryLazyLoad() {
  }

  @Override
  protected void onLazyLoad() {
    initData();
  }

  private void initData() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding follows the view's lifetime; a later onCreateView binds a fresh Unbinder.
    unbinder.unbind();
  }
}
