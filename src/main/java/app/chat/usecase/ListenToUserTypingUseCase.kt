package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for typing in the open room. */
class ListenToUserTypingUseCase(
    val chatRepository: ChatService,
)
