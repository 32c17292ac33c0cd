// Stands in for RongCloud IM's RongIMClient (io.rong.imlib). There is no IM server: connect and
// joining or quitting a chat room always succeed, and the messages sent are kept in-process per
// chat room. A sent message is reported once: to the sender's callback when one is given (as a
// sender's own message is), else through the registered receive listener, like a message from
// another member of the room. getLatestMessages returns a room's messages, newest first.
package io.rong.imlib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectCallback {
        void onSuccess(String userId);
    }

    public interface OperationCallback {
        void onSuccess();
    }

    public interface SendMessageCallback {
        void onSuccess(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;

    private final Map<String, List<Message>> rooms = new HashMap<>();

    public static void init(Context context, String appKey) {
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The token stands for the user id. */
    public static void connect(String token, ConnectCallback callback) {
        callback.onSuccess(token);
    }

    public void disconnect() {
    }

    public void joinChatRoom(String chatroomId, int messageCount, OperationCallback callback) {
        callback.onSuccess();
    }

    public void quitChatRoom(String chatroomId, OperationCallback callback) {
        callback.onSuccess();
    }

    public void sendMessage(Message message, SendMessageCallback callback) {
        synchronized (rooms) {
            List<Message> room = rooms.get(message.getTargetId());
            if (room == null) {
                room = new ArrayList<>();
                rooms.put(message.getTargetId(), room);
            }
            room.add(message);
        }
        if (callback != null) {
            callback.onSuccess(message);
        } else if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
    }

    public List<Message> getLatestMessages(String chatroomId, int count) {
        List<Message> latest = new ArrayList<>();
        synchronized (rooms) {
            List<Message> room = rooms.get(chatroomId);
            if (room != null) {
                latest.addAll(room.subList(Math.max(0, room.size() - count), room.size()));
            }
        }
        Collections.reverse(latest);
        return latest;
    }
}
