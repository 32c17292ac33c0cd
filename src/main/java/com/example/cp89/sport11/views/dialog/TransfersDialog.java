/*
 * Lists a player's transfer history in a centered dialog and reports the tapped entry to the
 * caller. The constructor builds the dialog, binds the given list to a PlayerBaseInfoAdapter in a
 * vertical RecyclerView and shows it at once, so creating the object is enough to display it. A
 * row tap passes that row's TransfersBean to TransfersCallback and leaves the dialog open; only
 * the cancel button closes it.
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
import com.example.cp89.sport11.adapter.PlayerBaseInfoAdapter;
import com.example.cp89.sport11.bean.PlayerBasicInfoBean;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

import java.util.List;

public class TransfersDialog {
    private LayoutDialog dialog;
    private PlayerBaseInfoAdapter transfersAdapter;
    private Context context;

    public TransfersDialog(Context context, List<PlayerBasicInfoBean.TransfersBean> transfers_history, TransfersCallback callback) {
        dialog = new LayoutDialog(context, R.style.custom_dialog, R.layout.dialog_transfers,
                DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = context;

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // Title text: "Transfer history".
        tv_title.setText("转会历史");

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter is given the caller's list as it stands, so its rows are the list's entries
        // in order.
        transfersAdapter = new PlayerBaseInfoAdapter(transfers_history);
        recyclerView.setAdapter(transfersAdapter);

        transfersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is looked up by the tapped position in the adapter's data; the dialog
                // is not closed here.
                PlayerBasicInfoBean.TransfersBean transfersBean = transfersAdapter.getItem(position);
                callback.onTransferPicked(transfersBean);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
    }


    /**
     * Receives each tapped transfer entry, possibly several times while the dialog stays open.
     */
    public interface TransfersCallback {
        void onTransferPicked(PlayerBasicInfoBean.TransfersBean transfersBean);
    }
}
