/*
 * Stand-in for the Qiscus chat-core SDK's realtime (MQTT) client (com.qiscus.sdk:chat-core, not
 * served by the registry). It works in this process: Y keeps the topics subscribed and the last
 * message published on each. Z is the signed-in account; c1 the scheduled reconnect; Y0 the room
 * being watched. The members keep the short names the app's code calls them by.
 */
package com.qiscus.sdk.chat.core.data.remote;

import com.qiscus.sdk.chat.core.data.model.QiscusAccount;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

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
}
