/*
 * Shows a chat room for football or basketball talk, chosen by the int extra given to start, and
 * lets a logged-in user send text into it. onCreate binds views and builds the message list with a
 * connection-status header. Each onResume calls RongImHelper.connect, joins the room through
 * ChatroomApi on success, and registers a receive listener that appends incoming messages to
 * messageList. The join result arrives in showMatchIMJoin, which stores the server code and room
 * id and reloads recent history. The send branch of onViewClicked then checks that code, the login
 * state and the user level before sending.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.MatchIMJoinContract;
import com.example.cp89.sport11.adapter.ImAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.MatchIMJoinBean;
import com.example.cp89.sport11.presenter.ChatroomApi;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.RongImHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;
import com.example.cp89.sport11.views.dialog.ShareDialog2;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 互动区
 */
public class InteractAreaActivity extends BaseActivity implements MatchIMJoinContract.Callback {


    /**
     * Part of MatchIMJoinContract.Callback; returns the activity held by BaseActivity.
     */
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Handles the three clicks wired by InteractAreaActivity_ViewBinding: back closes the screen,
     * the right icon opens a share dialog, and send checks the input and the user before sending
     * the typed text.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // 分享
                new ShareDialog2(type == TYPE_FOOTBALL ? 6 : 7, chatroomId, activity, () -> {
                    HashMap<String, String> param = new HashMap<>();
                    ApiClient.request("User", "ShareSuccess", param, String.class, getBaseActivity(), new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.showToast(data);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            showToast(msg);
                            a_2.error(msg);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, null);

                });

                break;
            case R.id.send:
                // Strips every line break (CRLF, CR, LF), so input made only of newlines counts as
                // empty; for example "\n\n" becomes "" and shows the prompt below.
                String msg = edtComment.getText().toString().replaceAll("(\r\n|\r|\n|\n\r)", "");
                if (TextUtils.isEmpty(msg)) {
                    showToast("请输入聊天内容");
                    return;
                }
                // Login is checked after emptiness, so a guest with empty input sees the prompt
                // rather than the login screen.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // code is set only by showMatchIMJoin from the join response. Before that response
                // it holds its default 0 and passes both status checks.
                if (code == -1) {
                    showToast("聊天室未开放");
                    return;
                }
                if (code == -4) {
                    LoginActivity.start(activity);
                    return;
                }
                // Compares the user's level with the minimum level that getInteract2 returns as a
                // string; Integer.parseInt throws NumberFormatException if that string is not a
                // number. Example: grade 2 against "3" shows the dialog naming LV3, and its
                // confirm button opens JIfenActivity.
                if (UserManager.getInstance().getGrade2() < Integer.parseInt(UserManager.getInstance().getInteract2())) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, "用户LV" + Integer.parseInt(UserManager.getInstance().getInteract2()) + ""
                            + "才能参与互动，快去提升等级吧！", "知道了", "如何升级", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            JIfenActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                    return;
                }
                // integralPending starts true and is cleared after the first request. As a result,
                // ChatIntegral is requested at most once per activity instance, on the first send
                // that passes all the checks above.
                if (integralPending) {
                    requestChatIntegral();
                    integralPending = false;
                }
                KeyboardUtils.hideKeyboard(activity);//隐藏键盘
                // The text is read and stripped again here, then the field is emptied and
                // unfocused before the send call.
                msg = edtComment.getText().toString().replaceAll("(\r\n|\r|\n|\n\r)", "");
                edtComment.setText("");
                edtComment.clearFocus();
                // When the callback delivers the sent message, it is appended locally and the list
                // scrolls to the last adapter position.
                RongImHelper.sendTextMessage(msg, chatroomId, new RongImHelper.ChatCallback() {
                    @Override
                    public void onMessage(Message message) {
                        messageList.add(message);
                        imAdapter.notifyDataSetChanged();
                        recyclerViewIm.scrollToPosition(imAdapter.getItemCount() - 1);
                    }

                    @Override
                    public void onError2(String s) {
                        ToastUtils.showToast(s);
                        Log.d("TAG", "" + s);
                    }
                });
                break;
        }
    }


    /**
     * Intent extra key holding TYPE_FOOTBALL or TYPE_BASKETBALL. Any other value is treated as
     * basketball, because every branch here tests only for TYPE_FOOTBALL.
     */
    public static String PARAM_KEY = "PARAM";
    public static int TYPE_FOOTBALL = 1;
    public static int TYPE_BASKETBALL = 2;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewIm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.edt_comment)
    ClearEditText edtComment;
    @BindView(R.id.ad_text)
    TextView ad_text;

    /**
     * Created in initViews with this activity as its MatchIMJoinContract callback; joinChatroom is
     * called on it once the IM connection succeeds.
     */
    ChatroomApi chatClient;

    private int type;
    private List<Message> messageList = new ArrayList<>();
    private ImAdapter imAdapter;
    private TextView connectState;
    private TextView connectInfo;
    /**
     * Starts as the UserManager room id for the chosen sport and is replaced by the id in the join
     * response. Sending, ChatIntegral and history loading all use the current value.
     */
    private String chatroomId;

    private Unbinder unbinder;
    private InteractAreaActivity activity;
    private int code;

    /**
     * Launches the screen. A missing extra defaults to TYPE_FOOTBALL in onCreate.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, InteractAreaActivity.class);
        intent.putExtra(PARAM_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_area);
        type = getIntent().getIntExtra(PARAM_KEY, TYPE_FOOTBALL);
        // Binding must follow setContentView so the views exist. initViews must run after
        // both binding and the activity assignment, because it uses tvTitle and activity.
        unbinder = ButterKnife.bind(this);
        activity = this;
        initViews();
    }


    /**
     * Sets the title, text and room id by sport, renders any cached ad, and attaches a header
     * holding connectState and connectInfo to an adapter that shares messageList with the send and
     * receive paths.
     */
    private void initViews() {
        chatClient = new ChatroomApi(this);
        tvTitle.setText(type == TYPE_FOOTBALL ? "聊足球" : "聊篮球");
        tvContent.setText(type == TYPE_FOOTBALL ? "关于足球的话题可以在这里讨论" : "关于篮球的话题可以在这里讨论");
        chatroomId = type == TYPE_FOOTBALL ? UserManager.getInstance().getChatRoomId() : UserManager.getInstance().getBbChatRoomId();
        //检查广告缓存
        showAd();

        // The header is inflated with a null parent, so the inflater applies no layout params from
        // a root; they are set explicitly on the next line.
        View view = getLayoutInflater().inflate(R.layout.rl_im_head, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        connectState = view.findViewById(R.id.connect_state);
        connectInfo = view.findViewById(R.id.connect_info);
        imAdapter = new ImAdapter(messageList);
        imAdapter.addHeaderView(view);
        recyclerViewIm.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewIm.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIm.setAdapter(imAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connection and the receive listener are set up again on every resume, and the ad request
        // is made at the same time.
        initChatListeners();
        loadAdImage();
    }

    @Override
    public void loadAdImage() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "1");
        ApiClient.request("User", "AdImage", param, String.class, activity, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                PrefsHelper.getInstance(activity).putString("AD_IMAGE", data);
                showAd();
            }

            @Override
            public void onError(int code, String msg) {

                a_2.error(msg);
            }

            @Override
            public void onComplete() {

            }
        }, null);

    }

    /**
     * Does nothing unless slot 4 exists and is enabled. Mode 1 shows the cover image and any other
     * mode shows the text. Both views get a click listener that opens the ad link, though only one
     * is made visible here.
     */
    private void showAd() {
        if (UserManager.getInstance().getAdImage(4) != null) {
            AdImageBean adImage = UserManager.getInstance().getAdImage(4);
            if (adImage.getEnabled() == 1) {
                if (adImage.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImage.getLink());

                    }
                });


            }

        }

    }

    /**
     * On connect success the header reads as joining and the room is joined with type 1; on
     * failure the header shows the failure text.
     */
    private void initChatListeners() {
        RongImHelper.connect(activity, new RongImHelper.ChatCallback() {
            @Override
            public void onMessage(Message message) {
                //连接成功
                connectState.setText("房间连接中...");
                chatClient.joinChatroom(chatroomId, 1);

            }

            @Override
            public void onError2(String message) {
                connectState.setText("房间连接失败 !");
            }
        });
        // The list update is posted to the RecyclerView so that it runs on the UI thread. Both
        // null checks cover the time after unbind has set the bound views to null, before the post
        // and when it runs.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int left) {
                if (recyclerViewIm == null) {
                    return false;
                }
                recyclerViewIm.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerViewIm == null) {
                            return;
                        }
                        // canScrollVertically(1) is true while more content lies below. So the
                        // list auto-scrolls to a new message only when it was already at the end.
                        boolean isBottom = recyclerViewIm.canScrollVertically(1);
                        messageList.add(message);
                        imAdapter.notifyDataSetChanged();
                        if (!isBottom) {
                            recyclerViewIm.scrollToPosition(imAdapter.getItemCount() - 1);
                        }
                    }
                });

                return true;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Shows the response message, keeps its code for the send checks and switches to its room id.
     * It then replaces the list with the latest stored messages for that room, reversed first. A
     * null history leaves the current list untouched.
     */
    @Override
    public void showMatchIMJoin(MatchIMJoinBean data) {
        connectInfo.setText(data.getMsg());
        code = data.getCode();
        chatroomId = data.getChatroom_id();
        List<Message> msgList = RongImHelper.getLatestMessages2(chatroomId);
        if (msgList != null) {
            Collections.reverse(msgList);
            messageList.clear();
            messageList.addAll(msgList);
            imAdapter.notifyDataSetChanged();
        }

    }

    boolean integralPending = true;

    /**
     * Posts the current room id to User/ChatIntegral. The success reply is ignored and errors are
     * toasted.
     */
    public void requestChatIntegral() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", chatroomId);
        ApiClient.request("User", "ChatIntegral", param, String.class, getBaseActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                a_2.error(msg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }


}
