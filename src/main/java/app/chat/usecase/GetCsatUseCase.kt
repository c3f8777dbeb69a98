package app.chat.usecase

import app.cache.ChatService2 as ChatService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCsatUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
) {
    /** Whether the satisfaction survey is still to be shown for the room: true while none was submitted. */
    suspend fun getCsat(roomId: Long): Result<Boolean> = withContext(dispatcher) {
        chatRepository.fetchCsat(roomId).map { it.csatData.isNullOrEmpty() }
    }
}
