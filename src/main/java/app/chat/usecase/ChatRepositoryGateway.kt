package app.chat.usecase

import app.cache.ChatService

/**
 * Holds a ChatService and adds no behaviour of its own.
 */
class ChatRepositoryGateway(
    val chatRepository: ChatService
)
