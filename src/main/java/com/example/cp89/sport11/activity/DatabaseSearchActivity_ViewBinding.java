/*
 * Binds the search screen's views into DatabaseSearchActivity fields by id. Clicks on the cancel
 * and clean texts go to the activity's onClick through ButterKnife's debouncing listener, which
 * ignores a click that follows another too quickly. unbind nulls every bound field and detaches
 * both listeners, and it may run only once per binding.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.FlowLayout;

public class DatabaseSearchActivity_ViewBinding implements Unbinder {
    private DatabaseSearchActivity target;

    /**
     * Kept beside the target fields so unbind can still remove the click listeners after those
     * fields are nulled.
     */
    private View viewTvCancel;
    private View viewTvClean;

    @UiThread
    public DatabaseSearchActivity_ViewBinding(final DatabaseSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
        // The message names both the field and the method because one lookup serves both; a
        // missing or wrongly typed view throws here.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onClick'");
        target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        viewTvClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'mFlHistory'", FlowLayout.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
        target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatabaseSearchActivity target = this.target;
        // A repeated unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;
        target.mEdtSearch = null;
        target.mTvCancel = null;
        target.mTvClean = null;
        target.mFlHistory = null;
        target.mLlHistory = null;
        target.mLlResult = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvClean.setOnClickListener(null);
        viewTvClean = null;
    }
}
