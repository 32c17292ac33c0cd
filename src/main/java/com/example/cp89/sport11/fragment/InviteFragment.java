/*
 * Shows a paged list of invited users together with a total count, asking the User/InvitedUserList
 * API for ten rows per page. onCreateView binds the views, sets up the RecyclerView and requests
 * page 1. After that, the adapter's load-more callback bumps pageIndex after a one-second delay
 * and requests again. pageIndex is the state every path shares. onSuccess hands the result to
 * showInviteList, which replaces or appends rows by page and sets the load-more state. onError
 * steps pageIndex back so the same page is asked for again.
 */
package com.example.cp89.sport11.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.InviteAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.InviteListBean;

import java.util.ArrayList;
import java.util.HashMap;

public class InviteFragment extends BaseFragment {

    private static String argKeyId = "id";

    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;
    private Unbinder unbinder;
    @BindView(R.id.tv_invite_count)
    TextView tv_invite_count;
    private Activity activity;

    private String userId;
    private InviteAdapter adapter;
    /**
     * One-based number of the page requested next; load-more raises it and a failed later page
     * lowers it again.
     */
    private int pageIndex = 1;
    private int pageCounter = 1;

    public static InviteFragment newInstance(String id) {
        InviteFragment
                fragment = new InviteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(argKeyId, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_invite, container, false);
        // ButterKnife fills mRvMatch and tv_invite_count here, so binding has to come before
        // initRecycler touches the RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        if (getArguments() != null) {
            userId = getArguments().getString(argKeyId);
        }
        initRecycler();
        loadInviteList();
        return view;
    }

    private void initRecycler() {
        mRvMatch.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InviteAdapter(new ArrayList<>());
        mRvMatch.setAdapter(adapter);
        // The empty layout is attached under the RecyclerView's parent, so it can be shown while
        // the adapter holds no rows.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page bump and the request run one second later, posted on the RecyclerView's
                // message queue.
                mRvMatch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        loadInviteList();
                    }
                }, 1000);
            }
        }, mRvMatch);
    }

    public void loadInviteList() {
        HashMap<String, String> infos = new HashMap<>();
        // The map holds only strings, so the page number is sent as text, for example "2".
        infos.put("pageIndex", pageIndex + "");
        infos.put("pageSize", "10");
        ApiClient.request("User", "InvitedUserList", infos, InviteListBean.class, getHostActivity(), new ApiCallback<InviteListBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int code, String message) {
                hideLoadingDialog();
                a_2.b(message);
                // Only a failed later page rolls back. If page 3 fails, pageIndex returns to 2, so
                // the next load-more asks for page 3 again. A failed first page leaves pageIndex
                // at 1 and leaves the load-more state alone.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(InviteListBean responseInfo) {
                hideLoadingDialog();
                // unbind in onDestroyView sets tv_invite_count to null, so a response that arrives
                // after the view is gone stops here instead of touching released views.
                if (tv_invite_count == null) {
                    return;
                }
                showInviteList(responseInfo);
            }
        }, null);
    }

    public void showInviteList(InviteListBean ranksBean) {
        tv_invite_count.setText("邀请总数：" + ranksBean.getTotalCount() + "人（已完善资料用户）");
        // Page 1 replaces whatever rows the adapter holds; every later page is appended after
        // them.
        if (pageIndex == 1) {
            adapter.setNewData(ranksBean.getData());
        } else {
            adapter.addData(ranksBean.getData());
        }
        adapter.notifyDataSetChanged();
        // pageCount arrives as a string and is parsed. With pageCount "3", pages 1 and 2 re-enable
        // load-more and page 3 ends it.
        if (pageIndex >= Integer.parseInt(ranksBean.getPageCount())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the null check in onSuccess depends on this.
        unbinder.unbind();
    }

}
