package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for delivery updates of the open room's comments. */
class ListenToChangeLastDeliveredUseCase(
    val chatRepository: ChatService,
)
