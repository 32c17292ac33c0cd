/*
 * Drives a news search screen with two panels: a history panel of past keywords, kept in
 * preferences as a JSON string list, and a results panel filled page by page from NewsApi2, which
 * reports back through the NewsListContract.Callback methods. Submitting a keyword or tapping a
 * history entry cancels any delayed load-more runnable, resets pageNo to 1 and requests page 1;
 * the adapter's load-more listener later posts a delayed request for the next page. showClassifies
 * sets the classifyId used by later requests, showNewsList assigns row types and replaces or
 * appends data depending on pageNo, and showMessageCode applies a like to the item stored in
 * clickedItem. Scrolling releases the list's video once its row leaves the screen.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.InfoTabAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.ClassifyBean;
import com.example.cp89.sport11.bean.NewsListBean;
import com.example.cp89.sport11.callback.NewsListContract;
import com.example.cp89.sport11.eventbus.InfoEventBus;
import com.example.cp89.sport11.presenter.NewsApi2;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.FlowLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InfoSearchActivity extends BaseActivity implements NewsListContract.Callback {

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_clean)
    TextView mTvClean;
    @BindView(R.id.fl_history)
    FlowLayout mFlHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private InfoTabAdapter infoAdapter;
    private NewsApi2 infoPresenter;
    /**
     * Newest-first keywords; duplicates are kept, so searching the same word twice stores it
     * twice, and loadHistory replaces this list with the parsed preference value whenever one
     * exists.
     */
    private List<String> historyList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Page last requested; showNewsList reads it to choose between replacing and appending, so it
     * must be set before the request it describes.
     */
    private int pageNo = 1;
    /**
     * Stays "0" until showClassifies sets it from the intent extra or the first category.
     */
    private String classifyId = "0";
    private NewsListBean.DataBean clickedItem;
    /**
     * Reused by load-more and event-driven refreshes, so they query the keyword of the current
     * search.
     */
    private String searchKeyword;
    /**
     * Last scheduled load-more; removed before every reset to page 1 so a queued increment cannot
     * run after the reset and request the wrong page.
     */
    private Runnable pendingLoadMore;

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, InfoSearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * The "classify_id" extra takes precedence over the category showClassifies would otherwise
     * choose.
     */
    public static void start(Context context, String classifyId) {
        Intent starter = new Intent(context, InfoSearchActivity.class);
        starter.putExtra("classify_id", classifyId);
        context.startActivity(starter);
    }

    private Unbinder unbinder;
    private InfoSearchActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_search);
        // Views must be bound before initView, which uses them right away.
        unbinder = ButterKnife.bind(this);
        activity = this;
        initView();
        initData();
    }

    private void initView() {
        // The activity is passed as the presenter's callback, so every response arrives on the
        // show methods below.
        infoPresenter = new NewsApi2(this);
        layoutManager = new LinearLayoutManager(activity);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        infoAdapter = new InfoTabAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(infoAdapter);
        // The empty view is attached to the RecyclerView's parent layout.
        infoAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        loadHistory();
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns to the history panel; typing text does not switch
                // panels on its own.
                if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    showOnly(mLlHistory);
                }
            }
        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = mEdtSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        historyList.add(0, searchKeyword);
                        // The whole list is written back as JSON, then loadHistory rereads it and
                        // rebuilds the chips with the new keyword first.
                        PrefsHelper.getInstance(activity).putString("info_history", JSON.toJSONString(historyList));
                        loadHistory();
                        showOnly(mLlResult);
                        mRecyclerView.smoothScrollToPosition(0);
                        mRecyclerView.removeCallbacks(pendingLoadMore);
                        pageNo = 1;
                        infoPresenter.getNewsList(classifyId, searchKeyword, pageNo, 10);
                    }
                    // The keyboard is hidden even when the field was empty and no search ran.
                    KeyboardUtils.hideKeyboard(mEdtSearch);
                    return true;
                }
                return false;
            }
        });
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more waits 1000 ms before incrementing pageNo and requesting that
                // page; the runnable is kept in a field so a new search or refresh can cancel it.
                pendingLoadMore = new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        infoPresenter.getNewsList(classifyId, searchKeyword, pageNo, 10);
                    }
                };
                mRecyclerView.postDelayed(pendingLoadMore, 1000);
            }
        }, mRecyclerView);
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item's id.
                InfoDtActivity.launch(activity, infoAdapter.getItem(position).getId());
            }
        });
        infoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 赞
                    case R.id.tv_zan_num:
                        // Order matters: fast repeat taps are dropped before the login check, and
                        // clickedItem is stored only for a request actually sent.
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        // showMessageCode updates this item, and its row only while a new search has
                        // not replaced the list.
                        clickedItem = infoAdapter.getItem(position);
                        infoPresenter.thumbUp(infoAdapter.getItem(position).getId(), 1);
                        break;
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible;//第一个可见的Item的下标
            int lastVisible;//屏幕最后一个Item下标

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // Releases the player only when its tag is "InfoTabAdapter" and its row lies
                // outside the visible range, e.g. playing at 3 while rows 5 to 9 show; full-screen
                // playback is left running, and the rows are rebound after a release.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("InfoTabAdapter")
                            && (position < firstVisible || position > lastVisible)) {
                        if (!GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos();
                            infoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        // The response arrives in showClassifies; until then requests use the default classifyId
        // "0".
        infoPresenter.getClassifies();
    }

    private void loadHistory() {
        String value = PrefsHelper.getInstance(this).getString("info_history");
        if (TextUtils.isEmpty(value)) {
            // An empty value only clears the chips; historyList is left as it is.
            mFlHistory.removeAllViews();
        } else {
            historyList = JsonUtils.parseList(value, String.class);
            // Each chip tap runs the same reset as a submitted search but does not add the keyword
            // to history again.
            mFlHistory.setHistoryList(historyList, new FlowLayout.OnHistoryClickListener() {
                @Override
                public void onHistoryClick(String s) {
                    searchKeyword = s;
                    mEdtSearch.setText(s);
                    mEdtSearch.setSelection(s.length());
                    showOnly(mLlResult);
                    mRecyclerView.removeCallbacks(pendingLoadMore);
                    pageNo = 1;
                    infoPresenter.getNewsList(classifyId, searchKeyword, pageNo, 10);
                }
            });
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // From the results panel, cancel returns to history; from history it closes the
                // screen.
                if (mLlResult.getVisibility() == View.VISIBLE) {
                    showOnly(mLlHistory);
                } else {
                    finish();
                }
                break;
            case R.id.tv_clean:
                // 清除
                historyList.clear();
                // Storing an empty string makes loadHistory take its clearing branch.
                PrefsHelper.getInstance(activity).putString("info_history", "");
                loadHistory();
                break;
        }
    }

    /**
     * Hides both panels before showing the one passed in, so only one of them is ever visible, and
     * hides the keyboard each time.
     */
    private void showOnly(LinearLayout linearLayout) {
        mLlHistory.setVisibility(View.GONE);
        mLlResult.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(mEdtSearch);
    }

    @Override
    public void showClassifies(ArrayList<ClassifyBean> classifies) {
        // The intent extra wins; otherwise the first category's id is used, falling back to "0"
        // when the list is empty or that id is empty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("classify_id"))) {
            if (!CollectionUtils.isEmpty(classifies)) {
                String id = classifies.get(0).getId();
                if (TextUtils.isEmpty(id)) {
                    classifyId = "0";
                } else {
                    classifyId = classifies.get(0).getId();
                }
            } else {
                classifyId = "0";
            }
        } else {
            classifyId = getIntent().getStringExtra("classify_id");
        }
    }

    @Override
    public void showNewsList(NewsListBean result) {
        // Row type mapping: newsType 1 uses coverPlace itself; newsType 2 maps coverPlace 1 to 4
        // onto 7 to 10 (coverPlace 3 gives 9) and sets nothing for other values; newsType 3 gives
        // 5, 4 gives 6, anything else 1.
        List<NewsListBean.DataBean> list = result.getData();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getNewsType()) {
                case 1:
                    list.get(i).setItemType(list.get(i).getCoverPlace());
                    break;
                case 2:
                    switch (list.get(i).getCoverPlace()) {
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
        // Page 1 replaces the rows, so a new search discards the old results; later pages are
        // appended.
        if (pageNo == 1) {
            infoAdapter.setNewData(list);
        } else {
            infoAdapter.addData(list);
        }
        infoAdapter.notifyDataSetChanged();
        // pageCount arrives as a string; with "3", page 3 ends load-more, while pages 1 and 2
        // finish the load and keep load-more enabled.
        if (pageNo >= Integer.parseInt(result.getPageCount())) {
            infoAdapter.loadMoreEnd();
        } else {
            infoAdapter.loadMoreComplete();
            infoAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessageCode(String message, int code) {
        // Flips the stored like state of the tapped news and moves its count by one, e.g. 5 becomes
        // 6 when liking and 4 when unliking.
        if (clickedItem.getIsThumbUp() == 0) {
            clickedItem.setIsThumbUp(1);
            int thumbNum = clickedItem.getThumbUp();
            clickedItem.setThumbUp(thumbNum + 1);
        } else {
            clickedItem.setIsThumbUp(0);
            int thumbNum = clickedItem.getThumbUp();
            clickedItem.setThumbUp(thumbNum - 1);
        }
        // indexOf yields -1 once a new search has replaced the list, in which case no row is
        // refreshed.
        int clickedPosition = infoAdapter.getData().indexOf(clickedItem);
        if (clickedPosition >= 0) infoAdapter.notifyItemChanged(clickedPosition);
        // Posts a refresh event so subscribers, this screen's onEventMainThread among them when it
        // is registered, reload their lists.
        InfoEventBus bus = new InfoEventBus();
        bus.setRefresh(true);
        EventBus.getDefault().post(bus);
    }

    @Subscribe
    public void onEventMainThread(InfoEventBus eventBus) {
        // A refresh repeats the search reset: cancel pending load-more, return to page 1, and
        // query with the current keyword and classifyId.
        if (eventBus.isRefresh()) {
            mRecyclerView.removeCallbacks(pendingLoadMore);
            pageNo = 1;
            infoPresenter.getNewsList(classifyId, searchKeyword, pageNo, 10);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing video while the screen is not in front.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁当前播放
        GSYVideoManager.releaseAllVideos();
        unbinder.unbind();
    }

}
