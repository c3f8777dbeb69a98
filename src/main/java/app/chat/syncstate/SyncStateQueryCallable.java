/*
 * Reads the stream_sync_state row for one userId into a PinScreenContent, or returns null when the
 * cursor has no rows. Column positions are looked up by name through b_2.J before the first move,
 * and each nullable column reads as null when the cursor reports it as null. The cursor is closed
 * and the query released in finally, so the x_2 built by SyncStateDaoImpl.getByUserId serves a
 * single call.
 */
package app.chat.syncstate;

import android.database.Cursor;

import a1.b_2;

import util.ValueUtils;

import app.shared.u_2;

import j5.x_2;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class SyncStateQueryCallable implements Callable {
    public final SyncStateDaoImpl dao;
    public final x_2 query;

    public SyncStateQueryCallable(SyncStateDaoImpl syncStateDaoImpl, x_2 roomSqlQuery) {
        this.dao = syncStateDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Long markedAllReadAt;
        PinScreenContent pinScreenContent = null;
        Cursor cursor = u_2.m(this.dao.database, this.query, false);
        try {
            int userIdIndex = b_2.J(cursor, "userId");
            int activeChannelIdsIndex = b_2.J(cursor, "activeChannelIds");
            int lastSyncedAtIndex = b_2.J(cursor, "lastSyncedAt");
            int rawLastSyncedAtIndex = b_2.J(cursor, "rawLastSyncedAt");
            int markedAllReadAtIndex = b_2.J(cursor, "markedAllReadAt");
            // Only the first row is read. moveToFirst returns false on an empty cursor, which
            // leaves pinScreenContent null.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String string2 = cursor.isNull(activeChannelIdsIndex) ? null : cursor.getString(activeChannelIdsIndex);
                // stringToList must return a non-null list. Otherwise the IllegalStateException
                // below is thrown, and the finally block still closes the cursor.
                List<String> activeChannelIds = this.dao.listConverter.stringToList(string2);
                if (activeChannelIds != null) {
                    // The value is boxed so that a NULL column reaches ValueUtils.toDate as null
                    // instead of going through getLong.
                    Long lastSyncedAt = cursor.isNull(lastSyncedAtIndex) ? null : Long.valueOf(cursor.getLong(lastSyncedAtIndex));
                    Date lastSyncedAtDate = ValueUtils.toDate(lastSyncedAt);
                    String string3 = cursor.isNull(rawLastSyncedAtIndex) ? null : cursor.getString(rawLastSyncedAtIndex);
                    if (cursor.isNull(markedAllReadAtIndex)) {
                        markedAllReadAt = null;
                    } else {
                        markedAllReadAt = Long.valueOf(cursor.getLong(markedAllReadAtIndex));
                    }
                    pinScreenContent = new PinScreenContent(string, activeChannelIds, lastSyncedAtDate, string3, ValueUtils.toDate(markedAllReadAt));
                } else {
                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                }
            }
            return pinScreenContent;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
