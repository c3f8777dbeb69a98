package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for comments arriving in the open room. */
class ListenToMessageReceivedUseCase(
    val chatRepository: ChatService,
)
