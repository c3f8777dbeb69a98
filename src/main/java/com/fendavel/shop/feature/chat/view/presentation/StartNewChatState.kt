package com.fendavel.shop.feature.chat.view.presentation

import com.fendavel.shop.data.chat.model.ChatHistoryModel

/** Where a request for a new customer-service chat stands; Success carries the new room. */
sealed class StartNewChatState {
    object Idle : StartNewChatState()
    object Loading : StartNewChatState()
    data class Success(val chatRoom: ChatHistoryModel) : StartNewChatState()
    data class Failed(val exception: Throwable) : StartNewChatState()
}
