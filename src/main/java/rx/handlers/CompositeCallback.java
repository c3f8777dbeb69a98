/*
 * Bundles several unrelated callbacks into one class, with the kind fixed at construction picking
 * which switch branch each interface method runs. The apply branches turn a database cursor into a
 * Long or a Boolean. The accept branches react to errors, deleted-comment lists, incoming text and
 * comments by notifying a listener, the message bus or a scheduler. The call branches map a server
 * response to an account or reduce a value to a Boolean. Apart from kind there is no instance
 * state; everything else goes through static singletons.
 */
package rx.handlers;

import util.ResultUtils;

import android.database.Cursor;
import android.os.SystemClock;
import android.util.JsonReader;

import androidx.appcompat.widget.i2_2;

import com.google.gson.h;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.data.remote.n_2;
import com.qiscus.sdk.chat.core.data.remote.o_2;
import com.qiscus.sdk.chat.core.service.QiscusSyncService;

import app.functional.ObjectAction;
import app.functional.ObjectFunction;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import event.StoreOption;
import event.store.EventStore;

import chat.ChatCore;
import chat.events.CommentEvent;
import chat.events.SyncEvent;

import bus.MessageBus;

import json.JsonValues;

import androidutil.NetworkUtils;

import app.chat3.SyncLog;

public final class CompositeCallback implements EventStore.Function, JsonValues.ValueReader, ObjectAction, ObjectFunction, io.sentry.transport.d_2 {
    // Selects which of the callbacks below this instance performs.
    public final int kind;

    /**
     * No range check is made: a kind that matches no case in a method falls to that method's
     * default branch, and an object of the wrong type for that branch fails at its cast.
     */
    public CompositeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final long i() {
        int initFlag = io.sentry.android.core.a_2.g1;
        return SystemClock.uptimeMillis();
    }

    @Override
    public final Object apply(Object obj) {
        int selected = this.kind;
        boolean hasRows = false;
        // Kind 1 yields the first column of the first row as a Long; every other kind yields
        // whether the cursor holds any row.
        switch (selected) {
            case 1:
                Cursor cursor = (Cursor) obj;
                StoreOption option = EventStore.DEFAULT_OPTION;
                // A fresh cursor sits before the first row, so moveToNext lands on it; on an empty
                // cursor it returns false and the result is 0L, while a single row holding 42
                // gives 42L.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            default:
                Cursor countCursor = (Cursor) obj;
                StoreOption defaultOption = EventStore.DEFAULT_OPTION;
                // A cursor with three rows gives TRUE and an empty one FALSE; the rows themselves
                // are never read.
                if (countCursor.getCount() > 0) {
                    hasRows = true;
                }
                return Boolean.valueOf(hasRows);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValues.readValue(jsonReader);
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable;
        switch (this.kind) {
            case 4:
                throwable = (Throwable) obj;
                ChatCore.handleFailure();
                return;
            case 5:
                throwable = (Throwable) obj;
                throwable.printStackTrace();
                return;
            case 8:
                n_2.A((JSONObject) obj);
                return;
            case 10:
                List list = (List) obj;
                // When no delete listener is configured, the list is dropped with no effect.
                if (ChatCore.config.getDeleteCommentListener() != null) {
                    ChatCore.config.getDeleteCommentListener().onHandleDeletedCommentNotification(ChatCore.getAppContext(), list, true);
                    return;
                }
                return;
            case 11:
                String text = (String) obj;
                n_2 remote = n_2.INSTANCE;
                ChatCore.handleMessage(text, false);
                return;
            case 14:
                QiscusComment qiscusComment = (QiscusComment) obj;
                ConcurrentHashMap concurrentHashMap = o_2.a;
                MessageBus.instance().publish(new CommentEvent(qiscusComment));
                return;
            case 15:
                QiscusComment pendingComment = (QiscusComment) obj;
                n_2 remoteApi = n_2.INSTANCE;
                i2_2 task = new i2_2(pendingComment, 7);
                // The comment is wrapped in a task and handed to NetworkUtils.schedule instead of
                // being handled during this call.
                NetworkUtils.schedule(task);
                return;
            default:
                // Any kind not listed is treated as a sync failure: the error is reported,
                // SyncEvent.FAILED is published on the bus, then a log line is written.
                Throwable error = (Throwable) obj;
                int syncFlag = QiscusSyncService.Y;
                ResultUtils.reportError(error);
                MessageBus.instance().publish(SyncEvent.FAILED);
                SyncLog.log("Sync failed...");
                return;
        }
    }

    @Override
    public final Object call(Object obj) {
        boolean notAttachment;
        int selected = this.kind;
        switch (selected) {
            case 6:
                h response = (h) obj;
                JSONObject userJson;
                try {
                    // Walks results.user in the response tree and re-parses its string form as an
                    // org.json object; a JSONException is only printed and leaves userJson null.
                    userJson = new JSONObject(response.e().w("results").e().w("user").e().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    userJson = null;
                }
                QiscusAccount qiscusAccount = new QiscusAccount();
                // The opt getters return 0 or an empty string for missing keys instead of
                // throwing, so absent fields leave defaults in the account.
                qiscusAccount.setId(userJson.optInt("id"));
                qiscusAccount.setUsername(userJson.optString("username"));
                qiscusAccount.setEmail(userJson.optString("email"));
                qiscusAccount.setAvatar(userJson.optString("avatar_url"));
                // Extras are set inside their own catch so a failure there does not stop the token
                // fields below from being copied.
                try {
                    qiscusAccount.setExtras(userJson.optJSONObject("extras"));
                } catch (Exception ignored) {
                }
                qiscusAccount.setRefreshToken(userJson.optString("refresh_token"));
                qiscusAccount.setTokenExpiresAt(userJson.optString("token_expires_at"));
                qiscusAccount.setToken(userJson.optString("token"));
                return qiscusAccount;
            case 7:
                h result = (h) obj;
                QiscusApi qiscusApi = QiscusApi.INSTANCE;
                // Kinds 7, 9 and 12 only test presence: null gives FALSE and any other value TRUE.
                if (result == null) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 9:
                QiscusComment qiscusComment = (QiscusComment) obj;
                if (qiscusComment == null) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 12:
                QiscusChatRoom qiscusChatRoom = (QiscusChatRoom) obj;
                n_2 remote = n_2.INSTANCE;
                if (qiscusChatRoom == null) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                QiscusComment candidate = (QiscusComment) obj;
                ConcurrentHashMap concurrentHashMap = o_2.a;
                // The default kind acts as a filter, so an attachment comment gives FALSE and a
                // plain comment TRUE.
                if (candidate.isAttachment()) {
                    notAttachment = false;
                } else {
                    notAttachment = true;
                }
                return Boolean.valueOf(notAttachment);
        }
    }
}
