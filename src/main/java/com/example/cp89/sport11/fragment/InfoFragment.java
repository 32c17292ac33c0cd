/*
 * Builds the news home screen: title bar, head icon, ad slot, a banner of slides and a tabbed
 * pager of category pages. Loading is chained: refreshHead sets the head icon and asks
 * NewsSlideApi for slides; showSlides fills the banner and then asks for categories;
 * showClassifies rebuilds the pages and tabs. The ad is requested on each onResume and on
 * pull-to-refresh, and the response is kept under "AD_IMAGE" before showAdvertisement draws from
 * UserManager. Errors reaching showToast put the loading tip into a no-network or server-error
 * state, and its reload restarts the chain.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.ClassifyContract;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoSearchActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.ClassifyBean;
import com.example.cp89.sport11.bean.SlideBean;
import com.example.cp89.sport11.presenter.NewsSlideApi;
import com.example.cp89.sport11.eventbus.InfoEventBus;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.utils.LoadingTip;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.NetworkUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯页主页面
 */

public class InfoFragment extends BaseFragment implements ClassifyContract.Callback {

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.banner_guide_content)
    BGABanner mBannerContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_tip)
    LoadingTip mLoadingTip;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.ad_text)
    TextView ad_text;
    private FragmentActivity activity;
    private Unbinder unbinder;
    private NewsSlideApi presenter;
    /**
     * Page number handed to every InfoTabFragment; nothing in this class changes it from 1.
     */
    private int pageIndex = 1;
    /**
     * Kept so addPageListener can remove the previous listener; without that, each rebuild of the
     * tabs would add one more.
     */
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding precedes initViews and refreshHead, since both use the bound views and the
        // presenter created in initViews.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initViews();
        refreshHead();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreateView, so the ad request
        // repeats whenever the fragment comes back.
        loadAdImage();
    }

    @Override
    public void loadAdImage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        ApiClient.request("User", "AdImage", map, String.class, getActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The raw response string is stored as is under the AD_IMAGE key.
                PrefsHelper.getInstance(activity).putString("AD_IMAGE", s);
                // The request can finish after onDestroyView, when unbind has set ad_image to
                // null; drawing is skipped then.
                if (ad_image != null) showAdvertisement();
            }

            @Override
            public void onError(int i, String s) {
                a_2.b(s);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }


    private void showAdvertisement() {
        // Only an entry with enabled 1 is drawn: mode 1 shows the image, any other mode shows the
        // text. Nothing is hidden here, so views keep any earlier visibility.
        if (UserManager.getInstance().getAdImage(8) != null) {
            AdImageBean adImage = UserManager.getInstance().getAdImage(8);
            if (adImage.getEnabled() == 1) {
                if (adImage.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
                // Both views get the same link listener, whichever of them is visible.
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

    private void initViews() {
        presenter = new NewsSlideApi(this);
        mBarNormal.setTitleText(getString(R.string.information));
        // Draws whatever ad data UserManager already holds, before the request started in onResume
        // returns.
        showAdvertisement();
        // 设置数据源
        mBannerContent.setAdapter(new BGABanner.Adapter<ImageView, SlideBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, SlideBean model, int position) {
                // Each slide's cover image is loaded, with a placeholder resource shown until it
                // arrives.
                ImageLoader.loadImage(activity, model.getCoverImage(), R.mipmap.beijing, itemView);
            }
        });

        mBannerContent.setDelegate(new BGABanner.Delegate<ImageView, SlideBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView headIconIv, SlideBean model, int position) {
                InfoDtActivity.launch(activity, model.getId());
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts both the ad request and the slides-then-categories
                // chain; showSlides and showClassifies stop the spinner.
                loadAdImage();
                refreshHead();
            }
        });

        mLoadingTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void onReload() {
                refreshHead();
            }
        });
    }

    public void refreshHead() {
        // A non-empty logo2 is loaded without the cache so a changed logo appears; empty or null
        // falls back to the default trophy icon.
        if (!TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
            ImageLoader.loadTrophyImageSkipCache(activity, UserManager.getInstance().getLogo2(), mIvHead);
        } else {
            mIvHead.setImageResource(R.mipmap.icon_trophy_default);
        }
        // Starts the chain that continues in showSlides and then showClassifies.
        presenter.loadSlides();
    }

    private void addPageListener() {
        if (pageListener != null) mViewPager.removeOnPageChangeListener(pageListener);
        mViewPager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                a_2.b("TAG:" + position);
                // position indexes fragments directly, which matches the adapter built from the
                // same list in showClassifies. Only the two known page types are told to
                // lazy-load.
                Fragment fragment = fragments.get(position);
                if (fragment instanceof InfoReclassifyFragment) {
                    InfoReclassifyFragment reclassifyFragment = (InfoReclassifyFragment) fragment;
                    reclassifyFragment.tryLazyLoad();
                } else if (fragment instanceof InfoTabFragment) {
                    InfoTabFragment tabFragment = (InfoTabFragment) fragment;
                    tabFragment.tryLazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages in pager order, one per category, rebuilt on each showClassifies call.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void showSlides(ArrayList<SlideBean> list) {
        // Ends the refresh spinner and loading tip once slides arrive, before the categories come
        // back.
        mRefreshLayout.finishRefresh();
        mLoadingTip.setLoadingTip(LoadingTip.LoadingState.finish);
        // 设置数据源
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Object> objects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i).getTitle());
            objects.add(list.get(i).getCoverImage());
        }
        // Slides and their titles go in as two lists in the same order, one title per slide.
        mBannerContent.setData(list, arrayList);
        // Categories are requested only after slides succeed, so a slide error leaves the existing
        // tabs as they are.
        presenter.loadClassifies();
    }

    @Override
    public void showClassifies(ArrayList<ClassifyBean> list) {
        // The pager is detached and old pages removed at once with commitNowAllowingStateLoss. The
        // removal must finish before the new adapter is set, and it also runs when state is
        // already saved.
        List<String> titltes = new ArrayList<>();
        // A refresh rebuilds the pages. The old ones leave the fragment manager first, where the new
        // adapter would otherwise find them again by their tags.
        if (!fragments.isEmpty()) {
            mViewPager.setAdapter(null);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) transaction.remove(fragment);
            transaction.commitNowAllowingStateLoss();
            fragments.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            // 这里取出分类数据
            titltes.add(list.get(i).getName());
            // A template of "2" gives an InfoReclassifyFragment; any other value, null included,
            // gives an InfoTabFragment. The constant is the receiver, so null does not throw.
            if ("2".equals(list.get(i).getTemplate())) {
                fragments.add(InfoReclassifyFragment.newInstance(list.get(i).getId(), true));
            } else {
                fragments.add(InfoTabFragment.newInstance(list.get(i).getId(), pageIndex, true));
            }
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, titltes));
        // The limit equals the category count, so every page stays created once built; for
        // example, 6 categories keep all 6 alive.
        mViewPager.setOffscreenPageLimit(list.size());
        // Tabs take their titles from the adapter, so titltes must stay in the same order as
        // fragments.
        mTabs.setupWithViewPager(mViewPager);
        TabLayoutUtils.adjustTabMode(mTabs);
        // Re-attached after each rebuild so onPageSelected indexes the new fragments list.
        addPageListener();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // The tip state depends on connectivity at the moment the message arrives.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.no_network);
        } else {
            mLoadingTip.setLoadingTip(LoadingTip.LoadingState.serever_error);
        }
    }

    /**
     * Only refresh events reload the head icon and restart the slides and categories chain.
     */
    public void onInfoEvent(InfoEventBus infoEventBus) {
        if (infoEventBus.isRefresh()) {
            refreshHead();
        }
    }

    /**
     * Only the head icon is redrawn; slides and tabs stay as they are.
     */
    public void onUserDataEvent(UserDataEventBus userDataEventBus) {
        if (userDataEventBus.isRefresh()) {
            ImageLoader.loadTrophyImage(activity, UserManager.getInstance().getLogo2(), mIvHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ib_back, R.id.iv_head, R.id.tv_search})
    public void onClick(View view) {
        // ib_back has no bound field and only finishes the host activity.
        switch (view.getId()) {
            case R.id.tv_search:
                InfoSearchActivity.start(activity);
                break;
            case R.id.iv_head:
                ((MainActivity) activity).showPersonPage();
                break;
            case R.id.ib_back:
                getActivity().finish();
                break;
        }
    }
}
