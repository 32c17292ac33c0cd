/*
 * Binds MainActivity's tagView from a source view tree and clears it in unbind. A second unbind
 * call throws because the stored target is already null.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails with an error naming tagView if the layout lacks the tag_view id.
    target.tagView = Utils.findRequiredView(source, R.id.tag_view, "field 'tagView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagView = null;
  }
}
