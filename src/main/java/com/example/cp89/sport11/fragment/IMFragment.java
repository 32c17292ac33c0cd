/*
 * Shows a match chat room: on each resume it connects to the RongIM service, and after a
 * successful connect it asks the ChatroomApi presenter to join the room for the match id and chat
 * type passed in. When the join result arrives in showMatchIMJoin, the fragment fills a
 * RecyclerView with the room's recent messages. Messages from the global RongIMClient listener and
 * the user's own sent messages are appended to the shared messages list behind ImAdapter. Sending
 * is gated by login, the room state code from the join result and the user's level, and the first
 * accepted send also triggers a one-time ChatIntegral request. onDestroyView unbinds the views,
 * clears the listener and disconnects.
 */
package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.adapter.ImAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchIMJoinBean;
import com.example.cp89.sport11.callback.MatchIMJoinContract;
import com.example.cp89.sport11.presenter.ChatroomApi;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.RongImHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class IMFragment extends BaseFragment
        implements MatchIMJoinContract.Callback {

    /**
     * Bundle keys shared by newInstance and onCreateView; both must use the same keys for the id
     * and type to round-trip.
     */
    private static String argId = "id";
    private static String argType = "type";

    private TextView connectStateView;
    private TextView connectInfoView;
    @BindView(R.id.recycler_view_im)
    RecyclerView recyclerViewIm;
    @BindView(R.id.et_im)
    EditText etIm;

    private FragmentActivity activity;
    private Unbinder unbinder;
    private String matchId;
    private String chatroomId;
    /**
     * Code from the last join result; it stays 0 until showMatchIMJoin runs, and the send handler
     * treats -1 and -4 specially.
     */
    private int stateCode;

    /**
     * Backing list handed to ImAdapter by reference, so every add or clear here must be followed
     * by a notify call on imAdapter.
     */
    private List<Message> messages = new ArrayList<>();
    private ImAdapter imAdapter;
    ChatroomApi presenter;

    private int chatType;


    public static IMFragment newInstance(String id,int type) {
        IMFragment f = new IMFragment();
        Bundle b = new Bundle();
        b.putString(argId, id);
        b.putInt(argType, type);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments matchId stays null and chatType stays 0, and both are still passed to
        // joinChatroom later.
        if (getArguments() != null) {
            matchId = getArguments().getString(argId);
            chatType = getArguments().getInt(argType);

        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_im, container,false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        recyclerViewIm.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIm.setLayoutManager(new LinearLayoutManager(activity));
        imAdapter = new ImAdapter(messages);
        //设置头部
        View headView = getLayoutInflater().inflate(R.layout.rl_im_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        connectStateView = headView.findViewById(R.id.connect_state);
        connectInfoView = headView.findViewById(R.id.connect_info);
        imAdapter.addHeaderView(headView);

        recyclerViewIm.setAdapter(imAdapter);
        // The presenter calls back into this fragment through MatchIMJoinContract.Callback, which
        // is how showMatchIMJoin receives the join result.
        presenter = new ChatroomApi(this);





    }

    private void registerListeners() {

        // Joining starts only from the connect callback's onMessage, so the room is joined only
        // after the connection succeeds; on failure only the status text changes.
        RongImHelper.connect(activity, new RongImHelper.ChatCallback() {
            @Override
            public void onMessage(Message message) {
                connectStateView.setText("房间连接中...");
                presenter.joinChatroom(matchId,chatType);
            }

            @Override
            public void onError2(String error) {
                connectStateView.setText("房间连接失败 !");

            }
        });

        // The listener is set globally on RongIMClient, replacing any earlier one, which is why
        // onDestroyView resets it to null.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int i) {
                // The list change and adapter refresh are posted to the RecyclerView so they run
                // on its UI thread with the other view updates.
                recyclerViewIm.post(new Runnable() {
                    @Override
                    public void run() {
                        //能下滑
                        boolean ableScroll = recyclerViewIm.canScrollVertically(1);
                        // ableScroll is measured before the add: if the list could not scroll
                        // further down, the user was at the bottom and is kept there by scrolling
                        // to the newest item; otherwise the position is left alone.
                        messages.add(message);
                        imAdapter.notifyDataSetChanged();
                        //不在底部,不主动下滑
                        if (!ableScroll) {
                            recyclerViewIm.scrollToPosition(imAdapter.getItemCount() - 1);
                        }
                    }
                });
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the connection and receive listener are set up again each time
        // the fragment returns to the foreground.
        registerListeners();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, recyclerViewIm and etIm are null, which is what the send callback checks
        // before touching the list.
        unbinder.unbind();
        RongIMClient.setOnReceiveMessageListener(null);
        //退出连接
        RongImHelper.disconnect2();
    }

    @Override
    public void showMatchIMJoin(MatchIMJoinBean result) {
        connectInfoView.setText(result.getMsg());
        stateCode = result.getCode();
        chatroomId = result.getChatroom_id();
        // The fetched messages are reversed before display; if the helper returns null, the
        // current list is left as it is.
        List<Message> latestMessages = RongImHelper.getLatestMessages2(chatroomId);
        if (latestMessages != null) {
            Collections.reverse(latestMessages);
            messages.clear();
            messages.addAll(latestMessages);
            imAdapter.notifyDataSetChanged();
        }

    }



    /**
     * Posts the current chatroomId under "id", which is null until a join result has arrived. Only
     * success is acted on, by showing the returned message; errors and completion are ignored.
     */
    public void requestChatIntegral() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", chatroomId);
        ApiClient.request("User", "ChatIntegral", map, String.class, getHostActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String errmsg) {
                showToast(errmsg);
                a_2.log(errmsg);
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Per fragment instance, so only the first send that passes every check calls
     * requestChatIntegral; the flag is cleared right after the call, whatever the request's
     * outcome.
     */
    boolean firstSend = true;
    @OnClick({R.id.iv_input_pic, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_input_pic:
                break;
            case R.id.tv_send:
                String input = etIm.getText().toString();
                // Checks run in order and each one stops the send: empty text, not logged in,
                // state -1 (room not open), state -4 (goes to login), then the level check.
                if (TextUtils.isEmpty(input)) {
                    showToast("请输入聊天内容");
                    return;
                }

                if (!UserManager.getInstance().isLoggedIn()){
                    LoginActivity.start(activity);
                    return;
                }

                if (this.stateCode == -1) {
                    showToast("聊天室未开放");
                    return;
                }
                if (this.stateCode == -4) {
                    LoginActivity.start(activity);
                    return;
                }
                // getInteract2 must parse as an integer. Example: grade 2 with interact "3" gives
                // 2 < 3, so the dialog asks for LV3 and its confirm button opens JIfenActivity.
                if (UserManager.getInstance().getGrade2() < Integer.parseInt(UserManager.getInstance().getInteract2())) {
                    new ConfirmDialog(activity, "用户LV" + Integer.parseInt(UserManager.getInstance().getInteract2()) + "才能参与互动，快去提升等级吧！", "知道了", "如何升级", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            JIfenActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    return;

                }
                if (firstSend) {
                    requestChatIntegral();
                    firstSend = false;
                }

                KeyboardUtils.hideKeyboard(activity);
                // Line breaks are removed, so "a\r\nb\nc" is sent as "abc"; the text is read again
                // here instead of reusing input.
                String str = etIm.getText().toString().replaceAll("(\r\n|\r|\n|\n\r)", "");
                etIm.setText("");
                etIm.clearFocus();
                RongImHelper.sendTextMessage(str,chatroomId, new RongImHelper.ChatCallback() {
                    @Override
                    public void onMessage(Message message) {
                        // The callback can fire after onDestroyView has nulled the bound views, so
                        // it returns early then. Unlike received messages, the user's own message
                        // always scrolls the list to the end.
                        if (recyclerViewIm == null) {
                            return;
                        }
                        messages.add(message);
                        imAdapter.notifyDataSetChanged();
                        recyclerViewIm.scrollToPosition(imAdapter.getItemCount() - 1);
                    }

                    @Override
                    public void onError2(String error) {
                        ToastUtils.showToast(error);
                        Log.d("TAG", "" + error);
                    }
                });
                break;
        }
    }
}
