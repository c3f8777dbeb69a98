/* Stand-in for the Qiscus chat-core SDK's chat settings (com.qiscus.sdk:chat-core, not served by the registry). */
package com.qiscus.sdk.chat.core;

import android.content.Context;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public class QiscusCoreChatConfig {
    /** Shows a pushed comment. */
    public interface NotificationListener {
        void onHandlePushNotification(Context context, QiscusComment comment);
    }

    private boolean debug;
    private NotificationListener notificationListener;

    /**
     * The flag set here is stored and never read in this stub, so unlike the SDK, where this call
     * turns on debug logging, it has no effect.
     */
    public QiscusCoreChatConfig enableDebugMode(boolean enable) {
        debug = enable;
        return this;
    }

    public QiscusCoreChatConfig setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
        return this;
    }

    public NotificationListener getNotificationListener() { return notificationListener; }

    public QiscusCoreChatConfig setEnableFcmPushNotification(boolean enable) {
        synchronized (QiscusCore.b) {
            QiscusCore.b.q = enable;
        }
        return this;
    }
}
