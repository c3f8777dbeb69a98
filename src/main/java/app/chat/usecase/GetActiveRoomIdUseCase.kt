package app.chat.usecase

import app.cache.ChatService2 as ChatService

/**
 * Holds the chat repository that knows the active chat room.
 */
class GetActiveRoomIdUseCase(
    val repository: ChatService,
)
