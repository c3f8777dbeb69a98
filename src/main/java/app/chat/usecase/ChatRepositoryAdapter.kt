package app.chat.usecase

import app.cache.ChatService

/**
 * Holds a ChatService and adds no behaviour of its own.
 */
class ChatRepositoryAdapter(
    val chatRepository: ChatService
)
