/*
 * One class backs several callback interfaces. Each method casts first and second to the types it
 * needs, so an instance works only through the method that matches what it was built with, and
 * only then reads kind. apply gathers events and attaches their event_metadata rows, and call_2
 * records a downloaded file for a saved comment. execute hands an iterable to a publisher, and
 * onFailure turns a resolvable Play services error into an IntentSenderRequest. then either chains
 * a follow-up task or records a remote config fetch status.
 */
package callbacks;

import a0.t_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.o_2;

import hv.h;
import hv.s;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import m80.j_2;

import nv.l_2;

import event.store.i_2;
import event.store.k_2;
import event.store.w_2;

public final class MultiTaskCallback implements OnFailureListener, pv.b_2.a_2, w_2.a_2, Continuation, he0.b_2,
        io.sentry.util.c_2.b_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskCallback(int kind, Object object, Object object2) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object apply(Object object) {
        w_2 eventStore = (w_2) this.first;
        s room = (s) this.second;
        SQLiteDatabase database = (SQLiteDatabase) object;
        // The list starts with events for the given s, capped at Y0.c(), then is topped up from
        // each other ev.d_2 value through room.e. For example, with a cap of 100 and 60 events
        // found, the next call asks for 40, and once the list holds 100 the loop stops.
        ArrayList list = eventStore.p(database, room, eventStore.Y0.c());
        ev.d_2[] roomTypes = ev.d_2.values();
        int index = 0;
        for (ev.d_2 roomType : roomTypes) {
            if (roomType != room.d()) {
                int remaining = eventStore.Y0.c() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(eventStore.p(database, room.e(roomType), remaining));
            }
        }
        HashMap hashMap = new HashMap<>();
        // Builds an IN clause from the event ids, so ids 5 and 7 give event_id IN (5,7); with no
        // events it is event_id IN ().
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (; index < list.size(); index++) {
            stringBuilder.append(((i_2) list.get(index)).b());
            if (index < list.size() - 1) {
                stringBuilder.append(',');
            }
        }
        StringBuilder selection = stringBuilder.append(')');
        // The rows go to w_2.t along with the map, which the loop below reads as event id to a set
        // of name and value entries.
        w_2.t(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null,
                null, null, null), new yb.b_2(hashMap, 3));
        // Each event with metadata is replaced in place by an ov.b_2 with the same id and s value
        // and a rebuilt h holding those entries. Other events stay as they are, and order is kept.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            i_2 event = (i_2) iterator.next();
            if (!hashMap.containsKey(event.b())) {
                continue;
            }
            h.a_2 builder = event.a().i();
            for (w_2.b_2 entry : (Set<w_2.b_2>) hashMap.get(event.b())) {
                builder.a(entry.a, entry.b);
            }
            long eventId = event.b();
            s context = event.c();
            h built = builder.b();
            iterator.set(new ov.b_2(eventId, context, built));
        }
        return list;
    }

    @Override
    public final void call_2(Object object) {
        // The downloading flag is cleared on the stored comment, while the saved comment passed in
        // supplies the room and id for the files row.
        File file = (File) this.first;
        QiscusComment comment = (QiscusComment) this.second;
        QiscusComment savedComment = (QiscusComment) object;
        ConcurrentHashMap pending = o_2.a;
        v00.b_2 dataStore = u00.f_2.j();
        long roomId = savedComment.getRoomId();
        long id = savedComment.getId();
        String absolutePath = file.getAbsolutePath();
        dataStore.b.beginTransactionNonExclusive();
        try {
            // Conflict algorithm 5 is CONFLICT_REPLACE, so a row that clashes on a unique
            // constraint is replaced. The transaction is marked successful only after the insert,
            // so an exception lets endTransaction roll it back.
            dataStore.b.insertWithOnConflict("files", null, android.support.v4.media.a_2.M2(absolutePath, roomId, id), 5);
            dataStore.b.setTransactionSuccessful();
        } catch (Exception e) {
            t_2.p0(e);
        } finally {
            dataStore.b.endTransaction();
        }
        comment.setDownloading(false);
        o_2.b(savedComment);
    }

    @Override
    public final Object execute() {
        l_2 publisher = (l_2) this.first;
        Iterable iterable = (Iterable) this.second;
        publisher.c.r(iterable);
        return null;
    }

    @Override
    public final void onFailure(Exception exception) {
        l80.l_2 function1 = (l80.l_2) this.first;
        l80.l_2 failureCallback = (l80.l_2) this.second;
        j_2.g(function1, "$showDialog");
        j_2.g(failureCallback, "$onFailure");
        j_2.g(exception, "exception");
        // Any other exception is ignored, and neither callback runs.
        if (exception instanceof ResolvableApiException) {
            try {
                // keeps the checked catch clause below compilable
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
                j_2.g(intentSender, "intentSender");
                Intent intent = new Intent();
                // The request pairs the resolution's IntentSender with an empty fill-in Intent and
                // zero flags.
                function1.invoke(new IntentSenderRequest(intentSender, intent, 0, 0));
            } catch (IntentSender.SendIntentException e) {
                failureCallback.invoke(e);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 3:
                {
                    Context context = (Context) this.first;
                    Intent intent = (Intent) this.second;
                    Object lock = fz.j_2.c;
                    // isAtLeastO is checked first, so below Android O the result is never read.
                    // From O on, getResult throws for a failed task; a result of 402 starts
                    // fz.j_2.a, continued on the h5.d_2 executor with k_2(3), and any other result
                    // returns the original task.
                    return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                            ? fz.j_2.a(context, intent).continueWith(new h5.d_2(), new k_2(3)) : task;
                }
            default:
                {
                    com.google.firebase.remoteconfig.internal.a_2 handler =
                            (com.google.firebase.remoteconfig.internal.a_2) this.first;
                    Date date = (Date) this.second;
                    int[] durations = com.google.firebase.remoteconfig.internal.a_2.k;
                    // Records the outcome under last_fetch_status: -1 with the fetch time from
                    // date on success, 2 for an iz.d_2 failure and 1 for any other exception. A
                    // failed task with no exception writes nothing.
                    if (task.isSuccessful()) {
                        com.google.firebase.remoteconfig.internal.b_2 client = handler.h;
                        synchronized (client.b) {
                            client.a.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            if (exception instanceof iz.d_2) {
                                com.google.firebase.remoteconfig.internal.b_2 client = handler.h;
                                synchronized (client.b) {
                                    client.a.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                com.google.firebase.remoteconfig.internal.b_2 client = handler.h;
                                synchronized (client.b) {
                                    client.a.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    // The task is returned unchanged, so anything chained after this sees the same
                    // success or failure.
                    return task;
                }
        }
    }
}
