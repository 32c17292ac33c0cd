/*
 * Shows a paged list of comments for one talk id, and lets the user open the talk, reply to a
 * comment, like it or delete it. onCreateView binds the view, reads the id argument, builds the
 * list and asks TalkCommentRequest for page 1. Results arrive through the TalkCommentContract
 * callbacks: showTalkComments fills the list, showMessageCode flips a like, and showMessage
 * removes a deleted row. clickedPosition is the shared link between a request and its reply: the
 * like and delete handlers set it before calling the presenter, and the callbacks read it to find
 * the row. Pages hold 10 items, and load-more asks for the next page after a one second delay.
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
import com.example.cp89.sport11.activity.DiscussReplyActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.RecordDiscussAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.bean.TalkDtBean;
import com.example.cp89.sport11.callback.TalkCommentContract;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.presenter.TalkCommentRequest;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import java.util.ArrayList;

/**
 * 明细-帖子-评论 界面
 */
public class RecordDiscussFragment extends BaseFragment
        implements TalkCommentContract.Callback {
    /**
     * Captured in onCreateView. It is used for dialogs, the layout manager and starting other
     * screens.
     */
    private Activity activity;

    /**
     * Key under which newInstance stores the talk id in the fragment arguments.
     */
    private static String ARG_ID = "id";
    private Unbinder unbinder;
    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;

    private RecordDiscussAdapter adapter;


    /**
     * One-based page counter. On page 1 a result replaces the list; on any later page it is
     * appended.
     */
    private int pageNum = 1;
    /**
     * Row whose like or delete is waiting for a server reply. Only one row is tracked, so a newer
     * request overwrites the row of an older one.
     */
    private int clickedPosition = 0;
    private TalkCommentRequest presenter;
    private String talkId;
    private TalkDtBean talkDt;

    /**
     * Putting the id in the arguments, rather than in a field, lets the framework hand it back
     * when it recreates the fragment.
     */
    public static RecordDiscussFragment newInstance(String id){
        RecordDiscussFragment instance = new RecordDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_discuss, container, false);

        // Binding must happen before initViews, because initViews uses mRvMatch right away.
        unbinder = ButterKnife.bind(this, view);
        activity =getActivity();

        // With no arguments, talkId stays null and is passed to the request as is.
        if (getArguments() != null) {
            talkId = getArguments().getString(ARG_ID);
        }

        initViews();

        loadComments();

        return view;
    }

    private void initViews(){
        // The presenter receives this fragment as its callback, so every result comes back through
        // the show methods below.
        presenter = new TalkCommentRequest(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRvMatch.setLayoutManager(layoutManager);

        adapter = new RecordDiscussAdapter(new ArrayList<TalkCommentListBean.DataBean>());
        mRvMatch.setAdapter(adapter);
        // The empty view is attached inside the RecyclerView's parent, so that parent must be a
        // ViewGroup.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the typed outer adapter field, not the raw parameter, so getItem returns a
                // comment bean and its talk id.
                DiscussAreaActivity.launch(activity, RecordDiscussFragment.this.adapter.getItem(position).getTalk_id());
            }
        });

        //点赞、删除、回复功能
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_del:
                        ConfirmDialog del = new ConfirmDialog(activity, "", "是否确定删除这条评论?", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The position is recorded only when the user confirms, so
                                // cancelling the dialog leaves the pending row unchanged.
                                clickedPosition = position;
                                // The numeric id is turned into a String by concatenating it with
                                // an empty string.
                                presenter.deleteComment(RecordDiscussFragment.this.adapter.getItem(position).getId()+"");
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        del.show();
                        break;
                    case R.id.tv_thumb_up:
                        // Repeated quick taps are ignored. A user who is not logged in is sent to
                        // login, and no request is made.
                        if(!CommonUtils.isFastClick()){
                            if(!UserManager.getInstance().isLoggedIn()){
                                LoginActivity.start(activity);
                                return;
                            }
                            clickedPosition = position;
                            presenter.thumbUp(RecordDiscussFragment.this.adapter.getItem(position).getId()+"", 2);
                        }
                        break;
                    case R.id.tv_reply:
                        // The reply screen receives the whole comment, serialized as JSON.
                        DiscussReplyActivity.start(activity, JsonUtils.toJsonString(RecordDiscussFragment.this.adapter.getItem(position)));
                        break;
                }
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRvMatch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is raised before loading, so the request asks for the next
                        // page. For example, after page 1 this loads page 2.
                        pageNum++;
                        loadComments();
                    }
                }, 1000);
            }
        }, mRvMatch);

    }
    public void loadComments(){
        presenter.loadMyComments(pageNum, 10, talkId);
    }

    @Override
    public void showTalkComments(TalkCommentListBean mBean) {
        // Page 1 replaces the adapter data, which is also what happens after a refresh event;
        // later pages are appended.
        if(pageNum == 1){
            adapter.setNewData(mBean.getData());
        }else{
            adapter.addData(mBean.getData());
        }
        adapter.notifyDataSetChanged();
        // pageCount is a String parsed as an int, so a non-numeric value throws. For example,
        // pageNum 3 with pageCount "3" ends load-more, while pageNum 2 with pageCount "3"
        // re-enables it for page 3.
        if(pageNum>=Integer.parseInt(mBean.getPageCount())){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessageCode(String msg, int thumbState) {
        // Toggles the local state instead of reloading it. For example, isThumbUp 0 with 5 likes
        // becomes isThumbUp 1 with 6 likes, and the reverse takes it back to 0 and 5.
        if(adapter.getItem(clickedPosition).getIsThumbUp()==0){
            adapter.getItem(clickedPosition).setIsThumbUp(1);//赞：1：点赞; 0:否
            int thumbUP = adapter.getItem(clickedPosition).getThumbUp();
            adapter.getItem(clickedPosition).setThumbUp(thumbUP+1);
        }else{
            adapter.getItem(clickedPosition).setIsThumbUp(0);//赞：1：点赞; 0:否
            int thumbUP = adapter.getItem(clickedPosition).getThumbUp();
            adapter.getItem(clickedPosition).setThumbUp(thumbUP-1);
        }
        adapter.notifyItemChanged(clickedPosition);
    }

    /**
     * Removes the row at clickedPosition, as recorded when a delete was confirmed. It then rebinds
     * the rows after it, so their positions stay correct; for example, if getItemCount is 4 after
     * removing index 1, the range starts at 1 and covers 3 items.
     */
    @Override
    public void showMessage(String msg) {
        //从列表里面移除被点击的对象
        adapter.getData().remove(clickedPosition);
        //刷新被删除的地方
        adapter.notifyItemRemoved(clickedPosition);
        //刷新被删除位置的条目，附带其后剩余的条目数
        adapter.notifyItemRangeChanged(clickedPosition, adapter.getItemCount() - clickedPosition);
        if (talkDt != null) {
            talkDt.setReply((talkDt.getReply() > 0 ? talkDt.getReply() - 1 : 0));
        }
        // Posts a refresh event on the default EventBus so other screens showing this forum data
        // can reload.
        ForumEventBus event = new ForumEventBus();
        event.setRefresh(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);//发布事件

        showToast(msg);
    }

    /**
     * An event flagged for a discuss refresh resets to page 1 and reloads, so showTalkComments
     * replaces the whole list.
     */
    public void onForumEvent(ForumEventBus event){
        if(event.isDiscussRefresh()){
            pageNum = 1;
            presenter.loadMyComments(pageNum, 10, talkId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mRvMatch. Calling it twice would throw IllegalStateException.
        unbinder.unbind();
    }
}
