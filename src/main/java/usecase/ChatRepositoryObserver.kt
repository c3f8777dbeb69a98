package usecase

import app.cache.ChatService2 as ChatService

/** A holder of the chat repository; Koin hands out ChatRepositoryHolder under this type. */
interface ChatRepositoryObserver {
    val chatRepository: ChatService
}
