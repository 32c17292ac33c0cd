/*
 * Builds a full-width dialog anchored to the bottom of the screen, listing fifaManList.getRegion()
 * through GlobalAdapter. A row tap dismisses the sheet and then passes that row's RegionBean to
 * RegionSelectListener. The cancel text cancels without reporting. The sheet is shown only when
 * show() is called, so one instance can be built ahead and shown later.
 */
package com.example.cp89.sport11.views.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.GlobalAdapter;
import com.example.cp89.sport11.bean.FBFifaManListBean;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

/**
 * Bottom sheet listing the ranking's regions; picking one reports it and closes the sheet.
 */
public class RegionPopup {
    private LayoutDialog dialog;

    public RegionPopup(Activity activity, FBFifaManListBean fifaManList, final RegionSelectListener listener) {
        dialog = new LayoutDialog(activity, R.style.custom_dialog, R.layout.popup_region,
                DisplayUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // getRegion() is read once, here, and fifaManList must be non-null.
        final GlobalAdapter adapter = new GlobalAdapter(fifaManList.getRegion());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Dismiss first so the listener runs with the sheet already closed.
                dialog.dismiss();
                listener.onRegionSelected(adapter.getItem(position));
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * A dismissed Dialog can be shown again, so the same instance can be reopened after a pick or
     * cancel.
     */
    public void show() {
        dialog.show();
    }

    public interface RegionSelectListener {
        void onRegionSelected(FBFifaManListBean.RegionBean region);
    }
}
