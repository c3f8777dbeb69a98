/*
 * One object serves many callback interfaces, with an int kind fixed at construction picking the
 * branch in call and call_2; apply, accept, b and e have only a default branch, so every kind
 * takes the same path there. Its bodies parse room JSON, handle deleted-comment lists, log a new
 * MQTT broker URL, pass errors to t_2.p0, wrap lock timeouts, reset Sentry hints and pass outgoing
 * comments through the chat config.
 */
package app.chat3;

import a0.t_2;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusCommentSendingInterceptor;
import com.qiscus.sdk.chat.core.data.model.QiscusCoreChatConfig;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.data.remote.n_2;
import com.qiscus.sdk.chat.core.data.remote.o_2;
import com.qiscus.sdk.chat.core.service.QiscusSyncJobService;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.f0_2;
import io.sentry.q_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import event.store.w_2;

import w70.i1_2;
import w70.q1_2;
import w70.s1_2;

public final class QiscusCallbackHub implements c_2.b_2, w_2.a_2, hz.f_2.a_2, zy.a_2.a_3, ly.a_2.a_3, QiscusCommentSendingInterceptor, he0.d_2, he0.b_2, io.sentry.util.c_2.a_2, q1_2.a_2 {
    // Selects which callback body runs.
    public final int kind;

    /**
     * The same instance can be registered for several interfaces, and any kind not matched by a
     * case falls to the default branch.
     */
    public QiscusCallbackHub(int i) {
        this.kind = i;
    }

    @Override
    public final Object call(Object obj) {
        // Kind 6 returns null; every other kind reads the room_id member of the JSON and passes it
        // together with the whole JSON to d_2.b.
        switch (this.kind) {
            case 6:
                com.google.gson.h json = (com.google.gson.h) obj;
                QiscusApi qiscusApi = QiscusApi.INSTANCE;
                return null;
            default:
                com.google.gson.h roomJson = (com.google.gson.h) obj;
                QiscusApi qiscusApi2 = QiscusApi.INSTANCE;
                return com.qiscus.sdk.chat.core.data.remote.d_2.b(roomJson.e().w("room_id").n(), roomJson);
        }
    }

    @Override
    public final void c(zy.b_2 value) {
    }

    @Override
    public final c_2 a() {
        return c_2.a;
    }

    @Override
    public final Object apply(Object obj) {
        // The incoming Throwable becomes the cause of a pv.a_2 with a lock-timeout message, so
        // this method never returns normally.
        switch (this.kind) {
            default:
                Throwable th = (Throwable) obj;
                ev.b_2 sharedValue = w_2.a1;
                throw new pv.a_2("Timed out while trying to acquire the lock.", th);
        }
    }

    @Override
    public final void d(q_2 sentryOptions) {
        // The cast throws ClassCastException unless the options are the Android subtype.
        SentryAndroidOptions androidOptions = (SentryAndroidOptions) sentryOptions;
        s1_2 fieldValue = f0_2.a;
    }

    @Override
    public final void call_2(Object obj) {
        // Kind 9 and the default both hand the value, as a Throwable, to t_2.p0, while kinds 11
        // and 12 only cast their argument and return.
        switch (this.kind) {
            case 8:
                List list = (List) obj;
                // With no listener registered the deleted-comment list is dropped; otherwise the
                // list goes to it with u00.f_2.g() and the flag false.
                if (u00.f_2.a.getDeleteCommentListener() != null) {
                    u00.f_2.a.getDeleteCommentListener().onHandleDeletedCommentNotification(u00.f_2.g(), list, false);
                    return;
                }
                return;
            case 9:
                t_2.p0((Throwable) obj);
                return;
            case 10:
                String str = (String) obj;
                // Kind 10 passes n_2.l1 and the message with the new URL to a_2.P.
                a_2.P(n_2.l1, "New MQTT Broker URL = " + str);
                return;
            case 11:
                QiscusComment qiscusComment = (QiscusComment) obj;
                ConcurrentHashMap concurrentHashMap = o_2.a;
                return;
            case 12:
                List list2 = (List) obj;
                int i = QiscusSyncJobService.Y;
                return;
            default:
                t_2.p0((Throwable) obj);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                io.sentry.hints.h hint = (io.sentry.hints.h) obj;
                Charset charset = i1_2.g;
                // Every kind resets the hint it is given.
                hint.reset();
                return;
        }
    }

    @Override
    public final Object b(JsonReader jsonReader) {
        switch (this.kind) {
            default:
                return ly.a_2.b(jsonReader);
        }
    }

    @Override
    public final String e(Context context) {
        switch (this.kind) {
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override // com.qiscus.sdk.chat.core.data.model.QiscusCommentSendingInterceptor
    public final QiscusComment sendComment(QiscusComment qiscusComment) {
        // The interceptor's return value is whatever QiscusCoreChatConfig.a gives back for the
        // comment.
        return QiscusCoreChatConfig.a(qiscusComment);
    }
}
