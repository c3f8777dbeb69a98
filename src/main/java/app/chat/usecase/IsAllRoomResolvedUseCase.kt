package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for whether every chat room is resolved. */
class IsAllRoomResolvedUseCase(
    val chatRepository: ChatService,
)
