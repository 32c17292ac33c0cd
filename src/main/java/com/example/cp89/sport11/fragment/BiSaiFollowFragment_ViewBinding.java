/*
 * Assigns BiSaiFollowFragment's three view fields from views found by id in the inflated layout,
 * then nulls them on unbind. findRequiredViewAsType fails if a view is missing or has another
 * type.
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

public class BiSaiFollowFragment_ViewBinding implements Unbinder {
    private BiSaiFollowFragment target;

    @UiThread
    public BiSaiFollowFragment_ViewBinding(BiSaiFollowFragment target, View source) {
        this.target = target;

        target.notifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'notifyRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiSaiFollowFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notifyRecycler = null;
        target.refreshLayout = null;
        target.emptyData = null;
    }
}
