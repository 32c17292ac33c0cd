/*
 * Shows a paged news list for one category, with load-more, thumb-up toggling and video clean-up
 * while scrolling. loadPage asks NewsListApi for page curPage with 10 items, and showNewsList gets
 * the result. It turns each item's news type and cover place into an adapter item type, replaces
 * the rows on page 1 or appends them on later pages, then ends or resumes load-more by comparing
 * curPage with the page count. A thumb-up tap stores the row in zanPosition before calling the
 * presenter, and showMessageCode flips that row's state when the reply comes. curPage and
 * zanPosition are shared between the listeners and these callbacks.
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
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.InfoTabAdapter;
import com.example.cp89.sport11.base.LazyFragment;
import com.example.cp89.sport11.bean.NewsListBean;
import com.example.cp89.sport11.bean.NewsListBean.DataBean;
import com.example.cp89.sport11.callback.NewsListPageContract;
import com.example.cp89.sport11.presenter.NewsListApi;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class InfoTabFragment extends LazyFragment implements NewsListPageContract.Callback {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private FragmentActivity activity;
    private InfoTabAdapter adapter;
    private NewsListApi presenter;

    private String classifyId;
    /**
     * The page to request next, starting at 1. Page 1 replaces the list and any higher page is
     * appended.
     */
    private int curPage = 1;
    private boolean lazyLoad = false;
    private LinearLayoutManager layoutManager;
    /**
     * The row of the last thumb-up request; showMessageCode changes only this row.
     */
    private int zanPosition=0;

    public static InfoTabFragment newInstance(String classify_id,int curpage,boolean lazyLoad) {
        InfoTabFragment fragment = new InfoTabFragment();
        Bundle args = new Bundle();
        args.putString("classify_id", classify_id);
        args.putInt("curpage", curpage);
        args.putBoolean("LAZYLOAD",lazyLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        if (getArguments() != null) {
            classifyId = getArguments().getString("classify_id");
            // The first request uses the page given to newInstance.
            curPage = getArguments().getInt("curpage");
            lazyLoad = getArguments().getBoolean("LAZYLOAD");
        }
        initViews();
        return view;
    }


    private void initViews() {
        presenter = new NewsListApi(this);
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new InfoTabAdapter(new ArrayList<DataBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 1000 ms delay, moves to the next page and requests it, so showNewsList
                // appends the result.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curPage++;
                        loadPage();
                    }
                }, 1000);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoDtActivity.launch(activity,InfoTabFragment.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_zan_num:
                        //是否快速双击
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        //是否登录
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        // Stored so the presenter's reply can find which row to update.
                        zanPosition=position;
                        presenter.thumbUp(InfoTabFragment.this.adapter.getItem(position).getId(), 1);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on each scroll event from the layout manager and compared with the playing
            // position.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // A play position of 0 or more means a video is playing. If it belongs to this
                // adapter's list and has scrolled out of view, it is released unless full screen
                // is showing. For example, playing row 3 with rows 5 to 9 visible is released, and
                // the list redraws.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("InfoTabAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });

        if (!lazyLoad){
            loadPage();
        }
    }

    @Override
    protected void onLazyLoad() {
        loadPage();
    }

    /**
     * Resets to page 1 before the request, so the answer replaces the list instead of being
     * appended.
     */
    public void tryLazyLoad(){
        curPage = 1;
        presenter.getNewsList(classifyId, "", curPage, 10);
    }

    /**
     * Requests the current curPage with a page size of 10 and does not change curPage.
     */
    private void loadPage() {
        presenter.getNewsList(classifyId, "", curPage, 10);
    }

    @Override
    public void showNewsList(NewsListBean bean) {
        //根据新闻类型和封面位置设置条目类型
        List<DataBean> list=bean.getData();
        // newsType 1 uses coverPlace directly as the item type. newsType 2 maps coverPlace 1 to 4
        // onto types 7 to 10, for example 3 becomes 9, and any other coverPlace leaves the type
        // unchanged. newsType 3 becomes 5, 4 becomes 6, and anything else becomes 1.
        for (int i=0;i<list.size();i++){
            switch (list.get(i).getNewsType()){
                case 1:
                    list.get(i).setItemType(list.get(i).getCoverPlace());
                    break;
                case 2:
                    switch (list.get(i).getCoverPlace()){
                        case 1:
                            list.get(i).setItemType(7);
                            break;
                        case 2:
                            list.get(i).setItemType(8);
                            break;
                        case 3:
                            list.get(i).setItemType(9);
                            break;
                        case 4:
                            list.get(i).setItemType(10);
                            break;
                    }
                // This break ends the outer newsType 2 case, after the inner coverPlace switch.
                break;
                case 3:
                    list.get(i).setItemType(5);
                    break;
                case 4:
                    list.get(i).setItemType(6);
                    break;
                default:
                    list.get(i).setItemType(1);
                    break;
            }
        }
        // Page 1 replaces everything shown; later pages add to the end.
        if (curPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.notifyDataSetChanged();

        //分页加载结束
        if(curPage>=Integer.parseInt(bean.getPageCount())){
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessageCode(String message, int code) {
        // Flips the stored row whatever message or code comes back: 0 becomes 1 and the count goes
        // up by one, otherwise it becomes 0 and the count goes down by one. Then only that row is
        // redrawn.
        if (adapter.getItem(zanPosition).getIsThumbUp()==0){
            adapter.getItem(zanPosition).setIsThumbUp(1);
            int num=adapter.getItem(zanPosition).getThumbUp();
            adapter.getItem(zanPosition).setThumbUp(num+1);
        }else {
            adapter.getItem(zanPosition).setIsThumbUp(0);
            int num=adapter.getItem(zanPosition).getThumbUp();
            adapter.getItem(zanPosition).setThumbUp(num-1);
        }
        adapter.notifyItemChanged(zanPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared video player along with the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video before unbinding the views.
        GSYVideoManager.releaseAllVideos();
        unbinder.unbind();
    }
}
