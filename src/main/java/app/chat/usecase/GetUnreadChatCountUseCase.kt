/*
 * Reads the repository's unread count on the given dispatcher, turning any exception from the read
 * into a failed Result.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUnreadChatCountUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
) {
    suspend operator fun invoke(): Result<Int> = withContext(dispatcher) {
        runCatching { chatRepository.unreadCount }
    }
}
