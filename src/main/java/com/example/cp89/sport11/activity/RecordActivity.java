/*
 * Shows the "my records" screen: a title bar, a TabLayout and a ViewPager whose pages are
 * fragments built for the current user's id. onCreate sets the layout and binds the views with
 * ButterKnife before building the tabs, because setupTabs uses the bound views. The fragment list
 * is kept in a field so that ForumEventBus events can be passed on to the post and discussion
 * fragments. The back key first gives the video player a chance to leave full screen. The bindings
 * are released in onDestroy.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.fragment.InviteFragment;
import com.example.cp89.sport11.fragment.RecordDiscussFragment;
import com.example.cp89.sport11.fragment.RecordInfoFragment;
import com.example.cp89.sport11.fragment.RecordPostFragment;
import com.example.cp89.sport11.fragment.RecordRecommendFragment;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

// 我的记录 界面
public class RecordActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to clear the bound views and
     * click listener.
     */
    private Unbinder unbinder;
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Built in setupTabs and read by the event handler; it holds the same instances the pager
     * adapter displays.
     */
    private ArrayList<Fragment> fragments;
    private RecordActivity activity;

    /**
     * Builds an intent with no extras and launches this screen from the given context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record);
        // Binding has to come before setupTabs, which reads mBarNormal, mTabs and mViewPager.
        unbinder = ButterKnife.bind(this);
        activity = this;

        setupTabs();
        initExtras();
    }

    private void initExtras() {

    }

    private void setupTabs() {
        mBarNormal.setTitleText("我的记录");
        // The tab titles come from a string array resource, and its length decides how many pages
        // are built.
        String[] tabs = MyApplication.getInstance().getResources().getStringArray(R.array.record_tabs_name);
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Title i and the fragment added in the same pass share position i, which is how the
        // adapter pairs each title with its page. Each of the first five indexes creates a
        // different fragment type, all for the same user id.
        for (int i = 0; i < tabs.length; i++) {
            titles.add(tabs[i]);
            switch (i) {
                case 0:
                    fragments.add(InviteFragment.newInstance(UserManager.getInstance().getUserId2()));
                    break;
                case 1:
                    fragments.add(RecordPostFragment.newInstance(UserManager.getInstance().getUserId2()));
                    break;
                case 2:
                    fragments.add(RecordDiscussFragment.newInstance(UserManager.getInstance().getUserId2()));
                    break;
                case 3:
                    fragments.add(RecordInfoFragment.newInstance(UserManager.getInstance().getUserId2()));
                    break;
                case 4:
                    fragments.add(RecordRecommendFragment.newInstance(UserManager.getInstance().getUserId2()));
                    break;
                default:
                    break;
            }
        }
        // The adapter receives the same list object held in fragments, so the event handler
        // reaches the instances the pager displays.
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the tab count keeps every page alive once created. For example, with
        // five tabs all five fragments remain after swiping.
        mViewPager.setOffscreenPageLimit(tabs.length);
        // setupWithViewPager takes the tab labels from the adapter's titles, so it must come after
        // setAdapter.
        mTabs.setupWithViewPager(mViewPager);
        TabLayoutUtils.adjustTabMode(mTabs);
        addPageChangeListener();
    }

    private void addPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 刷新
    @Subscribe
    public void onEventMainThread(ForumEventBus event) {
        // Only the first RecordPostFragment in the list receives the event, because the loop
        // breaks on the first match.
        if (event.isRefresh()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecordPostFragment) {
                    ((RecordPostFragment) fragment).onForumRefresh(event);
                    break;
                }
            }
        }
        // This check is separate from the one above, so an event with both flags set reaches both
        // the post fragment and the discussion fragment.
        if (event.isDiscussRefresh()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecordDiscussFragment) {
                    ((RecordDiscussFragment) fragment).onForumEvent(event);
                    break;
                }
            }
        }
    }

    // 点击返回键
    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull returns true the back press is consumed and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Unbinding nulls the bound views and removes the back button's listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The back button in the title bar closes the screen directly with finish, without going
     * through onBackPressed, so the video check there is skipped.
     */
    @OnClick(R.id.ib_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        }
    }
}
