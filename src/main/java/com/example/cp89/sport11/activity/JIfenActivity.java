/*
 * Shows the user's level, experience and the tasks for earning points. onCreate binds views and
 * fills the level row from UserManager. Every onResume reloads tasks from User/ScoreTask.
 * showScoreTasks then splits the reply into two summary entries, which fill the header texts and
 * the progress bar, and the remaining task entries, which go to the adapter through the shared
 * taskList.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.JifenTaskAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.ScoreTaskBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.UserManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赚取积分
 */
public class JIfenActivity extends BaseActivity {
    private JIfenActivity activity;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;

    @BindView(R.id.ll_user_info)
    RelativeLayout llUserInfo;

    @BindView(R.id.ll_jifen_detail)
    LinearLayout llJifenDetail;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_jingyan_value)
    TextView tvJingyanValue;

    @BindView(R.id.tv_shengji_value)
    TextView tvShengjiValue;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private JifenTaskAdapter taskAdapter;

    List<ScoreTaskBean> taskList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen);
        ButterKnife.bind(this);
        activity = this;
        initViews();

        // The check comes after initViews, so a guest gets the built screen, which stays open
        // beneath the login screen, and onResume still requests tasks.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadScoreTasks();
    }


    /**
     * The footer note is a plain TextView made in code. setTextSize(10) is in sp, while the
     * padding of 20 is in pixels.
     */
    private void initViews(){
        taskAdapter = new JifenTaskAdapter(taskList);
        TextView tvNote = new TextView(activity);
        tvNote.setText("积分用来看推荐球赛，有利情报，每日0点任务自动更新，若有违反对应规则，积分作废");
        tvNote.setTextSize(10);
        tvNote.setPadding(20, 20, 20, 20);
        taskAdapter.setFooterView(tvNote);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(taskAdapter);

        ImageLoader.loadTrophyImageSkipCache(activity, UserManager.getInstance().getLogo2(), ivUserLogo);
        tvLevel.setText("LV" + UserManager.getInstance().getGrade2());
        // Levels 1 to 7 pick the matching icon; any other value, such as 0 or 8, falls back to the
        // level 1 icon.
        switch (UserManager.getInstance().getGrade2()) {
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

    /**
     * Sends an empty parameter map, and the reply is parsed as a list of ScoreTaskBean through the
     * TypeToken. On error the previous list stays on screen.
     */
    public void loadScoreTasks() {
        HashMap<String, String> param = new HashMap<>();
        ApiClient.request("User", "ScoreTask", param, new TypeToken<List<ScoreTaskBean>>() {
        }.getType(), getBaseActivity(), new ApiCallback<List<ScoreTaskBean>>() {
            @Override
            public void onSuccess(List<ScoreTaskBean> data) {
                hideLoadingDialog();
                showScoreTasks(data);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                a_2.error(msg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Entries with id 100 and id 200 are summary values, shown as name:score in the header and
     * kept out of the task list. Their scores must parse as integers, or parseInt throws. Every
     * other entry becomes a task.
     */
    public void showScoreTasks(List<ScoreTaskBean> list) {
        taskList.clear();
        int exp = 0, level = 0;
        for (int i = 0; i < list.size(); i++) {
            ScoreTaskBean taskBean = list.get(i);
            if (taskBean.getId() == 100) {
                tvJingyanValue.setText(taskBean.getName() + ":" + taskBean.getScore());
                exp = Integer.parseInt(taskBean.getScore());
            } else if (taskBean.getId() == 200) {
                tvShengjiValue.setText(taskBean.getName() + ":" + taskBean.getScore());
                level = Integer.parseInt(taskBean.getScore());
            } else {
                taskList.add(taskBean);
            }
        }
        // no progress when both values are missing or zero
        int p = exp + level == 0 ? 0 : exp * 100 / (exp + level);

        // Progress is exp's share of exp + level as a percent, using integer division. Example:
        // exp 30 and level 70 gives 30 * 100 / 100 = 30, and exp 1 and level 2 gives 100 / 3 = 33.
        progress.setProgress(p);
        taskAdapter.setNewData(taskList);
        taskAdapter.notifyDataSetChanged();

    }

    /**
     * Needs no extras; the screen reads its data from UserManager and the ScoreTask request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JIfenActivity.class);
        context.startActivity(intent);
    }


    /**
     * Back finishes the screen; the points summary row opens JIfenDetailActivity.
     */
    @OnClick({R.id.iv_back, R.id.ll_jifen_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_jifen_detail:
                JIfenDetailActivity.start(activity);
                break;
        }
    }
}
