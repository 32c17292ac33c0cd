/*
 * Wires the change-sex screen's views into its activity. The constructor looks up each view by id
 * in the given root and stores it in the activity's fields. It also attaches click listeners to
 * the confirm text and the back button, and both forward to the activity's onViewClicked. unbind
 * must be called once, later, to null those fields and detach the listeners.
 */
package com.example.cp89.sport11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.views.NormalTitleBar;

public class ChangeSexActivity_ViewBinding implements Unbinder {
    private ChangeSexActivity target;

    /**
     * Held only so unbind can remove the listeners; the back button has no field on the activity,
     * so this is its only reference.
     */
    private View viewTvSure;
    private View viewIbBack;

    @UiThread
    public ChangeSexActivity_ViewBinding(final ChangeSexActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // type, so a layout change fails here at bind time.
        target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
        target.checkboxMan = Utils.findRequiredViewAsType(source, R.id.checkbox_man, "field 'checkboxMan'", CheckBox.class);
        target.checkboxWoman = Utils.findRequiredViewAsType(source, R.id.checkbox_woman, "field 'checkboxWoman'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        viewIbBack = view;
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
        ChangeSexActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barNormal = null;
        target.checkboxMan = null;
        target.checkboxWoman = null;
        target.tv_sure = null;

        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewIbBack.setOnClickListener(null);
        viewIbBack = null;
    }
}
