package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for agents assigned to the open room. */
class ListenToMemberAssignedUseCase(
    val chatRepository: ChatService,
)
