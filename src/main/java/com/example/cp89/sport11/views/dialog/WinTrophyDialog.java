/*
 * Shows a centered "won trophies" picker and hands the tapped entry to TrophyCallback before
 * closing. The list is filled with fifteen default-constructed AllMatchBean.ChildBean entries. The
 * constructor starts the adapter on an empty list, replaces its data with those entries and shows
 * the dialog, so constructing the object displays it. Cancel closes the dialog without calling the
 * callback.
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
import com.example.cp89.sport11.adapter.WinTrophyAdapter;
import com.example.cp89.sport11.bean.AllMatchBean;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

import java.util.ArrayList;
import java.util.List;

public class WinTrophyDialog {
    private LayoutDialog dialog;
    private WinTrophyAdapter trophyAdapter;
    private Context context;

    public WinTrophyDialog(Context context, TrophyCallback callback) {
        dialog = new LayoutDialog(context, R.style.custom_dialog, R.layout.dialog_win_trophy,
                DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = context;

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_title.setText("夺得锦标");

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Starts empty; the rows come from setNewData further down.
        trophyAdapter = new WinTrophyAdapter(new ArrayList<>());
        recyclerView.setAdapter(trophyAdapter);

        trophyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an entry reports it and then closes the dialog, so at most one entry is
                // reported per showing.
                callback.onTrophyPicked((AllMatchBean.ChildBean) trophyAdapter.getItem(position));
                dialog.cancel();
            }
        });

        List<AllMatchBean.ChildBean> childBeans = new ArrayList<>();
        // Fifteen default-constructed beans, so every row shows whatever the adapter renders for
        // an empty ChildBean.
        for (int i = 0; i < 15; i++) {
            childBeans.add(new AllMatchBean.ChildBean());
        }
        trophyAdapter.setNewData(childBeans);
        trophyAdapter.notifyDataSetChanged();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
    }


    /**
     * Receives the single picked entry just before the dialog closes.
     */
    public interface TrophyCallback {
        void onTrophyPicked(AllMatchBean.ChildBean trophy);
    }
}
