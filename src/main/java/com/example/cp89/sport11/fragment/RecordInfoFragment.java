/*
 * Shows a paged list of comments under one news id. Each row can be opened, replied to, liked or
 * deleted, and an inline video is stopped when its row scrolls off screen. onCreateView binds the
 * view, reads the id and requests page 1 through NewsCommentRequest; results come back through the
 * MyCommentContract callbacks. Before showing a page, showMyComment maps each item's news type and
 * cover place to a list item type. clickedPosition is set on every child click and used by the
 * like reply, while deletePosition holds a copy made when a delete is confirmed. Video playback is
 * paused in onPause and released in onDestroy.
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
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoReplyActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.RecordInfoAdapter;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MyCommentBean;
import com.example.cp89.sport11.bean.NewsDetailBean;
import com.example.cp89.sport11.callback.MyCommentContract;
import com.example.cp89.sport11.eventbus.InfoEventBus;
import com.example.cp89.sport11.presenter.NewsCommentRequest;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细-情报-评论 界面
 */
public class RecordInfoFragment extends BaseFragment
        implements MyCommentContract.Callback {
    private Activity activity;

    private static String ARG_ID = "id";
    @BindView(R.id.rv_match)
    RecyclerView mRvMatch;
    private Unbinder unbinder;

    private RecordInfoAdapter adapter;
    /**
     * Kept as a field so the scroll listener can read the visible range.
     */
    private LinearLayoutManager layoutManager;

    private int pageNum = 1;
    /**
     * Set on every child click, including reply, so the like reply updates the row most recently
     * tapped.
     */
    private int clickedPosition = 0;
    /**
     * Copied from clickedPosition when a delete is confirmed. showMessage removes this row, not
     * whichever row was tapped last.
     */
    private int deletePosition = 0;
    private NewsCommentRequest presenter;
    private String newsId;
    private NewsDetailBean newsDetail;

    public static RecordInfoFragment newInstance(String id){
        RecordInfoFragment instance = new RecordInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_info, container, false);

        unbinder = ButterKnife.bind(this, view);
        activity =getActivity();

        if (getArguments() != null) {
            newsId = getArguments().getString(ARG_ID);
        }

        initViews();

        // Reset so that a recreated view starts again from the first page.
        pageNum = 1;
        loadComments();

        return view;
    }

    private void initViews(){
        presenter = new NewsCommentRequest(this);


        layoutManager = new LinearLayoutManager(activity);
        mRvMatch.setLayoutManager(layoutManager);

        adapter = new RecordInfoAdapter(new ArrayList<MyCommentBean.DataBean>());
        mRvMatch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvMatch.getParent());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoDtActivity.launch(activity, RecordInfoFragment.this.adapter.getItem(position).getNews_id());
            }
        });

        //点赞、删除、回复功能
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Recorded before the switch, so every child action, including the like below, has
                // its row available.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tv_del:
                        ConfirmDialog del = new ConfirmDialog(activity, "", "是否确定删除这条评论?", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deletePosition = clickedPosition;
                                presenter.deleteComment(RecordInfoFragment.this.adapter.getItem(deletePosition).getId());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        del.show();
                        break;
                    case R.id.tv_thumb_up:
                        if(!CommonUtils.isFastClick()){
                            if(!UserManager.getInstance().isLoggedIn()){
                                LoginActivity.start(activity);
                                return;
                            }
                            presenter.thumbUp(RecordInfoFragment.this.adapter.getItem(position).getId(), 2);
                        }
                        break;
                    case R.id.tv_reply:
                        InfoReplyActivity.start(activity, JsonUtils.toJsonString(RecordInfoFragment.this.adapter.getItem(position)));

                        break;
                }
            }
        });

        //播放逻辑
        mRvMatch.addOnScrollListener(new RecyclerView.OnScrollListener()  {
            // Hold the visible range from the most recent scroll.
            int firstVisiblePosition, lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll, a video is released if GSYVideoManager reports a playing
                // position of 0 or more, its tag is "InfoTabAdapter", its position lies outside
                // the visible range and it is not full screen. For example, with rows 3 to 7
                // visible and row 9 playing, the video is stopped.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                //不小于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("InfoTabAdapter")
                            && (position < firstVisiblePosition || position > lastVisiblePosition)) {
                        //是否全屏
                        if (!GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every row so the stopped video's row is drawn again without
                            // playback.
                            adapter.notifyDataSetChanged();
                        }
                    }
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
                            // After a one second delay, moves to the next page and requests it.
                            pageNum++;
                            loadComments();
                    }
                }, 1000);
            }
        }, mRvMatch);

    }
    public void loadComments(){
        presenter.loadMyComments(newsId, pageNum, 10);
    }

    @Override
    public void showMyComment(MyCommentBean mBean) {

        // The same list is modified in place and then handed to the adapter, so the item types set
        // here are the ones the adapter sees.
        List<MyCommentBean.DataBean> newsCommentBeans = mBean.getData();

        for (int i = 0; i < newsCommentBeans.size(); i++) {
            // News type 1 copies the cover place as the item type. Type 2 maps cover places 1 to 4
            // onto item types 7 to 10. Type 3 becomes 5, type 4 becomes 6, and any other type
            // becomes 1.
            switch (newsCommentBeans.get(i).getNewsType()) {
                case 1:
                    newsCommentBeans.get(i).setItemType(newsCommentBeans.get(i).getCoverPlace());
                    break;

                case 2:
                    // A cover place outside 1 to 4 leaves the item type unchanged.
                    switch (newsCommentBeans.get(i).getCoverPlace()) {
                        case 1:
                            newsCommentBeans.get(i).setItemType(7);
                            break;
                        case 2:
                            newsCommentBeans.get(i).setItemType(8);
                            break;
                        case 3:
                            newsCommentBeans.get(i).setItemType(9);
                            break;
                        case 4:
                            newsCommentBeans.get(i).setItemType(10);
                            break;
                    }
                    break;

                case 3:
                        newsCommentBeans.get(i).setItemType(5);
                    break;
                case 4:
                    newsCommentBeans.get(i).setItemType(6);
                    break;
                default:
                    newsCommentBeans.get(i).setItemType(1);
                    break;
            }
        }


        // Page 1 replaces the list and later pages are appended, as the onCreateView reset and
        // load-more rely on.
        if(pageNum == 1){
            adapter.setNewData(mBean.getData());
        }else{
            adapter.addData(mBean.getData());
        }
        adapter.notifyDataSetChanged();
        // For example, pageNum 2 with pageCount "2" ends load-more, while pageNum 1 with pageCount
        // "2" keeps it enabled. A non-numeric pageCount throws NumberFormatException.
        if(pageNum >= Integer.parseInt(mBean.getPageCount())){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessageCode(String msg, int thumbState) {
        // Flips the like on the row at clickedPosition and adjusts its count by one. For example,
        // 0 with 4 likes becomes 1 with 5 likes.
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
     * Removes the row at deletePosition and rebinds the rows after it, so later positions match
     * the list again.
     */
    @Override
    public void showMessage(String msg) {
        //从列表里面移除被点击的对象
        adapter.getData().remove(deletePosition);
        //刷新被删除的地方
        adapter.notifyItemRemoved(deletePosition);
        //刷新被删除位置的条目，附带其后剩余的条目数
        adapter.notifyItemRangeChanged(deletePosition, adapter.getItemCount() - deletePosition);
        showToast(msg);
        if (newsDetail != null) {
            newsDetail.setReply((newsDetail.getReply() > 0 ? newsDetail.getReply() - 1 : 0));
        }
        // Posts a refresh event on the default EventBus so other screens can reload.
        InfoEventBus event = new InfoEventBus();
        event.setRefresh(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);//发布事件
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, then clears mRvMatch. A second unbind
        // would throw.
        GSYVideoManager.releaseAllVideos();
        unbinder.unbind();
    }

}
