package app.chat.usecase

import app.cache.ChatService2 as ChatService

/** Gives its caller the chat repository for marking a room's invoice as sent. */
class MarkInvoiceAsClosedUseCase(
    val chatRepository: ChatService,
)
