/*
 * Starts a chat for the signed-in customer in four ordered steps on the dispatcher. It initiates a
 * room from the customer info, initiates the chat with that request, fetches the chat account by
 * the returned email, then fetches the new room's messages. runCatching turns a failure at any
 * step into a failed Result.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.chat.model.FetchChatMessagesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.UserSession

class InitiateNewChatUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
    val userSession: UserSession,
) {
    /** Opens a new room for the signed-in customer and loads it. */
    suspend operator fun invoke(): Result<FetchChatMessagesModel> = withContext(dispatcher) {
        runCatching {
            val customerInfo = userSession.getCustomerInfo() ?: CustomerInfo()
            val request = chatRepository.initiateRoom(customerInfo).toBlocking().first()
            val chat = chatRepository.initiateChat(request).getOrThrow()
            chatRepository.getQiscusAccount(chat.data.qiscusEmail)
                .flatMap { chatRepository.fetchMessages(chat.data.room.id, "", "", "") }
                .toBlocking().first()
        }
    }
}
