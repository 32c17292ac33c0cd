/*
 * Shows the news of one category as groups, each a header row followed by that group's news rows.
 * The fragment creates a NewsReclassifyApi presenter and asks it for data with tryLazyLoad, either
 * right away in initViews or later from onLazyLoad, depending on the lazyLoad argument. The
 * presenter answers through showReclassifies, which flattens the groups into one list for the
 * adapter. Tapping a news row opens its detail screen, and tapping tv_more opens the "more" screen
 * for that row.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoReclassifyMoreActivity;
import com.example.cp89.sport11.adapter.InfoReclassifyAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.ReclassifyBean;
import com.example.cp89.sport11.callback.ReclassifyContract;
import com.example.cp89.sport11.presenter.NewsReclassifyApi;

import java.util.ArrayList;

public class InfoReclassifyFragment extends LazyFragment implements ReclassifyContract.Callback {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private FragmentActivity activity;
    private InfoReclassifyAdapter adapter;
    private NewsReclassifyApi presenter;
    private String classifyId;
    /**
     * False loads data as soon as the view is built. True waits for LazyFragment to call
     * onLazyLoad.
     */
    private boolean lazyLoad = false;

    /**
     * Both values go into the fragment arguments under "classify_id" and "LAZYLOAD", which
     * onCreateView reads back with the same keys.
     */
    public static InfoReclassifyFragment newInstance(String classify_id,boolean lazyLoad) {
        InfoReclassifyFragment fragment = new InfoReclassifyFragment();
        Bundle args = new Bundle();
        args.putString("classify_id", classify_id);
        args.putBoolean("LAZYLOAD",lazyLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_tab, container, false);
        // Binding must come before initViews, because initViews uses mRecyclerView at once.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // With no arguments, classifyId stays null and lazyLoad stays false, so the request is
        // sent at once with a null id.
        if (getArguments() != null) {
            classifyId = getArguments().getString("classify_id");
            lazyLoad = getArguments().getBoolean("LAZYLOAD");
        }
        initViews();
        return view;
    }


    private void initViews() {
        // The presenter is built here, before the first tryLazyLoad call in initViews can use it.
        presenter = new NewsReclassifyApi(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InfoReclassifyAdapter(new ArrayList<ReclassifyBean>());
        mRecyclerView.setAdapter(adapter);
        // The empty layout goes into the RecyclerView's parent and is shown while the adapter has
        // no rows.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are built from only a name and an id and carry no news item in t, so
                // taps on them are ignored.
                if (InfoReclassifyFragment.this.adapter.getItem(position).isHeader){
                    return;
                }
                InfoDtActivity.launch(activity,""+InfoReclassifyFragment.this.adapter.getItem(position).t.getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_more:
                        // Passes the row's id, turned into a string, and its header text to the
                        // "more" screen.
                        InfoReclassifyMoreActivity.start(activity,""+InfoReclassifyFragment.this.adapter.getItem(position).getId(),InfoReclassifyFragment.this.adapter.getItem(position).header);
                        break;
                    default:
                        break;
                }
            }
        });

        // When lazy loading is off, data is fetched now; otherwise onLazyLoad triggers the same
        // request later.
        if (!lazyLoad){
            tryLazyLoad();
        }
    }

    @Override
    protected void onLazyLoad() {
        tryLazyLoad();
    }

    public void tryLazyLoad(){
        presenter.reclassify(classifyId);
    }

    @Override
    public void showReclassifies(ArrayList<ReclassifyBean> reclassifies) {
        // The answer can arrive after onDestroyView, when unbind has set mRecyclerView to null, so
        // the view is left alone.
        if (mRecyclerView == null) {
            return;
        }
        // For example, group A with 2 news and group B with 1 news become 5 rows: header A, a1,
        // a2, header B, b1.
        ArrayList<ReclassifyBean> list =new ArrayList<ReclassifyBean>();

        for (int i=0;i<reclassifies.size();i++){
            list.add(new ReclassifyBean(true,reclassifies.get(i).getName(),reclassifies.get(i).getId()));
            for (int j=0;j<reclassifies.get(i).getNewsContent().size();j++){
                list.add(new ReclassifyBean(reclassifies.get(i).getNewsContent().get(j)));
            }
        }
        // The whole list is replaced, then the view scrolls back to the top.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the binding, which is what the null check in
        // showReclassifies relies on.
        unbinder.unbind();
    }
}
