/*
 * Stand-in for the Qiscus chat-core SDK's realtime (MQTT) client (com.qiscus.sdk:chat-core, not
 * served by the registry). It works in this process: Y keeps the topics subscribed and the last
 * message published on each. Z is the signed-in account; c1 the scheduled reconnect; Y0 the room
 * being watched. The members keep the short names the app's code calls them by.
 */
package com.qiscus.sdk.chat.core.data.remote;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

public class QiscusPusherApi {
    public static final QiscusPusherApi INSTANCE = new QiscusPusherApi();

    public class Client {
        public final Set<String> subscribed = ConcurrentHashMap.newKeySet();
        public final Map<String, MqttMessage> published = new ConcurrentHashMap<>();

        /** Publishes a message on a topic. */
        public void i(String topic, MqttMessage message) throws MqttException {
            if (!connected) throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            published.put(topic, message);
        }

        /** Unsubscribes from a topic. */
        public void q(String topic) throws MqttException {
            if (!connected) throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            subscribed.remove(topic);
        }
    }

    public final Client Y = new Client();
    public QiscusAccount Z;
    public ScheduledFuture<?> c1;
    public Object Y0;
    private volatile boolean connected;

    public boolean B() { return connected; }

    /** Connects as the signed-in account. */
    public void p() {
        Z = QiscusAccount.getCurrent();
        connected = Z != null;
    }

    public void disconnect() {
        connected = false;
        Y.subscribed.clear();
        Z = null;
    }

    /** Reconnects as the signed-in account (a push found the connection down). */
    public void G() { p(); }

    /** The comment a chat push carries (its JSON payload), or null when the payload is not one. */
    public static QiscusComment C(String json) {
        try {
            JSONObject o = new JSONObject(json);
            QiscusComment comment = new QiscusComment();
            comment.setId(o.getLong("id"));
            comment.setRoomId(o.getLong("room_id"));
            comment.setUniqueId(o.optString("unique_temp_id", String.valueOf(comment.getId())));
            comment.setMessage(o.optString("message"));
            comment.setRawType(o.optString("type", "text"));
            comment.setSenderEmail(o.optString("email"));
            comment.setSender(o.optString("username"));
            comment.setState(QiscusComment.STATE_ON_QISCUS);
            return comment;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** A received comment, handled off the main thread: kept in its room of the local store, then posted as received. */
    public static void handleReceivedComment(QiscusComment comment) {
        new Thread(() -> {
            QiscusChatRoom room = QiscusCore.j() == null ? null : QiscusCore.j().getChatRoom(comment.getRoomId());
            if (room != null) {
                synchronized (room) {
                    room.getComments().removeIf(c -> c.getUniqueId().equals(comment.getUniqueId()));
                    room.getComments().add(comment);
                }
            }
            EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
        }).start();
    }

    /** A push that removes comments (delete_message) or empties rooms (clear_room) in the local store. */
    public static void A(JSONObject event) throws JSONException {
        JSONObject data = event.getJSONObject("payload").getJSONObject("data");
        JSONArray messages = data.optJSONArray("deleted_messages");
        JSONArray rooms = data.optJSONArray("deleted_rooms");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            QiscusChatRoom room = QiscusCore.j() == null ? null : QiscusCore.j().getChatRoom(messages.getJSONObject(i).getLong("room_id"));
            JSONArray ids = messages.getJSONObject(i).getJSONArray("message_unique_ids");
            for (int j = 0; room != null && j < ids.length(); j++) {
                String id = ids.getString(j);
                synchronized (room) { room.getComments().removeIf(c -> c.getUniqueId().equals(id)); }
            }
        }
        for (int i = 0; rooms != null && i < rooms.length(); i++) {
            QiscusChatRoom room = QiscusCore.j() == null ? null : QiscusCore.j().getChatRoom(rooms.getJSONObject(i).getLong("id"));
            if (room != null) synchronized (room) { room.getComments().clear(); }
        }
    }
}
