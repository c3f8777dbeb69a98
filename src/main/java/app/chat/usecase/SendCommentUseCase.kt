/*
 * Resends an existing chat comment through the chat service on the given dispatcher. It blocks for
 * the first emitted result and wraps that result, or any exception, in a Result.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import com.fendavel.shop.data.chat.model.ChatCommentModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendCommentUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService
) {
    suspend operator fun invoke(comment: ChatCommentModel): Result<ChatCommentModel> =
        withContext(dispatcher) {
            try {
                // This blocks the dispatcher thread until the service emits its first result.
                val response = chatRepository.resendComment(comment).toBlocking().first()
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
