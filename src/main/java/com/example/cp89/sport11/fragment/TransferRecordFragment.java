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
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.AllMatchBean;

import java.util.ArrayList;

/**
 * The list is set up in onCreateView, but items are only added when LazyFragment calls onLazyLoad.
 */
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

        // The host must be a TransferRecordActivity. Any other host makes this cast throw
        // ClassCastException.
        activity = (TransferRecordActivity) getActivity();

        // Despite its name, tryLazyLoad only sets up the list and adapter and loads nothing.
        tryLazyLoad();
        return rootView;
    }

    /**
     * The adapter has to exist before onLazyLoad runs, because loadData calls setNewData on it.
     */
    private void tryLazyLoad() {
        mRvPlayer.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TransferRecordAdapter(new ArrayList<AllMatchBean.ChildBean>());
        mRvPlayer.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        loadData();
    }

    private void loadData() {
        // fills the list with empty placeholder items
        ArrayList<AllMatchBean.ChildBean> childBeans = new ArrayList<>();

        // This always adds 15 default ChildBean objects with no fields set.
        for (int i = 0; i < 15; i++) {
            childBeans.add(new AllMatchBean.ChildBean());
        }

        adapter.setNewData(childBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
