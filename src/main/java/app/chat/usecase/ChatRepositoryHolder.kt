package app.chat.usecase

import app.cache.ChatService

/**
 * Holds a ChatService reference and adds no behaviour of its own.
 */
class ChatRepositoryHolder(
    val chatRepository: ChatService,
)
