/*
 * Lets the user pick one feedback type from a three-column grid and submit written feedback.
 * FeedbackApi acts as presenter: asked for the types, it answers through showFaceBackTypes. After
 * submitFeedback it answers through showFeedback, which toasts the returned message and closes the
 * screen. typeList is shared with the adapter, and selectedIndex names the one entry marked as
 * selected.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.FaceBackTypeAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.FaceBackTypeBean;
import com.example.cp89.sport11.bean.FeedbackBean;
import com.example.cp89.sport11.callback.FeedbackContract;
import com.example.cp89.sport11.presenter.FeedbackApi;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.Callback {
    private FeedbackActivity activity;
    private FeedbackApi presenter;

    /**
     * Gives the presenter the activity it reports back to.
     */
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.edt_content)
    ClearEditText mEdtContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FaceBackTypeAdapter adapter;
    private Unbinder unbinder;
    private List<FaceBackTypeBean> typeList = new ArrayList<FaceBackTypeBean>();
    /**
     * Index of the selected type in typeList. It starts at 0, so the first type is preselected
     * when the types arrive.
     */
    int selectedIndex = 0;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        unbinder = ButterKnife.bind(this);
        activity = FeedbackActivity.this;
        initViews();
        initData();
    }



    private void initViews() {
        presenter = new FeedbackApi(this);
        mBarNormal.setTitleText("反馈有奖");
        // Types are requested before the adapter exists. The adapter is built on typeList, which
        // showFaceBackTypes later refills.
        presenter.loadFeedbackTypes();

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FaceBackTypeAdapter(typeList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping the current selection does nothing. Otherwise the old entry is cleared
                // and the new one marked: with 0 selected, a tap on 2 unmarks 0, marks 2 and
                // stores 2.
                if (selectedIndex == position) {
                    return;
                }
                adapter.getItem(selectedIndex).setSelect(false);
                adapter.getItem(position).setSelect(true);
                adapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });


    }
    private void initData(){}

    @Override
    public void showFeedback(FeedbackBean feedbackBean) {
        showToast(feedbackBean.getItem2());
        finish();
    }

    @Override
    public void showFaceBackTypes(List<FaceBackTypeBean> list) {
        if (list == null) {
            return;
        }
        // The list is refilled in place and the entry at selectedIndex is marked. A null list
        // leaves the grid unchanged, and an empty one marks nothing.
        typeList.clear();
        typeList.addAll(list);
        if (typeList.size() > 0) {
            typeList.get(selectedIndex).setSelect(true);
        }
        adapter.setNewData(typeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings kept from onCreate.
        unbinder.unbind();
    }

    @OnClick({R.id.ib_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_commit:
                // Emptiness is checked on the trimmed text, but the five-character minimum counts
                // the untrimmed text, so spaces count toward it.
                if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())) {
                    showToast("意见反馈内容不能为空");
                    return;
                }
                if (mEdtContent.getText().toString().length() < 5) {
                    showToast("至少5个字符");
                    return;
                }
                // Without loaded types there is no type value to send, so submission silently does
                // nothing.
                if (typeList.isEmpty()) {
                    return;
                }
                presenter.submitFeedback(mEdtContent.getText().toString(), typeList.get(selectedIndex).getValue());
                break;
        }
    }

}
