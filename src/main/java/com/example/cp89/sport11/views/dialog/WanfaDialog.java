/*
 * Lets the user toggle any number of play-type entries in a centered dialog, then returns the
 * whole list with its select flags when confirmed. It reuses the dialog_all_match layout and
 * relabels that layout's tv_cancel view as the confirm button. Tapping a row flips that
 * WanfaBean's select flag and redraws the list. Confirm passes the adapter's data to WanfaCallback
 * and cancels the dialog; the constructor shows the dialog itself.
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
import com.example.cp89.sport11.adapter.WanfaAdapter;
import com.example.cp89.sport11.bean.WanfaBean;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.LayoutDialog;

import java.util.List;

public class WanfaDialog {
    private LayoutDialog dialog;
    private WanfaAdapter wanfaAdapter;
    private Context context;

    public WanfaDialog(Context context, List<WanfaBean> wanfaBeanList, final WanfaCallback callback) {
        dialog = new LayoutDialog(context, R.style.custom_dialog, R.layout.dialog_all_match,
                DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.context = context;

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        // The layout's cancel view serves as the confirm button here, relabelled below.
        TextView tv_comfirm = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_title.setText("玩法选着");
        tv_comfirm.setText("确定");

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        wanfaAdapter = new WanfaAdapter(wanfaBeanList);
        recyclerView.setAdapter(wanfaAdapter);

        wanfaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((WanfaBean) wanfaAdapter.getItem(position)).setSelect(!((WanfaBean) wanfaAdapter.getItem(position)).isSelect());
                // Full refresh so the row's selected state is redrawn.
                wanfaAdapter.notifyDataSetChanged();
            }
        });

        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over every entry, selected or not, so the receiver must read isSelect to
                // find the chosen ones.
                callback.onWanfaConfirmed(wanfaAdapter.getData());
                dialog.cancel();
            }
        });

        dialog.show();
    }


    /**
     * Called only from the confirm button, once per confirm.
     */
    public interface WanfaCallback {
        void onWanfaConfirmed(List<WanfaBean> wanfaBeanList);
    }
}
