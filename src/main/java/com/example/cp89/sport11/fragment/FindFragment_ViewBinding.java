/*
 * Binds FindFragment's ten annotated fields to the inflated layout and sends clicks on nine of
 * them to onViewClicked. ButterKnife.bind creates this class in onCreateView, and FindFragment
 * keeps it as the Unbinder that onDestroyView calls. The constructor finds each view once, assigns
 * the field, keeps clickable views in matching holders and attaches a debouncing listener to each.
 * unbind clears the fields and the listeners and may run only once.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a non-null value marks a live binding.
   */
  private FindFragment target;

  /**
   * Holders for each clickable view, kept apart from the fragment's fields so unbind can still
   * remove the listeners after it has nulled those fields.
   */
  private View tvToutiaoView;

  private View tvFenxiView;

  private View tvHuifangView;

  private View tvImFootballView;

  private View tvImBaskballView;

  private View tvDataFootballView;

  private View tvDataBaskballView;

  private View tvLiaoFootballView;

  private View tvLiaoBaskballView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // bar_normal is bound as a field only; it gets no listener and needs no holder.
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    // findRequiredView throws if the id is absent, and castView then checks the type, so a layout
    // missing any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_huifang, "field 'tv_huifang' and method 'onViewClicked'");
    target.tv_huifang = Utils.castView(view, R.id.tv_huifang, "field 'tv_huifang'", TextView.class);
    tvHuifangView = view;
    // The debouncing listener drops a click that comes before the main thread runs the re-enable
    // step posted after the previous click, so a double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same steps as tv_huifang: one lookup gives both the field and the listener target.
    view = Utils.findRequiredView(source, R.id.tv_toutiao, "field 'tvToutiao' and method 'onViewClicked'");
    target.tvToutiao = Utils.castView(view, R.id.tv_toutiao, "field 'tvToutiao'", TextView.class);
    tvToutiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxi, "field 'tvFenxi' and method 'onViewClicked'");
    target.tvFenxi = Utils.castView(view, R.id.tv_fenxi, "field 'tvFenxi'", TextView.class);
    tvFenxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The forum, data and chat labels follow the same find, hold and listen steps; each click
    // lands in onViewClicked, where the view id picks the screen.
    view = Utils.findRequiredView(source, R.id.tv_im_football, "field 'tvImFootball' and method 'onViewClicked'");
    target.tvImFootball = Utils.castView(view, R.id.tv_im_football, "field 'tvImFootball'", TextView.class);
    tvImFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_im_baskball, "field 'tvImBaskball' and method 'onViewClicked'");
    target.tvImBaskball = Utils.castView(view, R.id.tv_im_baskball, "field 'tvImBaskball'", TextView.class);
    tvImBaskballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_football, "field 'tvDataFootball' and method 'onViewClicked'");
    target.tvDataFootball = Utils.castView(view, R.id.tv_data_football, "field 'tvDataFootball'", TextView.class);
    tvDataFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_baskball, "field 'tvDataBaskball' and method 'onViewClicked'");
    target.tvDataBaskball = Utils.castView(view, R.id.tv_data_baskball, "field 'tvDataBaskball'", TextView.class);
    tvDataBaskballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liao_football, "field 'tvLiaoFootball' and method 'onViewClicked'");
    target.tvLiaoFootball = Utils.castView(view, R.id.tv_liao_football, "field 'tvLiaoFootball'", TextView.class);
    tvLiaoFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liao_baskball, "field 'tvLiaoBaskball' and method 'onViewClicked'");
    target.tvLiaoBaskball = Utils.castView(view, R.id.tv_liao_baskball, "field 'tvLiaoBaskball'", TextView.class);
    tvLiaoBaskballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs from FindFragment.onDestroyView and may be called once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call throws instead of clearing twice; target is nulled right away, so any later
    // call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops pointing at the old view tree once its view is
    // destroyed.
    target.barNormal = null;
    target.tv_huifang = null;
    target.tvToutiao = null;
    target.tvFenxi = null;
    target.tvImFootball = null;
    target.tvImBaskball = null;
    target.tvDataFootball = null;
    target.tvDataBaskball = null;
    target.tvLiaoFootball = null;
    target.tvLiaoBaskball = null;

    // Removing the listeners drops the last link from the old views back to the fragment through
    // target.
    tvHuifangView.setOnClickListener(null);
    tvHuifangView = null;
    tvToutiaoView.setOnClickListener(null);
    tvToutiaoView = null;
    tvFenxiView.setOnClickListener(null);
    tvFenxiView = null;
    tvImFootballView.setOnClickListener(null);
    tvImFootballView = null;
    tvImBaskballView.setOnClickListener(null);
    tvImBaskballView = null;
    tvDataFootballView.setOnClickListener(null);
    tvDataFootballView = null;
    tvDataBaskballView.setOnClickListener(null);
    tvDataBaskballView = null;
    tvLiaoFootballView.setOnClickListener(null);
    tvLiaoFootballView = null;
    tvLiaoBaskballView.setOnClickListener(null);
    tvLiaoBaskballView = null;
  }
}
