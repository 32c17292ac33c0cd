/*
 * Connects a LineupFragment to the views of its inflated layout. The constructor looks up each
 * view by id, checks it against the expected widget class and stores it in the fragment's field.
 * Three of those views also get click listeners that forward to the fragment's single
 * onViewClicked method. The binding keeps its own references to those three views, so unbind,
 * which may run only once and only after construction, can detach their listeners after it has
 * nulled every fragment field.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class LineupFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value here marks the binding as already
   * cleared.
   */
  private LineupFragment target;

  /**
   * These are the views that carry click listeners. They are kept apart from the fragment's fields
   * because unbind nulls those fields before it removes the listeners.
   */
  private View makeHaibaoView;

  private View ivQuestionView;

  private View ivBackView;

  /**
   * Every lookup here is required. ButterKnife's Utils throws an IllegalStateException that quotes
   * the description string when an id is absent from source or the view is not of the given class.
   * A layout without, say, ll_shang therefore makes the whole bind fail rather than leaving one
   * field null.
   */
  @UiThread
  public LineupFragment_ViewBinding(final LineupFragment target, View source) {
    this.target = target;

    View view;
    // The local variable view is reused for each clickable widget. Its description names both the
    // field and the method, because one missing id breaks both bindings.
    view = Utils.findRequiredView(source, R.id.make_haibao, "field 'makeHaibao' and method 'onViewClicked'");
    target.makeHaibao = Utils.castView(view, R.id.make_haibao, "field 'makeHaibao'", TextView.class);
    makeHaibaoView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a fast double tap reaches onViewClicked once. Code goes in doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this same handler, so the fragment tells them apart by
        // the id of v: make_haibao, iv_question or iv_back.
        target.onViewClicked(v);
      }
    });
    // From here the bindings are plain fields: each view is found, type-checked and assigned, with
    // no listener.
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_logo, "field 'homeLogo'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.homeZhenxing = Utils.findRequiredViewAsType(source, R.id.home_zhenxing, "field 'homeZhenxing'", TextView.class);
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.away_logo, "field 'awayLogo'", ImageView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.away_name, "field 'awayName'", TextView.class);
    target.awayZhenxing = Utils.findRequiredViewAsType(source, R.id.away_zhenxing, "field 'awayZhenxing'", TextView.class);
    target.llFirstLineup = Utils.findRequiredViewAsType(source, R.id.ll_first_lineup, "field 'llFirstLineup'", LinearLayout.class);
    target.homeLogo1 = Utils.findRequiredViewAsType(source, R.id.home_logo1, "field 'homeLogo1'", ImageView.class);
    target.homeName1 = Utils.findRequiredViewAsType(source, R.id.home_name1, "field 'homeName1'", TextView.class);
    target.recyclerHomeExchange = Utils.findRequiredViewAsType(source, R.id.recycler_home_exchange, "field 'recyclerHomeExchange'", RecyclerView.class);
    target.awayLogo1 = Utils.findRequiredViewAsType(source, R.id.away_logo1, "field 'awayLogo1'", ImageView.class);
    target.awayName1 = Utils.findRequiredViewAsType(source, R.id.away_name1, "field 'awayName1'", TextView.class);
    target.recyclerAwayExchange = Utils.findRequiredViewAsType(source, R.id.recycler_away_exchange, "field 'recyclerAwayExchange'", RecyclerView.class);
    target.llExchangePeople = Utils.findRequiredViewAsType(source, R.id.ll_exchange_people, "field 'llExchangePeople'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.homeLogo2 = Utils.findRequiredViewAsType(source, R.id.home_logo2, "field 'homeLogo2'", ImageView.class);
    target.homeName2 = Utils.findRequiredViewAsType(source, R.id.home_name2, "field 'homeName2'", TextView.class);
    target.awayLogo2 = Utils.findRequiredViewAsType(source, R.id.away_logo2, "field 'awayLogo2'", ImageView.class);
    target.awayName2 = Utils.findRequiredViewAsType(source, R.id.away_name2, "field 'awayName2'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.recyclerHomeTibu = Utils.findRequiredViewAsType(source, R.id.recycler_home_tibu, "field 'recyclerHomeTibu'", RecyclerView.class);
    target.recyclerAwayTibu = Utils.findRequiredViewAsType(source, R.id.recycler_away_tibu, "field 'recyclerAwayTibu'", RecyclerView.class);
    target.llTibu = Utils.findRequiredViewAsType(source, R.id.ll_tibu, "field 'llTibu'", LinearLayout.class);
    // The second clickable view is wired the same way as make_haibao and remembered in
    // ivQuestionView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the third and last clickable view. After it, view is not reused, so ivBackView keeps
    // the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", RelativeLayout.class);
    target.rlZhenrong = Utils.findRequiredViewAsType(source, R.id.rl_zhenrong, "field 'rlZhenrong'", RelativeLayout.class);
    target.ivShangHome = Utils.findRequiredViewAsType(source, R.id.iv_shang_home, "field 'ivShangHome'", ImageView.class);
    target.shangHome = Utils.findRequiredViewAsType(source, R.id.shang_home, "field 'shangHome'", TextView.class);
    target.recyclerShangHome = Utils.findRequiredViewAsType(source, R.id.recycler_shang_home, "field 'recyclerShangHome'", RecyclerView.class);
    target.llShangHome = Utils.findRequiredViewAsType(source, R.id.ll_shang_home, "field 'llShangHome'", LinearLayout.class);
    target.ivShangAway = Utils.findRequiredViewAsType(source, R.id.iv_shang_away, "field 'ivShangAway'", ImageView.class);
    target.shangAway = Utils.findRequiredViewAsType(source, R.id.shang_away, "field 'shangAway'", TextView.class);
    target.recyclerShangAway = Utils.findRequiredViewAsType(source, R.id.recycler_shang_away, "field 'recyclerShangAway'", RecyclerView.class);
    target.llShangAway = Utils.findRequiredViewAsType(source, R.id.ll_shang_away, "field 'llShangAway'", LinearLayout.class);
    target.llShang = Utils.findRequiredViewAsType(source, R.id.ll_shang, "field 'llShang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference first means the binding no longer holds the fragment. The local copy
    // serves the assignments below.
    this.target = null;

    target.makeHaibao = null;
    target.homeLogo = null;
    target.homeName = null;
    target.homeZhenxing = null;
    target.awayLogo = null;
    target.awayName = null;
    target.awayZhenxing = null;
    target.llFirstLineup = null;
    target.homeLogo1 = null;
    target.homeName1 = null;
    target.recyclerHomeExchange = null;
    target.awayLogo1 = null;
    target.awayName1 = null;
    target.recyclerAwayExchange = null;
    target.llExchangePeople = null;
    target.ll_content = null;
    target.homeLogo2 = null;
    target.homeName2 = null;
    target.awayLogo2 = null;
    target.awayName2 = null;
    target.empty = null;
    target.recyclerHomeTibu = null;
    target.recyclerAwayTibu = null;
    target.llTibu = null;
    target.ivQuestion = null;
    target.ivBack = null;
    target.llOne = null;
    target.llTwo = null;
    target.llAnswer = null;
    target.rlZhenrong = null;
    target.ivShangHome = null;
    target.shangHome = null;
    target.recyclerShangHome = null;
    target.llShangHome = null;
    target.ivShangAway = null;
    target.shangAway = null;
    target.recyclerShangAway = null;
    target.llShangAway = null;
    target.llShang = null;

    // Listeners are removed through the stored views because target.makeHaibao and the others were
    // set to null above. Setting the listener to null releases the anonymous listener that
    // captured target.
    makeHaibaoView.setOnClickListener(null);
    makeHaibaoView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
