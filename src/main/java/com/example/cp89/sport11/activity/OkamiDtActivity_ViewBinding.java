/*
 * Connects OkamiDtActivity's annotated fields to the views in its layout, and routes clicks on the
 * follow button, back icon and share icon to onViewClicked. The constructor looks up each view by
 * id and fails if one is missing or has the wrong type. It keeps the three clickable views so
 * unbind can later remove their listeners. unbind nulls every bound field on the activity and may
 * be called only once.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class OkamiDtActivity_ViewBinding implements Unbinder {
  private OkamiDtActivity target;

  /**
   * Held only so unbind can detach the listener; the same holds for the two fields below.
   */
  private View viewTvFollow;

  private View viewIvBack;

  private View viewIvRight;

  @UiThread
  public OkamiDtActivity_ViewBinding(final OkamiDtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    // The follow view is looked up once, cast for the field, and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvLastGuessing = Utils.findRequiredViewAsType(source, R.id.tv_last_guessing, "field 'mTvLastGuessing'", TextView.class);
    target.mTvAlreadyGuessing = Utils.findRequiredViewAsType(source, R.id.tv_already_guessing, "field 'mTvAlreadyGuessing'", TextView.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
    target.ad_text = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'ad_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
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
    OkamiDtActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mTvFans = null;
    target.mTvFollow = null;
    target.mTvIntroduce = null;
    target.mTvLastGuessing = null;
    target.mTvAlreadyGuessing = null;
    target.ad_image = null;
    target.ad_text = null;

    // Removing the listeners drops their references to the activity.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
