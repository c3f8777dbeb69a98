/*
 * Loads the replies to a message. It logs the request at DEBUG level, waits for the API fetch to
 * finish, and then returns what the reply cache holds for that message id. The value returned by
 * the fetch is not used.
 */
package chat.state

import app.logging.ClientLogger
import app.logging.LogLevel
import app.logging.LoggerDefaults
import chat.api.ChatApiService
import kotlinx.coroutines.CoroutineScope

internal class ChatClientStateCalls(
    private val chatClient: ChatApiService,
    private val replyCache: ReplyCache,
    private val scope: CoroutineScope,
) {
    private val state = ClientLogger("ChatClientState", LoggerDefaults.logger, LoggerDefaults.validator)

    internal suspend fun loadReplies(messageId: String, limit: Int): RepliesResult {
        // Checking first means the message string is only built when DEBUG output is enabled for
        // this tag.
        if (state.validator.isLoggable(LogLevel.DEBUG, state.tag)) {
            state.logger.log(LogLevel.DEBUG, state.tag, "getting replied for message with id: $messageId", null)
        }
        chatClient.fetchReplies(limit = limit, messageId = messageId).await()
        // The result depends on the cache being filled by the time the fetch completes.
        return replyCache[messageId]
    }
}
