/*
 * Supplies the insert SQL and copies one PinScreenContent into the statement's five placeholders,
 * numbered in the column order of the SQL. Under SQLite's INSERT OR REPLACE, an existing row that
 * clashes on a unique key is deleted before the new row goes in.
 */
package app.chat.syncstate;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

import j5.h;

import o5.f_2;

public final class SyncStateInsertAdapter extends h {
    public final SyncStateDaoImpl dao;

    public SyncStateInsertAdapter(SyncStateDaoImpl syncStateDaoImpl, ChatDatabase chatDatabase) {
        super(chatDatabase, 1);
        this.dao = syncStateDaoImpl;
    }

    @Override // j5.h
    public final String b() {
        return "INSERT OR REPLACE INTO `stream_sync_state` (`userId`,`activeChannelIds`,`lastSyncedAt`,`rawLastSyncedAt`,`markedAllReadAt`) VALUES (?,?,?,?,?)";
    }

    @Override // j5.h
    public final void d(f_2 statement, Object entity) {
        // The cast throws ClassCastException for any other entity type.
        PinScreenContent pinScreenContent = (PinScreenContent) entity;
        String str = pinScreenContent.userId;
        if (str == null) {
            statement.I0(1);
        } else {
            statement.h0(1, str);
        }
        // The list is stored as one string column through the dao's listConverter, and a null
        // result goes to I0 like the other nullable columns.
        String json = this.dao.listConverter.listToString(pinScreenContent.activeChannelIds);
        if (json == null) {
            statement.I0(2);
        } else {
            statement.h0(2, json);
        }
        // Dates become Long values through dateConverter, so lastSyncedAt and markedAllReadAt go
        // to q0 with the primitive long whenever they are not null.
        Long lastSyncedAt = this.dao.dateConverter.toTimestamp(pinScreenContent.lastSyncedAt);
        if (lastSyncedAt == null) {
            statement.I0(3);
        } else {
            statement.q0(3, lastSyncedAt.longValue());
        }
        String str2 = pinScreenContent.rawLastSyncedAt;
        if (str2 == null) {
            statement.I0(4);
        } else {
            statement.h0(4, str2);
        }
        Long markedAllReadAt = this.dao.dateConverter.toTimestamp(pinScreenContent.markedAllReadAt);
        if (markedAllReadAt == null) {
            statement.I0(5);
        } else {
            statement.q0(5, markedAllReadAt.longValue());
        }
    }
}
