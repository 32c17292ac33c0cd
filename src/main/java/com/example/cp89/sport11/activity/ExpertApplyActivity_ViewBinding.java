/*
 * ButterKnife binder for ExpertApplyActivity. The constructor looks up each annotated view in the
 * source view and assigns it to the activity's package-visible fields. It attaches debouncing
 * click listeners that all forward to onViewClicked. It keeps every view that got a listener so
 * unbind can detach them; unbind also nulls the activity fields and may run only once.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class ExpertApplyActivity_ViewBinding implements Unbinder {
  private ExpertApplyActivity target;

  /**
   * These five fields keep the views that carry click listeners, including the back and photo rows
   * that have no field on the activity, so unbind can remove the listeners.
   */
  private View viewTvPhone;

  private View viewEtWanfa;

  private View viewTvCommit;

  private View viewIbBack;

  private View viewRlChoosePhoto;

  @UiThread
  public ExpertApplyActivity_ViewBinding(final ExpertApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, naming the
    // field in the message.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View for the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // The debouncing listener drops rapid repeat clicks and passes the view on, so onViewClicked
    // can tell the sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_wanfa, "field 'etWanfa' and method 'onViewClicked'");
    target.etWanfa = Utils.castView(view, R.id.et_wanfa, "field 'etWanfa'", TextView.class);
    viewEtWanfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLiansai = Utils.findRequiredViewAsType(source, R.id.et_liansai, "field 'etLiansai'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The back and photo rows only get a click listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_photo, "method 'onViewClicked'");
    viewRlChoosePhoto = view;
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
    ExpertApplyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.etNickname = null;
    target.tvPhone = null;
    target.etQq = null;
    target.etWanfa = null;
    target.etLiansai = null;
    target.etIntroduce = null;
    target.etRealname = null;
    target.etShenfenzheng = null;
    target.tvCommit = null;
    target.tv_notice = null;
    target.ivLogo = null;

    // Removing the listeners stops these views from reaching the activity through the target
    // captured in each listener.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewEtWanfa.setOnClickListener(null);
    viewEtWanfa = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewRlChoosePhoto.setOnClickListener(null);
    viewRlChoosePhoto = null;
  }
}
