/*
 * Looks up the fragment's three views by id when it is created and assigns them to its fields,
 * failing if any is missing or of the wrong type. unbind nulls the fields and throws if called a
 * second time.
 */
package com.example.cp89.sport11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cp89.sport11.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BiSaiIngFragment_ViewBinding implements Unbinder {
    private BiSaiIngFragment target;

    @UiThread
    public BiSaiIngFragment_ViewBinding(BiSaiIngFragment target, View source) {
        this.target = target;

        target.notifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'notifyRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiSaiIngFragment target = this.target;
        // The target is cleared first, so a second unbind call reaches this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notifyRecycler = null;
        target.refreshLayout = null;
        target.emptyData = null;
    }
}
