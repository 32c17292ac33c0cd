/*
 * Binds a MessageListActivity's view fields and click handlers from a source view, and undoes the
 * binding on unbind. The constructor fills six activity fields by id and gives three clickable
 * views (back button and two tab rows) a debouncing listener, all forwarding to the one
 * onViewClicked. Those three views are kept in fields so that unbind can detach their listeners.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private MessageListActivity target;

  private View viewIbBack;

  private View viewRlZixun;

  private View viewRlGonggao;

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; the view fields below keep the lasting references.
    View view;
    target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvZixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    target.lineZixun = Utils.findRequiredView(source, R.id.line_zixun, "field 'lineZixun'");
    target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    target.lineGonggao = Utils.findRequiredView(source, R.id.line_gonggao, "field 'lineGonggao'");
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    // Every listener calls the same onViewClicked, so that method must tell the views apart by the
    // id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zixun, "method 'onViewClicked'");
    viewRlZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gonggao, "method 'onViewClicked'");
    viewRlGonggao = view;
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
    MessageListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barNormal = null;
    target.recyclerView = null;
    target.tvZixun = null;
    target.lineZixun = null;
    target.tvGonggao = null;
    target.lineGonggao = null;

    // Removing each listener drops the anonymous class that holds the activity as its final
    // target.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewRlZixun.setOnClickListener(null);
    viewRlZixun = null;
    viewRlGonggao.setOnClickListener(null);
    viewRlGonggao = null;
  }
}
