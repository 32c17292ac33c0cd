/*
 * Shows one message's title, content and update time, fetched by the message id passed in the
 * starting intent. onCreate binds the views, sets the bar title and calls loadDetail, whose
 * success callback hands the result to showDetail; the back button finishes the screen.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.MessageBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.views.NormalTitleBar;

import java.util.HashMap;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView time;
    private MessageDetailActivity activity;
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static String idExtra = "id";


    /**
     * Packs the message id into the intent read in onCreate.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, MessageDetailActivity.class);
        intent.putExtra(idExtra, id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        activity = this;
        mBarNormal.setTitleText("消息详情");

        // The id is read from the intent and sent unchanged; if the extra is missing it is null
        // and goes into the request parameters as is.
        String id = getIntent().getStringExtra(idExtra);
        loadDetail(id);
    }

    public void loadDetail(String id) {
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Requests User/MessageDetail with the id and parses the reply as a single
        // MessageBean.DataBean; the loading dialog is closed on both success and error.
        ApiClient.request("User", "MessageDetail", params,
                MessageBean.DataBean.class, getBaseActivity(),
                new ApiCallback<MessageBean.DataBean>() {
                    @Override
                    public void onSuccess(MessageBean.DataBean data) {
                        hideLoadingDialog();
                        showDetail(data);
                    }

                    @Override
                    public void onError(int serverStatus, String errorMsg) {
                        hideLoadingDialog();
                        a_2.report(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null
        );
    }

    private void showDetail(MessageBean.DataBean data) {
        title.setText(data.getTitle());
        content.setText(data.getContent());
        // The update time is converted to text by string concatenation before
        // CommonUtils.formatDateTime formats it for display.
        time.setText(CommonUtils.formatDateTime(data.getUpd_time() + ""));
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
