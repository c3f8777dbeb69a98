/*
 * Holds a chat service in one public property and adds no behaviour.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService

class ChatRepositoryGateway(
    val chatRepository: ChatService
)
