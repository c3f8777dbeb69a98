package app.chat.usecase

import app.cache.ChatService2 as ChatService

/**
 * Holds the chat repository that tells whether the chat page was asked for.
 */
class IsRedirectedToChatPageUseCase(
    val repository: ChatService,
)
