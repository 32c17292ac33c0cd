/*
 * Builds a full-width centred dialog with its title set in code, and fills its RecyclerView with
 * PlayerHonorsDtAdapter over the given list. Row taps go straight to the listener without
 * dismissing, so several honours can be reported in turn. Only the cancel text closes the dialog.
 * The class exposes nothing beyond its constructor and listener interface, so nothing can show or
 * close it later.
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
import com.example.cp89.sport11.adapter.PlayerHonorsDtAdapter;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

import java.util.List;

/**
 * A player's full honours list, each honour with its seasons, in a centred dialog. It is shown
 * as soon as it is constructed; tapping an honour reports it and leaves the dialog open.
 */
public class HonorsDialog {
    private LayoutDialog dialog;

    public HonorsDialog(Activity activity, List<PlayerBasicInfoBean.HonorsBean> honors, final OnHonorClickListener listener) {
        // Width is the full screen width; the height follows the content.
        dialog = new LayoutDialog(activity, R.style.custom_dialog, R.layout.dialog_honors,
                DisplayUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_title.setText("荣誉");

        final PlayerHonorsDtAdapter adapter = new PlayerHonorsDtAdapter(honors);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The tapped item is cast to HonorsBean before it reaches the listener. The dialog
                // stays open, so the listener decides whether anything else closes.
                listener.onHonorClick((PlayerBasicInfoBean.HonorsBean) adapter.getItem(position));
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() closes the dialog and runs any cancel listener set on it; the honour
                // listener is not called.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    public interface OnHonorClickListener {
        void onHonorClick(PlayerBasicInfoBean.HonorsBean bean);
    }
}
