/*
 * Writes one PinScreenContent through the shared insert adapter between the database's c() and l()
 * calls; SyncStateDaoImpl.insert creates one for each call.
 */
package app.chat.syncstate;

import java.util.concurrent.Callable;

import y70.n_2;

public final class SyncStateInsertCallable implements Callable {
    public final SyncStateDaoImpl dao;
    public final PinScreenContent entity;

    public SyncStateInsertCallable(SyncStateDaoImpl syncStateDaoImpl, PinScreenContent pinScreenContent) {
        this.dao = syncStateDaoImpl;
        this.entity = pinScreenContent;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.c();
        try {
            this.dao.insertAdapter.e(this.entity);
            // This line is reached only when e(entity) returns without throwing, while l() in the
            // finally block runs either way.
            this.dao.database.q();
            return n_2.a;
        } finally {
            this.dao.database.l();
        }
    }
}
