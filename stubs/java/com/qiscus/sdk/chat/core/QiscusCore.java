/*
 * Stand-in for the Qiscus chat-core SDK's entry point (com.qiscus.sdk:chat-core, not served by the
 * registry). It holds the setup (app id, URLs, the app, the local store) and the signed-in chat
 * account, in memory. The members keep the short names the app's code calls them by.
 */
package com.qiscus.sdk.chat.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.qiscus.sdk.chat.core.data.local.QiscusDataBaseHelper;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.remote.QiscusPusherApi;

import org.json.JSONObject;

public class QiscusCore {
    /** The setup: a the app, b the app id, c the load-balancer URL, d the realtime URL, e the base URL. */
    public static class Config {
        public Application a;
        public String b;
        public String c;
        public String d;
        public String e;
        /** Realtime enabled. */
        public boolean f;
        public boolean k;
        /** FCM push enabled. */
        public boolean q;
        public Handler r;
        public LocalDataManager t;
        public QiscusDataBaseHelper u;
        public boolean exactAlarm = true;
        public JSONObject appConfig = new JSONObject();

        public LocalDataManager a() { return t; }

        /** Exact alarms are not allowed: the sync falls back to inexact scheduling. */
        public synchronized void e() { exactAlarm = false; }
    }

    /** Keeps the setup values (a) and the signed-in account. */
    public static class LocalDataManager {
        public final SharedPreferences a;
        private QiscusAccount account;

        public LocalDataManager(Context context) {
            a = context.getSharedPreferences("qiscus.cfg", Context.MODE_PRIVATE);
        }

        public QiscusAccount b() { return account; }

        void save(QiscusAccount account) { this.account = account; }
    }

    public static final Config b = new Config();
    public static final QiscusCoreChatConfig a = new QiscusCoreChatConfig();

    public static void setQiscusAccount(QiscusAccount account) {
        if (b.t == null) throw new IllegalStateException("Qiscus is not set up");
        b.t.save(account);
        QiscusAccount.setCurrent(account);
        QiscusPusherApi.INSTANCE.Z = account;
    }

    public static synchronized void setAppConfig(JSONObject config) { b.appConfig = config; }

    /** Starts the realtime connection once a user is signed in and realtime is enabled. */
    public static void e() {
        if (p() && n()) QiscusPusherApi.INSTANCE.p();
    }

    public static QiscusDataBaseHelper j() { return b.u; }

    public static Application g() {
        if (b.a == null) throw new IllegalStateException("Qiscus is not set up");
        return b.a;
    }

    public static String o() {
        QiscusAccount account = m();
        if (account == null) throw new IllegalStateException("No Qiscus user is signed in");
        return account.getToken();
    }

    public static boolean p() { return b.t != null && b.t.b() != null; }

    /** Signs the user out: forgets the account and drops the realtime connection. */
    public static void d() {
        if (b.t != null) b.t.save(null);
        QiscusAccount.setCurrent(null);
        QiscusPusherApi.INSTANCE.disconnect();
    }

    public static QiscusAccount m() { return b.t == null ? null : b.t.b(); }

    public static boolean k() { return b.b != null; }

    public static synchronized boolean n() { return b.f; }

    /** Throws unless an app id is set up. */
    public static void b() {
        if (!k()) throw new IllegalStateException("Qiscus app id is not set up");
    }

    public static String f() { return b.b; }

    /** The device's push (FCM) token, as the app last handed it on. */
    public static volatile String fcmToken;

    /** Keeps the device's new push token for the chat's pushes. */
    public static void s(String token) { fcmToken = token; }
}
