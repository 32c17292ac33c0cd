/*
 * Shows a titled screen that hosts an InfoTabFragment for the classify id passed in the launching
 * intent, with a search row that opens InfoSearchActivity. The id travels from launch to onCreate
 * under classifyIdKey. The generated binding routes search-row clicks to onViewClicked.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.fragment.InfoTabFragment;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.RoundRelativeLayout;

public class BackPlayActivity extends BaseActivity {


    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RoundRelativeLayout rlSearch;
    @BindView(R.id.fragment)
    FrameLayout fragment;

    /**
     * Key shared by launch and onCreate. Both must use the same value or the fragment receives a
     * null id.
     */
    private static String classifyIdKey="classifyId";

    public static void launch(Context context,String classifyId) {
        Intent intent = new Intent(context, BackPlayActivity.class);
        intent.putExtra(classifyIdKey,classifyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_title);
        ButterKnife.bind(this);
        // The layout is shared with AnalyzeActivity, which leaves this row as the layout declares
        // it. This screen sets it visible at runtime.
        rlSearch.setVisibility(View.VISIBLE);
        barNormal.setTitleText("看回放");
        barNormal.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // The id comes straight from the intent extra and is null when launch was not used to
        // start the screen. The other two arguments are fixed for this screen.
        transaction.replace(R.id.fragment,InfoTabFragment.newInstance(getIntent().getStringExtra(classifyIdKey),1,false)).commit();
    }

    /**
     * The binding attaches the listener only to rl_search, so the switch has just one reachable
     * case.
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // Passes a fixed string argument to InfoSearchActivity.start, with this activity
                // as the context.
                InfoSearchActivity.start(this,"52");
                break;
        }
    }
}
