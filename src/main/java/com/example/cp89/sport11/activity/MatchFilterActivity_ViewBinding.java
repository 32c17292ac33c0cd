/*
 * Binds MatchFilterActivity's views for ButterKnife. The constructor looks up six views by id and
 * stores them in the activity's fields. It also hooks four buttons to debounced click listeners,
 * each of which calls onViewClicked. unbind reverses all of it and may be called only once.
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
import com.example.cp89.sport11.views.SideBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MatchFilterActivity_ViewBinding implements Unbinder {
	/**
	 * Kept until unbind; a null value marks the bindings as already cleared.
	 */
	private MatchFilterActivity target;
	/**
	 * The clickable views are kept so unbind can detach their listeners.
	 */
	private View selectAllView;
	private View noSelectView;
	private View sureView;
	private View backView;

	@UiThread
	public MatchFilterActivity_ViewBinding(final MatchFilterActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
		// layout or the view has a different type.
		target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
		target.indicatorFilter = Utils.findRequiredViewAsType(source, R.id.indicator_filter, "field 'indicatorFilter'", MagicIndicator.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.hideNum = Utils.findRequiredViewAsType(source, R.id.hide_num, "field 'hideNum'", TextView.class);
		target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
		target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
		view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
		selectAllView = view;
		// DebouncingOnClickListener ignores further clicks on any bound button until the main
		// thread re-enables clicks, so a rapid double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.no_select, "method 'onViewClicked'");
		noSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
		sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
		backView = view;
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
		MatchFilterActivity target = this.target;
		// A second call fails here instead of clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.barNormal = null;
		target.indicatorFilter = null;
		target.recyclerView = null;
		target.hideNum = null;
		target.dialog = null;
		target.sideBar = null;

		// Removing the listeners drops their references to the activity along with the view
		// references.
		selectAllView.setOnClickListener(null);
		selectAllView = null;
		noSelectView.setOnClickListener(null);
		noSelectView = null;
		sureView.setOnClickListener(null);
		sureView = null;
		backView.setOnClickListener(null);
		backView = null;

	}
}
