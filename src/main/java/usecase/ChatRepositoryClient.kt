/*
 * Holds a chat repository given at construction, readable as chatRepository.
 */
package usecase

import app.cache.ChatService2 as ChatService

class ChatRepositoryClient(
    val chatRepository: ChatService,
)
