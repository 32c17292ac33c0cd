/*
 * Shows another user's profile: a header with nickname, avatar, follow, fan and like counts and a
 * level badge, above a tab pager of record fragments for that user. The user id comes in as an
 * intent extra from start. initView builds the presenter and the pager, and loadData then asks
 * UserApi for the details. The results come back through the UserDetailContract.Callback methods.
 * The loaded UserDetailBean is kept so the follow button can check login, self-follow and the
 * target id before asking the presenter to follow or unfollow. Forum refresh events from the event
 * bus are passed on to the matching fragment in the pager.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.UserDetailContract;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.UserDetailBean;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.fragment.RecordDiscussFragment;
import com.example.cp89.sport11.fragment.RecordInfoFragment;
import com.example.cp89.sport11.fragment.RecordPostFragment;
import com.example.cp89.sport11.fragment.RecordRecommendFragment;
import com.example.cp89.sport11.presenter.UserApi;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PersonInfoActivity extends BaseActivity implements UserDetailContract.Callback {
    /**
     * start writes this extra key and initView reads it, so both must use the same key for the id
     * to reach the screen.
     */
    private static String idExtraKey = "id";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fensi_num)
    TextView tvFensiNum;
    @BindView(R.id.tv_thumb_up)
    TextView tvThumbUp;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    /**
     * This list is kept as a field rather than a local because onEventMainThread searches it to
     * pass on refresh events.
     */
    private ArrayList<Fragment> fragments;
    private PersonInfoActivity activity;
    private UserApi presenter;
    private Unbinder unbinder;
    private String userId;
    /**
     * This stays null until showUserDetail runs. The follow click handler returns early while it
     * is null, so taps before the details load do nothing.
     */
    private UserDetailBean userDetail;

    /**
     * Any Context can launch the screen, because startActivity is called on the context that is
     * passed in.
     */
    public static void start(Context activity, String id) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        intent.putExtra(idExtraKey, id);
        activity.startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // The Unbinder is stored so that onDestroy can clear the bound view fields and click
        // listeners.
        unbinder = ButterKnife.bind(this);
        activity = this;
        // initView must run first, because it creates the presenter and reads the userId that
        // loadData uses.
        initView();
        loadData();
    }

    private void initView() {
        // The presenter gets this activity as its callback, so its results arrive in
        // showUserDetail, showFollow and updateFollow.
        presenter = new UserApi(this);
        userId = getIntent().getStringExtra(idExtraKey);
        String[] tabsName = MyApplication.getInstance().getResources().getStringArray(R.array.record_tabs_name);
        // The first title, invitations, names a tab of the own records only (RecordActivity).
        tabsName = java.util.Arrays.copyOfRange(tabsName, 1, tabsName.length);
        List<String> titelLists = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each remaining title index maps to one fragment, and every fragment is built with the
        // same userId. Index 0 gets RecordPostFragment, 1 gets RecordDiscussFragment, 2 gets
        // RecordInfoFragment and 3 gets RecordRecommendFragment.
        for (int i = 0; i < tabsName.length; i++) {
            titelLists.add(tabsName[i]);
            switch (i) {
                case 0:
                    fragments.add(RecordPostFragment.newInstance(userId));
                    break;
                case 1:
                    fragments.add(RecordDiscussFragment.newInstance(userId));
                    break;
                case 2:
                    fragments.add(RecordInfoFragment.newInstance(userId));
                    break;
                case 3:
                    fragments.add(RecordRecommendFragment.newInstance(userId));
                    break;
                default:
                    break;
            }
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titelLists));
        // The offscreen limit equals the tab count, so the pager keeps every page's fragment
        // instead of destroying the distant ones. This keeps the fragments in the list in use
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(tabsName.length);
        mTabs.setupWithViewPager(mViewPager);
        TabLayoutUtils.adjustTabMode(mTabs);
        addPageListener();
    }

    private void loadData() {
        // The details are shown once the presenter calls back into showUserDetail.
        presenter.getUserDetail(userId);
    }

    @Override
    public void showUserDetail(UserDetailBean userDetail) {
        // This is stored for the follow click handler, which reads the profile's user id from it.
        this.userDetail = userDetail;
        tvName.setText(userDetail.getNickname());
        ImageLoader.loadTrophyImageSkipCache(activity, userDetail.getLogo(), ivLogo);
        // Each count is joined with a fixed suffix label, so getFollow() of 12 shows "12" followed
        // by the follow suffix.
        tvFollowNum.setText(userDetail.getFollow() + "关注");
        tvFensiNum.setText(userDetail.getFans() + "粉丝");
        tvThumbUp.setText(userDetail.getThumbUp() + "获赞");
        // The text is "LV" plus the grade, so grade 3 shows "LV3". The switch then picks the badge
        // icon. Grades 1 to 7 each have their own icon. Any other value, such as 0 or 8, falls
        // back to the level 1 icon while the text still shows the real grade.
        tvLevel.setText("LV" + userDetail.getGrade());
        switch (userDetail.getGrade()) {
            case 1:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_1);
                break;
            case 2:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_2);
                break;
            case 3:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_3);
                break;
            case 4:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_4);
                break;
            case 5:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_5);
                break;
            case 6:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_6);
                break;
            case 7:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_7);
                break;
            default:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_1);
                break;
        }
    }

    @Override
    public void showFollow(FollowBean b) {
        // This sets the label to the followed text again, after the click handler already changed
        // it, and shows the message carried in item2 of the result.
        mTvFollow.setText(getString(R.string.already_follow));
        ToastUtils.showToast(b.getItem2());
    }

    @Override
    public void updateFollow(FollowBean b) {
        // This sets the label back to the plus-follow text and shows the message carried in item2
        // of the result.
        mTvFollow.setText(getString(R.string.plus_follow));
        ToastUtils.showToast(b.getItem2());
    }

    private void addPageListener() {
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

    /**
     * Each flag is checked on its own, so a single event can refresh both the posts fragment and
     * the discussion fragment. The break means only the first fragment of each type is notified.
     */
    @Subscribe
    public void onEventMainThread(ForumEventBus event) {
        if (event.isRefresh()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecordPostFragment) {
                    ((RecordPostFragment) fragment).onForumRefresh(event);
                    break;
                }
            }
        }
        if (event.isDiscussRefresh()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecordDiscussFragment) {
                    ((RecordDiscussFragment) fragment).onForumEvent(event);
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If a video is playing in full-window mode, back first leaves that mode and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Taps on the follow count and fan count reach this method but fall to the default branch and
     * do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow_num, R.id.tv_fensi_num, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                // A guest is sent to the login screen and nothing else happens.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (userDetail == null) {
                    return;
                }
                // The viewer's numeric id is joined to "" to make a string that can be compared
                // with the profile's string id. Equal ids mean the viewer is looking at their own
                // profile, so following is refused with a toast.
                if (userDetail.getUserId().equals("" + UserManager.getInstance().getUserInfo().getUserId())) {
                    ToastUtils.showToast("自己不能关注自己");
                    return;
                }
                // The next action depends on the button's current label text. The not-followed
                // label restyles the button with a white background and red text and calls
                // followUser. The followed label restyles it with a red background and white text
                // and calls unfollowUser. The button changes before the request is made, and a
                // label that matches neither case does nothing.
                switch (mTvFollow.getText().toString()) {
                    case "加关注":
                        DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.white), activity.getResources().getDimension(R.dimen.dp_30), 1, CommonUtils.getColor(activity, R.color.red), mTvFollow);
                        mTvFollow.setText(getString(R.string.already_follow));
                        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.red));
                        presenter.followUser(userDetail.getUserId());
                        break;
                    case "已关注":
                        DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.red), activity.getResources().getDimension(R.dimen.dp_30), 0, CommonUtils.getColor(activity, R.color.red), mTvFollow);
                        mTvFollow.setText(getString(R.string.plus_follow));
                        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.white));
                        presenter.unfollowUser(userDetail.getUserId());
                        break;
                }
                break;
            default:
                break;
        }
    }
}
