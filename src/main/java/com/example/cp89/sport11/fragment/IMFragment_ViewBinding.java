/*
 * Binds IMFragment's views: the constructor looks up the RecyclerView and EditText and wires both
 * clickable views to onViewClicked through debouncing listeners, and unbind undoes all of it
 * exactly once.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class IMFragment_ViewBinding implements Unbinder {
  private IMFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View viewInputPic;

  private View viewSend;

  @UiThread
  public IMFragment_ViewBinding(final IMFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the inflated layout, so fragment_im
    // must contain all four ids.
    target.recyclerViewIm = Utils.findRequiredViewAsType(source, R.id.recycler_view_im, "field 'recyclerViewIm'", RecyclerView.class);
    target.etIm = Utils.findRequiredViewAsType(source, R.id.et_im, "field 'etIm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_input_pic, "method 'onViewClicked'");
    viewInputPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMFragment target = this.target;
    // A second unbind throws, so IMFragment must call it only once per bind, as onDestroyView
    // does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewIm = null;
    target.etIm = null;

    viewInputPic.setOnClickListener(null);
    viewInputPic = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
