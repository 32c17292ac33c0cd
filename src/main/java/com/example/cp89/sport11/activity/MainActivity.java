/*
 * Runs the main screen: a bottom tab bar whose tabs show and hide fragments in one container, plus
 * login-state handling and event forwarding. On create it requests the system config, and only a
 * successful reply stores the recommend flag and builds the tabs. Until then tabController stays
 * null, which is why later handlers check it. Tab clicks, showPersonPage and update events all go
 * through switchFragment, which keeps each fragment alive under its class-name tag and tracks the
 * visible one in currentFragment. Bus events go to currentFragment when its type matches, except
 * user-data events, which reach every attached fragment of the listed types.
 */
package com.example.cp89.sport11.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseMainActivity;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.InfoEventBus;
import com.example.cp89.sport11.eventbus.RecommendEventBus;
import com.example.cp89.sport11.eventbus.TokenEventbus;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.fragment.BiSaiParentFragment;
import com.example.cp89.sport11.fragment.DatabaseFragment;
import com.example.cp89.sport11.fragment.FindFragment;
import com.example.cp89.sport11.fragment.InfoFragment;
import com.example.cp89.sport11.fragment.PersonFragment;
import com.example.cp89.sport11.fragment.RecommendFragment;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.SpecialTab;
import com.example.cp89.sport11.views.SpecialTabRound;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseMainActivity {

    /**
     * Null until setupTabs runs after the config request succeeds. It is rebuilt each time
     * setupTabs runs again.
     */
    public NavigationController tabController;


    /**
     * 切换的Fragment
     */
    private Fragment currentFragment;

    /**
     * Starts at 0, so the first back press always differs from it by more than 2000 ms and shows
     * the toast.
     */
    private long lastBackPressedTime;

    /**
     * Overlay view: visible and clickable only while logged out, and its click opens the login
     * screen once setupTabs has attached the listener.
     */
    @BindView(R.id.tag_view)
    View tagView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The tab bar and first fragment appear only after this request succeeds. On error only
        // the message is passed on, and no tabs are built.
        loadSysConfig();
        initBaseConfig(false);
        startTimer(3000);
    }

    public void loadSysConfig() {
        ApiClient.request("SysConfig", "Role", new HashMap<String, String>(), SysConfigBean.class, this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean res) {
                // The flag must be stored before showHomeFragment, because setupTabs reads it to
                // choose between the four-tab and three-tab layout.
                UserManager.getInstance().setShowRecommend(res.getRecommend_enabled());
                showHomeFragment();
            }

            @Override
            public void onError(int code, String msg) {
                a_2.b(msg);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    public void loadUserInfo() {
        // A logged-out user is sent to the login screen and no request is made.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(this);
            return;
        }
        ApiClient.request("User", "UserInfo", new HashMap<String, String>(), UserInfoBean.class, getHostActivity(), new ApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean res) {
                UserManager.getInstance().saveUserInfo(res);
            }

            @Override
            public void onError(int code, String msg) {
                handleRequestError(msg);
                a_2.b(msg);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume so the overlay follows a login or logout that happened on
        // another screen.
        if (UserManager.getInstance().isLoggedIn()) {
            tagView.setVisibility(View.INVISIBLE);
            tagView.setClickable(false);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setClickable(true);
        }
        // The ad image is re-requested on every resume, not just at creation.
        loadAdImage();
    }

    /**
     * 初始化底部导航栏
     */
    private void setupTabs() {
        PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);
        // The tab order here must mirror the index switch in onSelected. With the recommend flag
        // on, index 1 is the recommend tab; with it off, index 1 is the round find tab.
        if (UserManager.getInstance().isShowRecommend()) {
            tabController = tab.custom()
                    .addItem(createTab(R.mipmap.tab_live_n, R.mipmap.tab_live_h, "比赛"))
                    .addItem(createTab(R.mipmap.tab_info_n, R.mipmap.tab_info_h, getString(R.string.recommend)))
                    .addItem(createTab(R.mipmap.tab_find_n,
                            R.mipmap.tab_find_h, "发现"))
                    .addItem(createTab(R.mipmap.tab_me_n, R.mipmap.tab_me_h, "我"))
                    .build();
        } else {
            tabController = tab.custom()
                    .addItem(createTab(R.mipmap.tab_live_n, R.mipmap.tab_live_h, "比赛"))
                    .addItem(createRoundTab(R.mipmap.tab_find_n, R.mipmap.tab_find_h, "发现"))
                    .addItem(createTab(R.mipmap.tab_me_n, R.mipmap.tab_me_h, "我"))
                    .build();
        }
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
        tabController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // The flag is re-read on each selection, not captured when the tabs were built.
                // Example: with the flag off, index 2 maps to PersonFragment, and with it on,
                // index 2 maps to FindFragment.
                if (UserManager.getInstance().isShowRecommend()) {
                    switch (index) {
                        case 0:
                            switchFragment(BiSaiParentFragment.class);
                            break;
                        case 1:
                            switchFragment(RecommendFragment.class);
                            break;
                        case 2:
                            switchFragment(FindFragment.class);
                            break;
                        case 3:
                            switchFragment(PersonFragment.class);
                            break;
                    }
                } else {
                    switch (index) {
                        case 0:
                            switchFragment(BiSaiParentFragment.class);
                            break;
                        case 1:
                            switchFragment(FindFragment.class);
                            break;
                        case 2:
                            switchFragment(PersonFragment.class);
                            break;
                    }
                }

            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    private BaseTabItem createTab(int resId, int resIdPress, String text) {
        SpecialTab tab = new SpecialTab(this);
        tab.initialize(resId, resIdPress, text);
        tab.setTextDefaultColor(Color.GRAY);
        // Opaque ARGB colour for the selected tab's label. Unselected labels stay gray.
        tab.setTextCheckedColor(0xffe74c5b);
        return tab;
    }

    private BaseTabItem createRoundTab(int resId, int resIdPress, String text) {
        SpecialTabRound tab = new SpecialTabRound(this);
        tab.initialize(resId, resIdPress, text);
        tab.setTextDefaultColor(Color.GRAY);
        tab.setTextCheckedColor(0xffe74c5b);
        return tab;
    }

    /**
     * 显示首页
     */
    private void showHomeFragment() {
        // The bar is built before the switch so the first fragment is shown under a tab bar.
        setupTabs();
        switchFragment(BiSaiParentFragment.class);
    }


    @Override
    public void onBackPressed() {
        // A full-screen video is exited first, and that press does not count toward leaving.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Two presses within 2000 ms exit. Example: a press at t=0 shows the toast and records 0;
        // a press at t=1500 gives 1500 ≤ 2000 and exits; a press at t=2500 instead gives 2500 >
        // 2000, so the toast shows again and the time is reset.
        if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressedTime = System.currentTimeMillis();
        } else {
            finish();
            // After finishing, the process is killed outright, so nothing after this line runs.
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }


    /**
     * Shows the specified Fragment in the container and hides the current one.
     *
     * @param targetFragmentClass Specified Fragment class
     */
    public void switchFragment(Class<? extends Fragment> targetFragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fragments are looked up by class name, the same tag used when adding them, so each class
        // has at most one instance and its state survives switches.
        Fragment targetFragment = fragmentManager.findFragmentByTag(targetFragmentClass.getName());
        if (targetFragment == null) {
            try {
                // Reflection needs a public no-argument constructor. If creation fails, the trace
                // is printed and targetFragment stays null.
                targetFragment = targetFragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Selecting the visible fragment again returns before commit, so the begun transaction is
        // discarded and the fragment is not refreshed.
        if (currentFragment != null && currentFragment == targetFragment) {
            return;
        }
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (targetFragment != null && !targetFragment.isAdded()) {
            ft.add(R.id.center_frame, targetFragment, targetFragmentClass.getName());
        } else {
            // Only an already-added fragment gets its refresh hook. A newly added one runs its
            // normal lifecycle instead.
            if (targetFragment instanceof RecommendFragment) {
                ((RecommendFragment) targetFragment).refreshUserHead();
            }
            if (targetFragment instanceof FindFragment) {
                ((FindFragment) targetFragment).updateVisibility();
            }
            if (targetFragment instanceof PersonFragment) {
                ((PersonFragment) targetFragment).refresh();
            }
            ft.show(targetFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // example from a network callback. If the activity is later restored, this change may be
        // lost.
        ft.commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the visible fragment before the base handling.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(TokenEventbus event) {
        // Login fetches the user info; logout returns the bar to the first tab. The null check
        // covers logout events that arrive before the tabs are built.
        if (event.isLogin()) {
            loadUserInfo();
        } else {
            if (this.tabController != null) {
                this.tabController.setSelect(0);
            }
        }
    }

    public void showPersonPage() {
        switchFragment(PersonFragment.class);
        if (this.tabController != null) {
            // The last tab is the person tab in both layouts, so count − 1 works whether there are
            // four tabs or three.
            this.tabController.setSelect(this.tabController.getItemCount() - 1);
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateEventBus event) {
        // TYPE_MAIN rebuilds the whole bar, for example after the recommend flag changes, and goes
        // back to the first fragment. Any other type reaches the match fragment only while it is
        // visible.
        if (event.getRefreshPageType() == UpdateEventBus.TYPE_MAIN) {
            setupTabs();
            switchFragment(BiSaiParentFragment.class);
        } else {
            if (currentFragment != null && currentFragment instanceof BiSaiParentFragment)
                ((BiSaiParentFragment) currentFragment).onUpdateEvent(event);
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateBBEventBus event) {
        if (currentFragment != null && currentFragment instanceof BiSaiParentFragment)
            ((BiSaiParentFragment) currentFragment).onUpdateBBEvent(event);
    }

    @Subscribe
    public void onEventMainThread(FollowEventBus event) {
        if (currentFragment != null && currentFragment instanceof BiSaiParentFragment)
            ((BiSaiParentFragment) currentFragment).onFollowEvent(event);
    }

    @Subscribe
    public void onEventMainThread(BiSaiEventBus event) {
        if (currentFragment != null && currentFragment instanceof BiSaiParentFragment)
            ((BiSaiParentFragment) currentFragment).onBiSaiEvent(event);
    }

    @Subscribe
    public void onEventMainThread(RecommendEventBus event) {
        if (currentFragment != null && currentFragment instanceof RecommendFragment) {
            ((RecommendFragment) currentFragment).onRecommendEvent(event);
        }
    }

    @Subscribe
    public void onEventMainThread(InfoEventBus event) {
        if (currentFragment != null && currentFragment instanceof InfoFragment) {
            ((InfoFragment) currentFragment).onInfoEvent(event);
        }
    }

    @Subscribe
    public void onEventMainThread(UserDataEventBus event) {
        // This scans every fragment the manager holds, hidden ones included, so tabs not on screen
        // also get the user-data change.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof RecommendFragment) {
                ((RecommendFragment) f).onUserDataEvent(event);
            }
            if (f instanceof InfoFragment) {
                ((InfoFragment) f).onUserDataEvent(event);
            }
            if (f instanceof DatabaseFragment) {
                ((DatabaseFragment) f).onUserDataChanged(event);
            }
        }
    }


    @Override
    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        // type "1" selects the ad category. The reply is stored as a raw string under AD_IMAGE and
        // replaces any earlier value.
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onSuccess(String res) {
                PrefsHelper.getInstance(MainActivity.this).putString("AD_IMAGE", res);
            }

            @Override
            public void onError(int code, String msg) {
                a_2.b(msg);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }
}
