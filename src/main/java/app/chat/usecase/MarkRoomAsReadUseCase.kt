package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for marking a room read up to a comment. */
class MarkRoomAsReadUseCase(
    val chatRepository: ChatService,
)
