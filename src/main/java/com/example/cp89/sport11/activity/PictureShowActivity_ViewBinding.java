/*
 * Binds PictureShowActivity's pager and counter text view by id, and fails if either one is
 * missing or has the wrong type. unbind clears both fields. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.PhotoViewPager;

public class PictureShowActivity_ViewBinding implements Unbinder {
  private PictureShowActivity target;

  @UiThread
  public PictureShowActivity_ViewBinding(PictureShowActivity target, View source) {
    this.target = target;

    target.mImagesView = Utils.findRequiredViewAsType(source, R.id.images_view, "field 'mImagesView'", PhotoViewPager.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagesView = null;
    target.mTvNum = null;
  }
}
