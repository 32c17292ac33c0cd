/*
 * Connects MatchFilterBBActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and sends clicks on four buttons to onViewClicked, keeping
 * those button references so unbind can detach them. unbind clears the activity's fields and the
 * listeners, and it may run only once.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MatchFilterBBActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already gone.
     */
    private MatchFilterBBActivity target;

    private View selectAllView;
    private View noSelectView;
    private View sureView;
    private View backView;

    @UiThread
    public MatchFilterBBActivity_ViewBinding(final MatchFilterBBActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is missing from the layout or the view has another type; the quoted
        // field description names the target in that error.
        target.barNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'barNormal'", NormalTitleBar.class);
        target.indicatorFilter = Utils.findRequiredViewAsType(source, R.id.indicator_filter, "field 'indicatorFilter'", MagicIndicator.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.hideNum = Utils.findRequiredViewAsType(source, R.id.hide_num, "field 'hideNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
        selectAllView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_select, "method 'onViewClicked'");
        noSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is bound like the others, and onViewClicked sorts the four ids by view
        // id.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchFilterBBActivity target = this.target;
        // A second call throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barNormal = null;
        target.indicatorFilter = null;
        target.recyclerView = null;
        target.hideNum = null;

        // Removing each listener stops the button views from keeping a reference to the activity
        // after unbind.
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
