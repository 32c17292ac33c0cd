/*
 * Builds a full-width centred dialog titled with the competition's name, whose list holds only
 * that ChildBean through AllMatchDialogAdapter. A row tap dismisses the dialog and passes the
 * adapter's item at that position to ChildSelectCallback. The cancel text only cancels the dialog,
 * so the callback never hears of it. The class exposes nothing but its constructor and callback
 * interface, so building it is the whole API.
 */
package com.example.cp89.sport11.views.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.AllMatchDialogAdapter;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Centred dialog offering the tapped competition; picking it reports it and closes the dialog.
 * It is shown as soon as it is constructed.
 */
public class ChildSelectDialog {
    private LayoutDialog dialog;

    public ChildSelectDialog(Context context, AllMatchBean.ChildBean child, final ChildSelectCallback callback) {
        // Width is the full screen width; the height wraps the content.
        dialog = new LayoutDialog(context, R.style.custom_dialog, R.layout.dialog_child_select,
                DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_title.setText(child.getName());

        // With one element the only row is at position 0, so the callback gets the bean at index 0
        // of this list, which is the child passed in.
        List<AllMatchBean.ChildBean> children = new ArrayList<>();
        children.add(child);
        final AllMatchDialogAdapter adapter = new AllMatchDialogAdapter(children);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                dialog.dismiss();
                // Dismiss comes first so the callback can open the next screen with the dialog
                // already closed.
                callback.onSelect(adapter.getItem(position));
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() closes the dialog and also runs any cancel listener set on it; no
                // selection is reported.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    public interface ChildSelectCallback {
        void onSelect(AllMatchBean.ChildBean childBean);
    }
}
