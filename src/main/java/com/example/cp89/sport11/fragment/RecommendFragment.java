/*
 * Drives a recommendation screen with a header (the user's avatar and an ad banner), a fixed
 * four-item forum grid, a grid of experts, and one shared list. That list shows recommendations,
 * matches or followed items, filtered by a football or basketball category. Views are bound in
 * onCreateView and wired in initViews. Requests go through the ExpertRecommendApi presenter, which
 * delivers results to the show methods of RecommendContract.Callback. Loading is chained:
 * refreshUserHead requests experts, and showExpertList then requests the current recommendation
 * page. The fields page, matchPage, category and footballSelected are shared state that tab
 * clicks, refresh and load-more must reset together, because the show methods read them to choose
 * between replacing and appending rows.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.RecommendContract;
import com.example.cp89.sport11.activity.ExpertApplyActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.InteractAreaActivity;
import com.example.cp89.sport11.activity.LaunchRecommendActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.activity.OkamiDtActivity;
import com.example.cp89.sport11.activity.OkamiListActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.adapter.RecommendForumAdapter;
import com.example.cp89.sport11.adapter.RecommendMatchAdapter;
import com.example.cp89.sport11.adapter.RecommendOkamiAdapter;
import com.example.cp89.sport11.adapter.RecommendRecommendAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.ExpertListBean;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.bean.RecommendMatchBean;
import com.example.cp89.sport11.presenter.ExpertRecommendApi;
import com.example.cp89.sport11.eventbus.RecommendEventBus;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The presenter created in initViews holds this fragment and returns results through
 * showExpertList, showRecommendList and showRecommendMatch.
 */
public class RecommendFragment extends BaseFragment implements RecommendContract.Callback {

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_launch)
    TextView mTvLaunch;
    @BindView(R.id.tv_expert)
    TextView mTvExpert;
    @BindView(R.id.tv_match)
    TextView mTvMatch;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.ad_text)
    TextView ad_text;

    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_okami)
    RecyclerView mRvOkami;
    @BindView(R.id.rv_forum)
    RecyclerView mRvForum;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_basketball)
    TextView mTvBasketball;
    @BindView(R.id.tv_football)
    TextView mTvFootball;

    private RecommendForumAdapter forumAdapter;
    /**
     * Recommendation page last requested, starting at 1; load-more increments it before
     * requesting, and showRecommendList compares it with the returned page count.
     */
    private int page = 1;
    private RecommendOkamiAdapter okamiAdapter;
    private RecommendRecommendAdapter recommendAdapter;
    private RecommendMatchAdapter matchAdapter;

    /**
     * Parallel to titles by index: entry i of both arrays becomes forum grid item i, and the forum
     * click positions 0 to 3 rely on this order.
     */
    private int[] icons = {R.mipmap.ic_football, R.mipmap.ic_basketball, R.mipmap.ic_football_interaction, R.mipmap.ic_basketball_interaction};
    private String[] titles = {"足球论坛", "篮球论坛", "聊足球", "聊蓝球"};

    /**
     * Page counter shared by the match list and the follow list; both reset it to 1 when they
     * reload from the top.
     */
    private int matchPage = 1;
    private int category = 1; //足球、篮球
    /**
     * Chooses which match detail screen a match click opens; the sport tab clicks and refresh keep
     * it in step with category.
     */
    private boolean footballSelected = true;

    private FragmentActivity activity;
    private ExpertRecommendApi presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding must happen before initViews, which touches bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Cached once and used as the context for adapters, image loading and screen launches.
        activity = getActivity();
        initViews();
        return rootView;
    }

    private void initViews() {
        //创建presenter
        presenter = new ExpertRecommendApi(this);

        mBarNormal.setTitleText(getString(R.string.recommend));
        mBarNormal.setBackVisibility(false);

        // Draws the banner from ad data already available, so the header can fill before
        // loadAdImage's request returns.
        showAdBanner();

        //论坛板块
        mRvForum.setLayoutManager(new GridLayoutManager(activity, 4));
        // Starts empty; showExpertList fills in the four fixed forum entries.
        forumAdapter = new RecommendForumAdapter(new ArrayList<ExpertListBean.DataBean>());
        mRvForum.setAdapter(forumAdapter);
        ((SimpleItemAnimator) mRvForum.getItemAnimator()).setSupportsChangeAnimations(false);

        //大神模块
        mRvOkami.setLayoutManager(new GridLayoutManager(activity, 4));
        okamiAdapter = new RecommendOkamiAdapter(new ArrayList<ExpertListBean.DataBean>());
        mRvOkami.setAdapter(okamiAdapter);
        ((SimpleItemAnimator) mRvOkami.getItemAnimator()).setSupportsChangeAnimations(false);

        //推荐列表
        mRvRecommend.setLayoutManager(new LinearLayoutManager(activity));
        recommendAdapter = new RecommendRecommendAdapter(new ArrayList<RecommendListBean.DataBean>());
        mRvRecommend.setAdapter(recommendAdapter);
        // The empty view goes into the RecyclerView's parent, which the match adapter also uses
        // for its own empty view.
        recommendAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvRecommend.getParent());

        //比赛列表
        matchAdapter = new RecommendMatchAdapter(new ArrayList<RecommendMatchBean.DataBean>());
        // The match adapter is not attached here; tv_match swaps it into mRvRecommend, so both
        // lists share one RecyclerView.
        matchAdapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRvRecommend.getParent());

        ((SimpleItemAnimator) mRvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);

        // Starts on the recommendation tab with football, matching the initial values category 1
        // and footballSelected true.
        selectTopTab(mTvExpert);
        selectSportTab(mTvFootball);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The ad is requested at once, while the list reload below waits one second.
                loadAdImage();

                // Refresh always returns to the recommendation list. The top tab, sport tab,
                // category and adapter are reset to the expert/football state, and load-more stays
                // off until showRecommendList turns it back on.
                selectTopTab(mTvExpert);
                selectSportTab(mTvFootball);
                category = 1;
                footballSelected = true;
                mRvRecommend.setAdapter(recommendAdapter);
                recommendAdapter.setEnableLoadMore(false);

                // 延迟1秒后重新加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is reset before refreshUserHead runs. That call requests experts,
                        // and showExpertList then requests recommendations, so the result replaces
                        // the list and showRecommendList's finishRefresh ends the spinner.
                        page = 1;
                        refreshUserHead();
                    }
                }, 1000);

            }
        });

        //加载更多
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a page loads, so the two cannot run together;
                // showRecommendList enables it again.
                mRefreshLayout.setEnableRefresh(false);
                mRvRecommend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The follow tab also uses recommendAdapter, so the selected top tab
                        // decides which counter advances and which request runs. For example, on
                        // the follow tab with matchPage 1, the next call asks for concern page 2
                        // with 10 rows.
                        if (mTvFollow.isSelected()) {
                            matchPage++;
                            presenter.getConcernList(category, matchPage, 10);
                        } else {
                            page++;
                            presenter.getRecommendList(category, page, 10);
                        }
                    }
                }, 1000);
            }
        }, mRvRecommend);

        matchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same pattern as the recommendation list: refresh stays blocked until
                // showRecommendMatch enables it, and matchPage advances before the request.
                mRefreshLayout.setEnableRefresh(false);
                mRvRecommend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        matchPage++;
                        presenter.getRecommendMatchList(category, matchPage, 10);
                    }
                }, 1000);
            }
        }, mRvRecommend);

        //比赛item点击
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and footballSelected picks the
                // football or basketball detail screen for the match id.
                RecommendMatchBean.DataBean itemData = (RecommendMatchBean.DataBean) adapter.getData().get(position);
                if (footballSelected)
                    MatchDetailActivity.startAtItem(getContext(), itemData.getId(), 6);
                else
                    MatchDetailBBActivity.startWithItem(getContext(), itemData.getId(), 5);
            }
        });

        forumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order built in showExpertList. Positions 0 and 1 open
                // forums 1 and 2, and positions 2 and 3 open the football and basketball
                // interaction areas.
                switch (position) {
                    case 0:
                        ForumActivity.start(activity, 1);
                        break;
                    case 1:
                        ForumActivity.start(activity, 2);
                        break;
                    case 2:
                        InteractAreaActivity.start(activity, InteractAreaActivity.TYPE_FOOTBALL);
                        break;
                    case 3:
                        InteractAreaActivity.start(activity, InteractAreaActivity.TYPE_BASKETBALL);
                        break;
                }
            }
        });

        //大神详情
        okamiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The user id is turned into a String by concatenation before it is passed.
                OkamiDtActivity.start(activity, okamiAdapter.getItem(position).getUser_id() + "");
            }
        });

        //推荐动态
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendDtActivity.start(activity, recommendAdapter.getItem(position).getId());
            }
        });

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_okami_dt child view reacts here.
                if (view.getId() == R.id.ll_okami_dt)
                    OkamiDtActivity.start(activity, recommendAdapter.getItem(position).getUser_id());
            }
        });
    }

    public void refreshUserHead() {
        // Uses the default trophy icon when the stored logo is null or empty. Otherwise the logo
        // loads without the cache, so a changed avatar appears.
        if (!TextUtils.isEmpty(UserManager.getInstance().getLogo2()))
            ImageLoader.loadTrophyImageSkipCache(activity, UserManager.getInstance().getLogo2(), mIvHead);
        else
            mIvHead.setImageResource(R.mipmap.icon_trophy_default);
        // Requests page 1 with 8 experts. showExpertList then starts the recommendation request,
        // so this call also reloads the list.
        presenter.getExpertList(1, 8);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the list reloads from page 1 through refreshUserHead's request chain,
        // and the ad is requested again.
        page = 1;
        refreshUserHead();
        loadAdImage();
    }

    //获取广告图片
    @Override
    public void loadAdImage() {
        // Calls the User/AdImage endpoint with type 1. On success the raw response is stored under
        // AD_IMAGE and the banner is redrawn. Errors go to a_2.error, and onComplete does nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params, String.class, getActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String o) {
                PrefsHelper.getInstance(activity).putString("AD_IMAGE", o);
                showAdBanner();
            }

            @Override
            public void onError(int type, String errorMsg) {
                a_2.error(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    private void showAdBanner() {
        // Nothing changes unless an ad exists for index 5 with enabled equal to 1. Mode 1 shows
        // the cover image, and any other mode shows the text content.
        if (UserManager.getInstance().getAdImage(5) != null) {
            final AdImageBean adImage = UserManager.getInstance().getAdImage(5);
            if (adImage.getEnabled() == 1) {
                if (adImage.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
                // Both views get the same handler, which opens the ad link, whichever of them is
                // visible.
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });

                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
            }
        }
    }

    @Override
    public void showExpertList(ExpertListBean bean) {
        //论坛
        ArrayList<ExpertListBean.DataBean> forumData = new ArrayList<>();
        // Builds four local entries from icons and titles rather than from server data; the loop
        // bound of 4 requires both arrays to hold at least four items.
        for (int i = 0; i < 4; i++) {
            ExpertListBean.DataBean forumBean = new ExpertListBean.DataBean();
            forumBean.setIcon(icons[i]);
            forumBean.setNickname(titles[i]);
            forumData.add(forumBean);
        }
        forumAdapter.setNewData(forumData);
        forumAdapter.notifyDataSetChanged();

        //大神列表
        okamiAdapter.setNewData(bean.getData());
        // The expert grid takes the server's list as is. The recommendation request that follows
        // uses the current category and page, so callers set page to 1 first when reloading.
        okamiAdapter.notifyDataSetChanged();

        //拉取默认数据-推荐
        presenter.getRecommendList(category, page, 10);
    }

    @Override
    public void showRecommendList(RecommendListBean bean) {
        // Page 1 replaces the whole list and later pages append. Any path that reloads from the
        // top must set page back to 1 before requesting, or stale rows stay above the new ones.
        // The follow list shares this adapter and counts its pages with matchPage.
        int shownPage = mTvFollow.isSelected() ? matchPage : page;
        if (shownPage == 1)
            recommendAdapter.setNewData(bean.getData());
        else
            recommendAdapter.addData(bean.getData());

        recommendAdapter.notifyDataSetChanged();
        // Both load-more paths disable refresh, so it is enabled again here; finishRefresh ends
        // any pending pull-to-refresh.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // pageCount arrives as a string and is parsed, so a non-numeric value throws
        // NumberFormatException. With pageCount "3", page 2 completes loading and keeps load-more
        // on, while page 3 calls loadMoreEnd.
        if (shownPage >= Integer.parseInt(bean.getPageCount())) {
            //数据全部加载完毕
            recommendAdapter.loadMoreEnd();
        } else {
            //成功获取更多数据
            recommendAdapter.loadMoreComplete();
            recommendAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showRecommendMatch(RecommendMatchBean bean) {
        // Same replace-or-append rule as the recommendation list, keyed on matchPage alone; tab
        // and sport clicks reset matchPage to 1 before requesting.
        if (matchPage == 1)
            matchAdapter.setNewData(bean.getData());
        else
            matchAdapter.addData(bean.getData());

        matchAdapter.notifyDataSetChanged();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Same page-count check as showRecommendList, using matchPage; for example, matchPage 2
        // against pageCount "2" ends loading.
        if (matchPage >= Integer.parseInt(bean.getPageCount())) {
            //数据全部加载完毕
            matchAdapter.loadMoreEnd();
        } else {
            //成功获取更多数据
            matchAdapter.loadMoreComplete();
            matchAdapter.setEnableLoadMore(true);
        }
    }

    //切换tab选中及不选中效果
    private void selectSportTab(TextView tv) {
        // Resets both sport tabs to the outlined, unselected style, then gives only the passed tab
        // the filled, selected style.
        mTvFootball.setTextColor(CommonUtils.getColor(activity, R.color.orange));
        mTvFootball.setBackgroundResource(R.drawable.shape_border_orange_r30);
        mTvBasketball.setTextColor(CommonUtils.getColor(activity, R.color.orange));
        mTvBasketball.setBackgroundResource(R.drawable.shape_border_orange_r30);

        mTvFootball.setSelected(false);
        mTvBasketball.setSelected(false);

        tv.setTextColor(CommonUtils.getColor(activity, R.color.white));
        tv.setBackgroundResource(R.drawable.shape_bg_orange_r30);
        tv.setSelected(true);
    }

    //切换tab选中及不选中效果
    private void selectTopTab(TextView tv) {
        // Resets all three top tabs, then highlights the passed one. Load-more, the sport clicks
        // and showRecommendList read the selected state set here to know which list is showing.
        mTvExpert.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));
        mTvMatch.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));
        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));

        mTvExpert.setSelected(false);
        mTvMatch.setSelected(false);
        mTvFollow.setSelected(false);

        tv.setTextColor(CommonUtils.getColor(activity, R.color.pro_red));
        tv.setSelected(true);
    }

    /**
     * 收到推荐刷新事件时重新加载推荐列表
     */
    public void onRecommendEvent(RecommendEventBus bee) {
        // Only events with the refresh flag set trigger a reload; resetting page makes
        // showRecommendList replace the rows.
        if (bee.isRefresh()) {
            page = 1;
            presenter.getRecommendList(category, page, 10);
        }
    }

    /**
     * 收到用户资料刷新事件时重新加载个人头像
     */
    public void onUserDataEvent(UserDataEventBus bee) {
        // When the refresh flag is set, reloads the avatar from UserManager's stored logo.
        if (bee.isRefresh())
            ImageLoader.loadTrophyImage(activity, UserManager.getInstance().getLogo2(), mIvHead);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so bound views must not be used
        // after this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_basketball, R.id.tv_football, R.id.tv_more, R.id.tv_follow, R.id.iv_head, R.id.tv_launch, R.id.tv_expert, R.id.tv_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching sport resets both page counters and sets category 2, then reloads the
            // selected top tab; the final else covers the follow tab.
            case R.id.tv_basketball:
                footballSelected = false;
                selectSportTab(mTvBasketball);
                matchPage = 1;
                page = 1;
                category = 2;
                if (mTvExpert.isSelected())
                    presenter.getRecommendList(category, page, 10);
                else if (mTvMatch.isSelected())
                    presenter.getRecommendMatchList(category, matchPage, 10);
                else
                    presenter.getConcernList(category, matchPage, 10);

                break;
            case R.id.tv_football:
                // Mirrors the basketball case with category 1 and footballSelected true.
                footballSelected = true;
                selectSportTab(mTvFootball);
                matchPage = 1;
                page = 1;
                category = 1;
                if (mTvExpert.isSelected())
                    presenter.getRecommendList(category, page, 10);
                else if (mTvMatch.isSelected())
                    presenter.getRecommendMatchList(category, matchPage, 10);
                else
                    presenter.getConcernList(category, matchPage, 10);

                break;
            case R.id.tv_follow:
                // The follow list needs a logged-in user; otherwise the login screen opens and the
                // tabs stay unchanged.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                } else {
                    selectTopTab(mTvFollow);
                    // The follow list reuses recommendAdapter, so the adapter is reattached in
                    // case the match adapter was showing.
                    mRvRecommend.setAdapter(recommendAdapter);
                    matchPage = 1;
                    presenter.getConcernList(category, matchPage, 10);
                }
                break;
            case R.id.tv_expert:
                selectTopTab(mTvExpert);
                mRvRecommend.setAdapter(recommendAdapter);
                page = 1;
                presenter.getRecommendList(category, page, 10);
                break;
            case R.id.tv_match:
                selectTopTab(mTvMatch);
                // Swaps the shared RecyclerView to the match adapter before its first page is
                // requested.
                mRvRecommend.setAdapter(matchAdapter);
                matchPage = 1;
                presenter.getRecommendMatchList(category, matchPage, 10);
                break;
            // The cast requires the hosting activity to be MainActivity; any other host throws
            // ClassCastException.
            case R.id.iv_head:
                ((MainActivity) activity).showPersonPage();
                break;
            case R.id.tv_more:
                OkamiListActivity.start(activity);
                break;
            case R.id.tv_launch:
                // Launching a recommendation passes three checks in order: login, then real-name
                // status, then expert status. A failed login opens the login screen. A failed
                // later check asks through a dialog whether to open the matching screen, and
                // cancelling does nothing.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                } else if (!UserManager.getInstance().isRealName()) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, "", "只有完善资料后才能发起推荐哦，是否完善资料?",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    RealNameActivity.start(activity);

                                }
                                @Override
                                public void onCancel() {

                                }
                            });
                    dialog.show();
                } else if (!UserManager.getInstance().isExpert()) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, "", "只有成为大神后才能发起推荐哦，是否发起大神申请?",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ExpertApplyActivity.launch(activity);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    dialog.show();
                } else {
                    LaunchRecommendActivity.start(activity);
                }
                break;
        }
    }
}
