/*
 * Lets the user choose a sport to recommend: the football tile opens MatchSelectActivity with 1,
 * the basketball tile with 2. onCreate binds the views, sets the title and requests rule text from
 * the server, which is shown only when the reply is non-empty. The Unbinder returned by
 * ButterKnife.bind is kept in a field and released in onDestroy, so the bound views are usable
 * only between those two calls.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.RoundRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class LaunchRecommendActivity extends BaseActivity {


    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.tv_football_title)
    TextView mTvFootballTitle;
    @BindView(R.id.rl_football)
    RoundRelativeLayout mRlFootball;
    @BindView(R.id.tv_basketball_title)
    TextView mTvBasketballTitle;
    @BindView(R.id.rl_basketball)
    RoundRelativeLayout mRlBasketball;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Set in onCreate and released in onDestroy; it must be unbound exactly once, because a second
     * unbind throws.
     */
    private Unbinder unbinder;
    private LaunchRecommendActivity activity;
    public static void start(Context context) {
        Intent intent = new Intent(context, LaunchRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_recommend);
        unbinder = ButterKnife.bind(this);
        activity=this;
        initTitleBar();
        initData();
        loadRecommendRule();
    }
    public void loadRecommendRule() {
        Map<String, String> content = new HashMap<>();
        // Sent with an empty parameter map and decoded as a plain String.
        ApiClient.request("Recommend", "RuleDes", content, String.class, getBaseActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String obj) {
                // A null or empty reply leaves tv_content exactly as the layout defines it.
                if (!TextUtils.isEmpty(obj)) {
                    tv_content.setText(obj);
                    tv_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors leave tv_content untouched.
                a_2.b(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }
    private void initTitleBar() {
        mBarNormal.setTitleText("推荐球赛");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call every bound view field on the activity is null.
        unbinder.unbind();
    }

    @OnClick({R.id.ib_back, R.id.rl_football, R.id.rl_basketball})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_football:
                //足球
                MatchSelectActivity.start(activity, 1);
                break;
            case R.id.rl_basketball:
                //篮球
                MatchSelectActivity.start(activity, 2);
                break;
        }
    }

    private void initData() {
    }



}
