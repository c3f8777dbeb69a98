/*
 * Sends a user's message to support chat, opening a new room first when no active room id is
 * stored. If an invoice number is given, an invoice comment is sent before the text message in
 * both paths. Every step blocks on toBlocking().first() or getOrThrow() inside the dispatcher. Any
 * exception ends the call as Result.failure, even if earlier comments were already sent.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import app.prefs.AppPreferences
import session.UserSession
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.chat.model.ChatCommentModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendAutoMessageUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
    val generateInvoiceCommentUseCase: ChatCommentUseCase,
    val generateCommentUseCase: ChatRepositoryWrapper2,
    val preference: AppPreferences,
    val userSession: UserSession
) {

    suspend operator fun invoke(
        message: String,
        invoiceNumber: String,
        productName: String,
        productImageUrl: String
    ): Result<ChatCommentModel> = withContext(dispatcher) {
        val activeRoomId = preference.getActiveChatRoomId()
        if (activeRoomId > 0) {
            // Active room exists, send message to existing room
            try {
                // An empty invoiceNumber skips the invoice comment. Otherwise its send result is
                // discarded, but a failure still aborts before the text message.
                if (invoiceNumber.isNotEmpty()) {
                    val chatCommentModel = generateInvoiceCommentUseCase.getComment(
                        activeRoomId, invoiceNumber, productName, productImageUrl
                    )
                    chatRepository.resendComment(chatCommentModel).toBlocking().first()
                }
                // The text comment is built through the wrapper's own repository, then sent with
                // this class's chatRepository.
                val chatCommentModel = generateCommentUseCase.chatRepository.sendCommentText(activeRoomId, message)
                val resultCommentSent = chatRepository.resendComment(chatCommentModel).toBlocking().first()
                Result.success(resultCommentSent)
            } catch (e: Exception) {
                Result.failure(e)
            }
        } else {
            try {
                // No active room, initiate a new room
                val customerInfo = userSession.getCustomerInfo() ?: CustomerInfo()
                val initiateRoomRequest = chatRepository.initiateRoom(customerInfo).toBlocking().first()
                // getOrThrow turns a failed initiation into an exception, which the catch below
                // returns as Result.failure.
                val response = chatRepository.initiateChat(initiateRoomRequest).getOrThrow()
                // Send Invoice Message If exists
                val response2 = chatRepository.getQiscusAccount(response.data.qiscusEmail).map {
                    // Runs inside map only after the account for the returned email has been
                    // fetched, so both comments target the newly created room.
                    val roomId = response.data.room.id
                    if (invoiceNumber.isNotEmpty()) {
                        val chatCommentModel = generateInvoiceCommentUseCase.getComment(
                            roomId, invoiceNumber, productName, productImageUrl
                        )
                        chatRepository.resendComment(chatCommentModel).toBlocking().first()
                    }
                    // Only builds the text comment; it is sent below once the chain has emitted.
                    val chatCommentModel = generateCommentUseCase.chatRepository.sendCommentText(roomId, message)
                    chatCommentModel
                }.toBlocking().first()
                // The returned Result carries the sent text comment, not the invoice comment.
                val result = chatRepository.resendComment(response2).toBlocking().first()
                Result.success(result)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
