/*
 * Fetches chat messages for a room on the given dispatcher, first starting a chat session when the
 * service is disconnected or no room id is known. Each service call blocks through
 * toBlocking().first() or getOrThrow() inside withContext. Every exception is returned as
 * Result.failure instead of being thrown.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import app.prefs.AppPreferences
import session.UserSession
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.chat.model.FetchChatMessagesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchAndRegisterChatMessageListUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
    val userSession: UserSession,
    val preference: AppPreferences
) {

    suspend operator fun invoke(
        roomId: Long,
        invoiceNumber: String,
        productName: String,
        productImageUrl: String
    ): Result<FetchChatMessagesModel> = withContext(dispatcher) {
        // A non-positive roomId falls back to the stored active room id; for example, roomId 0
        // with a stored 42 gives index 42.
        val index = if (roomId <= 0) preference.getActiveChatRoomId() else roomId
        // Initiation runs when the service is disconnected or index is still non-positive. A
        // connected client with index 42 skips straight to the plain fetch below.
        if (!chatRepository.isConnected || index <= 0) {
            val initiateChat = try {
                val customerInfo = userSession.getCustomerInfo() ?: CustomerInfo()
                val initiateRoomRequest = chatRepository.initiateRoom(customerInfo).toBlocking().first()
                chatRepository.initiateChat(initiateRoomRequest).getOrThrow()
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
            // Uses the caller's roomId when it is positive, otherwise the newly initiated room's
            // id. The stored active id in index is not consulted here.
            val roomId1 = if (roomId <= 0) initiateChat.data.room.id else roomId

            try {
                // flatMap chains the fetch after the account lookup for the returned email, so
                // messages are requested only once that lookup emits.
                val response = chatRepository.getQiscusAccount(initiateChat.data.qiscusEmail)
                    .flatMap {
                        chatRepository.fetchMessages(roomId1, invoiceNumber, productName, productImageUrl)
                    }.toBlocking().first()
                return@withContext Result.success(response)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
        // Reached only when the service is connected and index is positive.
        try {
            val response2 = chatRepository.fetchMessages(index, invoiceNumber, productName, productImageUrl)
                .toBlocking().first()
            Result.success(response2)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
