/*
 * Implements MessageRepository as a stateless sink: inserts, updates, deletes and clears return at
 * once without storing anything, and every read yields an empty list or, for a lookup by id, null.
 */
package chat.offline

import chat.api.ApiRequest
import chat.query.MessageRepository
import chat.sync.SyncStatus
import io.getstream.chat.android.client.models.Message
import java.util.Date

/**
 * A no-op implementation of MessageRepository that does nothing.
 */
internal object EmptyMessageRepository : MessageRepository {
    override suspend fun getMessagesByIds(cid: String, syncState: SyncStatus) = emptyList<Message>()
    override suspend fun getSyncState(request: ApiRequest) = emptyList<Message>()
    override suspend fun insertMessages(messages: List<Message>, cache: Boolean) {}
    override suspend fun deleteMessagesBefore(cid: String, date: Date) {}
    /**
     * Returns an empty list, so callers get no messages back from an update.
     */
    override suspend fun updateMessages(messages: List<Message>, cache: Boolean) = emptyList<Message>()
    override suspend fun clearAll() {}
    override suspend fun insertMessage(message: Message, cache: Boolean) {}
    override suspend fun deleteMessage(message: Message) {}
    override suspend fun getRecentMessages(cid: String, limit: Int) = emptyList<Message>()
    /**
     * Any id, even one just passed to insertMessage, resolves to null because nothing was kept.
     */
    override suspend fun getMessageById(messageId: String) = null
}
