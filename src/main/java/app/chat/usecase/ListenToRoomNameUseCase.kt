package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for name changes of the open room. */
class ListenToRoomNameUseCase(
    val chatRepository: ChatService,
)
