/*
 * Lists a team's player transfers, fetched through ApiClient using the team id and type supplied
 * by the host TransferRecordActivity. onCreateView binds the view, keeps the host and sets up an
 * empty list. The request runs from onLazyLoad, not from onCreateView. A successful response
 * replaces the whole list, and an error shows its message as a toast.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.TransferRecordActivity;
import com.example.cp89.sport11.adapter.TransferRecordAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.AllMatchBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferRecordFragment extends LazyFragment {
    @BindView(R.id.rv_player)
    RecyclerView mRvPlayer;

    private TransferRecordAdapter adapter;
    private TransferRecordActivity activity;
    private Unbinder unbinder;

    public TransferRecordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The host must be a TransferRecordActivity, or this cast throws ClassCastException;
        // loadData reads the team id and type from it.
        activity = (TransferRecordActivity) getActivity();

        tryLazyLoad();
        return rootView;
    }

    private void tryLazyLoad() {
        // Only builds the RecyclerView and an empty adapter; no data is requested here.
        mRvPlayer.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TransferRecordAdapter(new ArrayList<AllMatchBean.ChildBean>());
        mRvPlayer.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        // loadData needs the adapter and host set in onCreateView, so this must run after the view
        // is created.
        loadData();
    }

    private void loadData() {
        // One row per player who moved into (type 0) or out of (type 1) the team.
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", activity.getTeamId());
        params.put("type", activity.getType() + "");
        // The TypeToken gives ApiClient the list type to parse the reply into, and the host
        // activity is passed along with the callback.
        ApiClient.request("FBTeam", "Transfers", params, new TypeToken<List<AllMatchBean.ChildBean>>() {
        }.getType(), activity, new ApiCallback<ArrayList<AllMatchBean.ChildBean>>() {
            @Override
            public void onSuccess(ArrayList<AllMatchBean.ChildBean> childBeans) {
                // setNewData replaces any earlier rows, so repeated loads do not stack up.
                adapter.setNewData(childBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        }, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
