/*
 * Empties the stream_sync_state table by running the delete adapter's statement between the
 * database's c() and l() calls; SyncStateDaoImpl.clear creates one for each call.
 */
package app.chat.syncstate;

import java.util.concurrent.Callable;

import o5.f_2;

import y70.n_2;

public final class SyncStateClearCallable implements Callable {
    public final SyncStateDaoImpl dao;

    public SyncStateClearCallable(SyncStateDaoImpl syncStateDaoImpl) {
        this.dao = syncStateDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        f_2 statement = this.dao.deleteAdapter.a();
        this.dao.database.c();
        try {
            // q() is reached only when x() returns without throwing, while the finally block runs
            // l() and hands the statement back through c(statement) on both paths.
            statement.x();
            this.dao.database.q();
            return n_2.a;
        } finally {
            this.dao.database.l();
            this.dao.deleteAdapter.c(statement);
        }
    }
}
