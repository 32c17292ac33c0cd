/*
 * Shows a player's detail page. start passes the player id as an extra. initView creates the
 * presenter and a tab pager with a base info, statistics and match fragment. loadData then asks
 * PlayerInfoApi for the player, and showFBPlayerInfo puts the result into the title bar and logo.
 * The tab fragments are created without arguments, and the id is exposed through getPlayerId.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.FBPlayerInfoContract;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.base.BaseFragmentAdapter;
import com.example.cp89.sport11.bean.FBPlayerInfoBean;
import com.example.cp89.sport11.fragment.PlayerBaseInfoFragment;
import com.example.cp89.sport11.fragment.PlayerMatchFragment;
import com.example.cp89.sport11.fragment.PlayerStatisticsFragment;
import com.example.cp89.sport11.presenter.PlayerInfoApi;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.TabLayoutUtils;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PlayerDtActivity extends BaseActivity implements FBPlayerInfoContract.Callback {
    private static String playerIdExtraKey = "player_id";
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    /**
     * This starts as "", but initView overwrites it with the intent extra, which is null when the
     * extra is missing.
     */
    private String playerId = "";
    private PlayerDtActivity activity;
    private PlayerInfoApi presenter;
    private Unbinder unbinder;

    public static void start(Context ctx, String playerId) {
        Intent intent = new Intent(ctx, PlayerDtActivity.class);
        intent.putExtra(playerIdExtraKey, playerId);
        ctx.startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Callers get "" for a null or empty id, never null.
     */
    public String getPlayerId() {
        return  TextUtils.isEmpty(playerId) ? "" : playerId;
    }

    private void initView() {

        presenter = new PlayerInfoApi(this);
        playerId = getIntent().getStringExtra(playerIdExtraKey);
        // The tabs follow this resource array. Indexes 0, 1 and 2 get the base info, statistics
        // and match fragments.
        String[] tabsName = MyApplication.getInstance().getResources().getStringArray(R.array.player_dt_tabs_name);
        List<String> titelLists = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabsName.length; i++) {
            titelLists.add(tabsName[i]);
            switch (i) {
                case 0:
                    fragments.add(new PlayerBaseInfoFragment());
                    break;
                case 1:
                    fragments.add(new PlayerStatisticsFragment());
                    break;
                case 2:
                    fragments.add(new PlayerMatchFragment());
                    break;
                default:
                    break;
            }
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titelLists));
        // The limit equals the tab count, so every tab's fragment is kept rather than destroyed
        // when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(tabsName.length);
        mTabs.setupWithViewPager(mViewPager);
        TabLayoutUtils.adjustTabMode(mTabs);
        addPageListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_dt);
        unbinder = ButterKnife.bind(this);
        activity = this;
        initView();
        // loadData must follow initView, because it needs the presenter and playerId that initView
        // sets.
        loadData();
    }

    private void loadData() {
        presenter.getPlayerInfo(playerId);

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
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.ib_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }

    }

    @Override
    public void showFBPlayerInfo(FBPlayerInfoBean value) {
        mBarNormal.setTitleText(value.getName());
        // The logo address is the configured player logo prefix followed by the player's logo
        // value. For example, prefix P and logo "12.png" give P followed by "12.png". wait_bg is
        // the placeholder image.
        String player_logo_prefix = CommonUtils.getSysConfig(activity).getPlayer_logo_prefix();
        ImageLoader.loadImage(activity, player_logo_prefix + value.getLogo(), R.mipmap.wait_bg, mIvLogo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
