package com.example.cp89.sport11.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Chat room messaging over RongCloud IM: connect, join a room and read its latest messages, send
 * text, disconnect. A text message carries the sender's level and nickname as JSON in its extra,
 * which ImAdapter shows.
 */
public class RongImHelper {

    /** Number of earlier messages read when a room is joined. */
    private static final int LATEST_COUNT = 50;

    /** The room joined last, quit on disconnect or when another room is joined. */
    private static String joinedRoomId;

    public interface ChatCallback {
        void onMessage(Message message);

        void onError2(String error);
    }

    /**
     * Connects with the logged-in user's IM token, or with the visitor token from the system
     * config. onMessage(null) reports the connection.
     */
    public static void connect(Context context, final ChatCallback callback) {
        String token = PrefsHelper.getInstance(context).getString("im_token");
        if (TextUtils.isEmpty(token)) {
            token = UserManager.getInstance().getVisitorToken();
        }
        if (TextUtils.isEmpty(token)) {
            callback.onError2("IM token is empty");
            return;
        }
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onMessage(null);
            }
        });
    }

    public static void disconnect2() {
        quitJoinedRoom();
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Joins the chat room and returns its latest messages, newest first.
     */
    public static List<Message> getLatestMessages2(String chatroomId) {
        if (!TextUtils.equals(chatroomId, joinedRoomId)) {
            quitJoinedRoom();
            joinedRoomId = chatroomId;
            RongIMClient.getInstance().joinChatRoom(chatroomId, LATEST_COUNT, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }
            });
        }
        return RongIMClient.getInstance().getLatestMessages(chatroomId, LATEST_COUNT);
    }

    /**
     * Sends text to the chat room; the sent message goes to onMessage.
     */
    public static void sendTextMessage(String text, String chatroomId, final ChatCallback callback) {
        TextMessage content = TextMessage.obtain(text);
        content.setExtra(senderExtra());
        RongIMClient.getInstance().sendMessage(Message.obtain(chatroomId, content), new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                callback.onMessage(message);
            }
        });
    }

    private static void quitJoinedRoom() {
        if (joinedRoomId != null) {
            RongIMClient.getInstance().quitChatRoom(joinedRoomId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }
            });
            joinedRoomId = null;
        }
    }

    /**
     * The sender's level and nickname as JSON, or null when nobody is logged in.
     */
    private static String senderExtra() {
        UserManager userManager = UserManager.getInstance();
        if (!userManager.isLoggedIn() || userManager.getUserInfo() == null) {
            return null;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("level", String.valueOf(userManager.getGrade2()));
            extra.put("nickname", userManager.getNickname2());
            return extra.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
