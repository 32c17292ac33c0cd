/*
 * Sets InfoReclassifyFragment's mRecyclerView from the inflated layout, and clears it again on
 * unbind.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;

public class InfoReclassifyFragment_ViewBinding implements Unbinder {
    private InfoReclassifyFragment target;

    @UiThread
    public InfoReclassifyFragment_ViewBinding(InfoReclassifyFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if recycler_view is missing from the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoReclassifyFragment target = this.target;
        // Calling unbind a second time throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
