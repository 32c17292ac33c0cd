/*
 * Shows a paged list of the user's forum posts for one category id and lets the user open, like or
 * delete each post. onCreateView reads the id, wires the adapter and listeners in setupViews, then
 * asks the TalkListRequest presenter for page 1. The presenter answers through showTalkList,
 * showMessage and showWarning. pageNo is shared by the load-more listener, loadData and
 * showTalkList. clickedPosition carries the tapped row from the child-click listener to the like
 * and delete callbacks, so it must be set before the presenter call that those callbacks answer.
 */
package com.example.cp89.sport11.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.RecordPostAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.TalkListBean;
import com.example.cp89.sport11.callback.TalkListContract;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.presenter.TalkListRequest;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import java.util.ArrayList;

public class RecordPostFragment extends BaseFragment implements TalkListContract.Callback {
    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;
    private static String ARG_ID = "id";
    private TalkListRequest presenter;
    private RecordPostAdapter adapter;

    /**
     * Page to request next. It starts at 1, is raised by load-more and reset to 1 by
     * onForumRefresh, and showTalkList reads it to choose between replacing and appending rows.
     */
    private int pageNo = 1;
    private String categoryId;
    private Unbinder unbinder;

    public static RecordPostFragment newInstance(String ID) {
        RecordPostFragment fragment = new RecordPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, ID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Row of the last child click. showMessage and showWarning act on this row, because neither
     * callback receives a position of its own.
     */
    private int clickedPosition = 0;

    public RecordPostFragment() {
    }

    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_post, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be assigned before setupViews, which uses activity for the layout manager and as
        // the launch context in the click handlers.
        activity = getActivity();
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_ID);
        }
        setupViews();
        loadData();
        return view;
    }

    private void setupViews() {
        presenter = new TalkListRequest(this);
        mRvMatch.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecordPostAdapter(new ArrayList<>());
        mRvMatch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is reached
                // through RecordPostFragment.this to get a typed item and its id.
                DiscussAreaActivity.launch(activity,RecordPostFragment.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stored before any request is sent, so the reply callbacks know which row to
                // update.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tv_thumb_up:
                        // Rapid repeat taps on the like button are dropped when isFastClick
                        // returns true.
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        // A user who is not logged in is sent to LoginActivity and no like request
                        // is made.
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        presenter.thumbUp(RecordPostFragment.this.adapter.getItem(position).getId(), 1);
                        break;
                    case R.id.tv_del:
                        // Deletion asks for confirmation first: only onConfirm sends the request,
                        // and cancel leaves the list untouched.
                        new ConfirmDialog(activity, "",
                                "是否确定删除这条帖子？", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                presenter.deleteContent(RecordPostFragment.this.adapter.getItem(position).getId());
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after a 1000 ms delay, and pageNo is raised inside
                // the runnable so it changes only when the request is actually sent.
                mRvMatch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        loadData();
                    }
                }, 1000);
            }
        }, mRvMatch);

    }

    private void loadData() {
        presenter.loadMyList(pageNo, 10, categoryId);
    }

    @Override
    public void showTalkList(TalkListBean bean) {
        // Page 1, from the first load or a refresh, replaces the list; later pages are appended.
        if (pageNo == 1) {
            adapter.setNewData(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // Once the page just shown reaches the server's page count, the footer switches to its
        // no-more state. For example, with pageCount 3, pages 1 and 2 re-enable load-more and page
        // 3 ends it.
        if (pageNo >= bean.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessage(String message) {
        // Toggles the like on the clicked row locally. A row with isThumbUp 0 and 5 likes becomes
        // 1 and 6, and a liked row with 5 goes back to 0 and 4. The message text is not read.
        if (adapter.getItem(clickedPosition).getIsThumbUp() == 0) {
            adapter.getItem(clickedPosition).setIsThumbUp(1);
            int tp = adapter.getItem(clickedPosition).getThumbUp();
            adapter.getItem(clickedPosition).setThumbUp(++tp);
        } else {
            adapter.getItem(clickedPosition).setIsThumbUp(0);
            int tp = adapter.getItem(clickedPosition).getThumbUp();
            adapter.getItem(clickedPosition).setThumbUp(--tp);
        }
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void showWarning(String message) {
        // Drops the clicked row after the delete reply. notifyItemRangeChanged then rebinds every
        // row that moved up, so their bound positions match the list.
        adapter.getData().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition);
        adapter.notifyItemRangeChanged(clickedPosition, adapter.getItemCount() - clickedPosition);
        showToast(message);
    }

    public void onForumRefresh(ForumEventBus event) {
        if (event.isRefresh()) {
            // A refresh restarts from page 1, so showTalkList replaces the list instead of
            // appending to it.
            pageNo = 1;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }
}
