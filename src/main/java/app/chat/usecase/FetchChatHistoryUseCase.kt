/*
 * Loads one page of chat history as a Result, running on the injected dispatcher and blocking on
 * rx streams there. When the service reports no connection, it first initiates a room from the
 * session's customer info, then initiates the chat with that request, then gets the chat account
 * by the returned email, and only then fetches the page. When connected, it fetches the page
 * directly. An exception from any of these steps becomes Result.failure instead of propagating.
 */
package app.chat.usecase

import callbacks.ApiCallbackAdapter
import callbacks.ChatCallbackAdapter
import app.cache.ChatService2 as ChatService
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import com.fendavel.shop.data.chat.model.InitiateChatRequestModel
import com.qiscus.sdk.chat.core.data.model.QiscusAccount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.UserSession

class FetchChatHistoryUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
    val userSession: UserSession
) {
    suspend fun fetchChatHistory(page: Int, limit: Int): Result<List<ChatHistoryModel>> = withContext(dispatcher) {
        if (!chatRepository.isConnected) {
            // Not connected yet: initiate the chat before loading its history
            val initiateChatRequest = try {
                // A missing customer info is replaced by an empty CustomerInfo, and first() throws
                // if the stream ends without an item, which the catch turns into a failure.
                chatRepository.initiateRoom(
                    userSession.getCustomerInfo() ?: CustomerInfo()
                ).toBlocking().first()
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }

            val initiateChat = try {
                // getOrThrow rethrows a failed Result, so its error is returned through the catch.
                chatRepository.initiateChat(initiateChatRequest).getOrThrow()
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }

            try {
                // The page is fetched only after the account stream emits; first() reads its
                // single result, and the cast throws for a non-List, which becomes a failure.
                chatRepository.getQiscusAccount(initiateChat.data.qiscusEmail)
                    .flatMap<Any?>(ApiCallbackAdapter { _: QiscusAccount ->
                        chatRepository.fetchHistoryPage(page, limit)
                            .map(ChatCallbackAdapter(2, RecentChatHistoryFilter))
                    })
                    .let { it.toBlocking().first() as List<ChatHistoryModel> }
                    .let { return@withContext Result.success(it) }
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        } else {
            try {
                chatRepository.fetchHistoryPage(page, limit)
                    .map(ChatCallbackAdapter(2, RecentChatHistoryFilter))
                    .let { it.toBlocking().first() as List<ChatHistoryModel> }
                    .let { return@withContext Result.success(it) }
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }
}
