/*
 * Connects DiscussAreaActivity's annotated fields and click method to its layout. The constructor
 * looks up five views by id and stores them in the activity's fields, then puts debounced click
 * listeners on the back, more and send views, all forwarding to onViewClicked. Those three views
 * are kept so that unbind can detach the listeners. unbind clears every reference and may run only
 * once.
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
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

public class DiscussAreaActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private DiscussAreaActivity target;

    private View ibBackView;
    private View imageRightView;
    private View tvSendView;

    @UiThread
    public DiscussAreaActivity_ViewBinding(final DiscussAreaActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // holds another view type.
        target.mBarNormal = Utils.findRequiredViewAsType(source, R.id.bar_normal, "field 'mBarNormal'", NormalTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
        target.mTvThumbUp = Utils.findRequiredViewAsType(source, R.id.tv_thumb_up, "field 'mTvThumbUp'", TextView.class);
        target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        ibBackView = view;
        // Repeat clicks that arrive in quick succession are dropped before forwarding, so a double
        // tap sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_right, "method 'onViewClicked'");
        imageRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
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
        DiscussAreaActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarNormal = null;
        target.mRecyclerView = null;
        target.mTvReply = null;
        target.mTvThumbUp = null;
        target.mEdtComment = null;

        // Detaching the listeners removes the views' references to the activity before the view
        // fields are dropped.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        imageRightView.setOnClickListener(null);
        imageRightView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
