/*
 * Shows the discover page, a set of entry labels that each open another screen. onCreateView binds
 * the views, hides the title bar's back button and sets the title. onResume calls
 * updateVisibility, which reads UserManager's recommend flag every time, so the analysis entry and
 * the two chat entries appear or vanish whenever the user comes back. Clicks on all nine labels
 * land in onViewClicked, which switches on the view id and launches a screen with activity as its
 * context.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.AnalyzeActivity;
import com.example.cp89.sport11.activity.BackPlayActivity;
import com.example.cp89.sport11.activity.DatabaseActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.InfoActivity;
import com.example.cp89.sport11.activity.InteractAreaActivity;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;

public class FindFragment extends BaseFragment {


    private Unbinder unbinder;
    private FragmentActivity activity;

    /**
     * Bound by ButterKnife in onCreateView and nulled again by unbind in onDestroyView.
     */
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;

    @BindView(R.id.tv_huifang)
    TextView tv_huifang;

    @BindView(R.id.tv_toutiao)
    TextView tvToutiao;
    @BindView(R.id.tv_fenxi)
    TextView tvFenxi;

    @BindView(R.id.tv_im_football)
    TextView tvImFootball;
    @BindView(R.id.tv_im_baskball)
    TextView tvImBaskball;

    @BindView(R.id.tv_data_football)
    TextView tvDataFootball;
    @BindView(R.id.tv_data_baskball)
    TextView tvDataBaskball;

    @BindView(R.id.tv_liao_football)
    TextView tvLiaoFootball;
    @BindView(R.id.tv_liao_baskball)
    TextView tvLiaoBaskball;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // The discover bar shows only a title, with no back button.
        barNormal.setBackVisibility(false);
        barNormal.setTitleText("发现");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Public so callers besides onResume can reapply the flag; it touches bound views, so it may
     * run only between onCreateView and onDestroyView.
     */
    public void updateVisibility() {
        if (UserManager.getInstance().isShowRecommend()) {
            tvFenxi.setVisibility(View.VISIBLE);
            tvLiaoFootball.setVisibility(View.VISIBLE);
            tvLiaoBaskball.setVisibility(View.VISIBLE);
        } else {
            tvFenxi.setVisibility(View.GONE);
            tvLiaoFootball.setVisibility(View.GONE);
            tvLiaoBaskball.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    /**
     * Only the ids listed here reach this method, and the switch has no default branch.
     */
    @OnClick({R.id.tv_fenxi, R.id.tv_toutiao,R.id.tv_im_football, R.id.tv_im_baskball, R.id.tv_data_football, R.id.tv_data_baskball, R.id.tv_liao_football, R.id.tv_liao_baskball,R.id.tv_huifang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toutiao:
                InfoActivity.launch(activity);
                break;
            case R.id.tv_fenxi:
                AnalyzeActivity.launch(activity,"50");
                break;
            case R.id.tv_huifang:
                BackPlayActivity.launch(activity,"52");
                break;
            case R.id.tv_im_football:
                // The forum gets 1 from the football label and 2 from the basketball label.
                ForumActivity.start(activity, 1);
                break;
            case R.id.tv_im_baskball:
                ForumActivity.start(activity, 2);
                break;
            // The football and basketball data entries make the same DatabaseActivity call with no
            // argument, so both open the same screen.
            case R.id.tv_data_football:
                DatabaseActivity.start(activity);
                break;
            case R.id.tv_data_baskball:
                DatabaseActivity.start(activity);
                break;
            case R.id.tv_liao_football:
                InteractAreaActivity.start(activity, InteractAreaActivity.TYPE_FOOTBALL);
                break;
            case R.id.tv_liao_baskball:
                InteractAreaActivity.start(activity, InteractAreaActivity.TYPE_BASKETBALL);
                break;
        }
    }
}
