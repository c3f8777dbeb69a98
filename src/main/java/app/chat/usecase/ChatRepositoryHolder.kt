/*
 * Supplies a ChatService2 instance as the chatRepository property that ChatRepositoryObserver
 * requires.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import usecase.ChatRepositoryObserver

class ChatRepositoryHolder(
    override val chatRepository: ChatService,
) : ChatRepositoryObserver
