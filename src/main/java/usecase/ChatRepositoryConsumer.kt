/*
 * Carries one chat repository from its constructor and offers no other members.
 */
package usecase

import app.cache.ChatService2 as ChatService

class ChatRepositoryConsumer(
    val chatRepository: ChatService,
)
