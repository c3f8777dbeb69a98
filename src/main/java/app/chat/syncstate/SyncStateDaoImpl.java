/*
 * Data access for the stream_sync_state table. Each public method wraps its work in a callable
 * from this package and passes it, with the database and a continuation, to u_2.p or u_2.q. The
 * two converters and both adapters live in public fields, which the insert adapter and the
 * callables read back through their dao reference.
 */
package app.chat.syncstate;

import app.display.u_2;

import android.os.CancellationSignal;

import app.chat.usecase.ChatSupport;
import util.ValueUtils;

import e80.c_2;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

import j5.s;
import j5.x_2;

public final class SyncStateDaoImpl implements AppStore {
    /**
     * Turns the activeChannelIds list into one column string on insert and back into a list on
     * read.
     */
    public final ChatSupport listConverter = new ChatSupport(0);
    public final ValueUtils dateConverter = new ValueUtils(0);
    public final s database;
    public final SyncStateInsertAdapter insertAdapter;
    public final SyncStateDeleteAdapter deleteAdapter;

    public SyncStateDaoImpl(ChatDatabase chatDatabase) {
        this.database = chatDatabase;
        this.insertAdapter = new SyncStateInsertAdapter(this, chatDatabase);
        this.deleteAdapter = new SyncStateDeleteAdapter(chatDatabase);
    }

    @Override // app.chat.syncstate.AppStore
    public final Object clear(ClearContinuation continuation) {
        return u_2.p(this.database, new SyncStateClearCallable(this), continuation);
    }

    @Override // app.chat.syncstate.AppStore
    public final Object insert(PinScreenContent pinScreenContent, c_2 continuationImpl) {
        return u_2.p(this.database, new SyncStateInsertCallable(this, pinScreenContent), continuationImpl);
    }

    @Override // app.chat.syncstate.AppStore
    public final Object getByUserId(String str, GetByUserIdContinuation continuation) {
        // The 1 matches the single ? placeholder in the SQL. The query object is released by
        // SyncStateQueryCallable after the read, not here.
        x_2 query = x_2.h(1, "SELECT * FROM stream_sync_state WHERE stream_sync_state.userId = ?");
        // A null userId goes to I0 and any other value goes to h0, both at placeholder 1.
        if (str == null) {
            query.I0(1);
        } else {
            query.h0(1, str);
        }
        return u_2.q(this.database, false, new CancellationSignal(), new SyncStateQueryCallable(this, query), continuation);
    }
}
