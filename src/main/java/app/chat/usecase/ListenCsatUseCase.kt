package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for the CSAT requests of the open room. */
class ListenCsatUseCase(
    val chatRepository: ChatService,
)
