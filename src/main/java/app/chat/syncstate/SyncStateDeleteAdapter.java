/*
 * Supplies the SQL for SyncStateClearCallable: a DELETE with no WHERE clause, which removes every
 * row of stream_sync_state.
 */
package app.chat.syncstate;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase;

import j5.z_2;

public final class SyncStateDeleteAdapter extends z_2 {
    public SyncStateDeleteAdapter(ChatDatabase chatDatabase) {
        super(chatDatabase);
    }

    @Override // j5.z_2
    public final String b() {
        return "DELETE FROM stream_sync_state";
    }
}
