package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for read updates of the open room's comments. */
class ListenToChangeLastReadUseCase(
    val chatRepository: ChatService,
)
