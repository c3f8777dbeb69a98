/*
 * Stores the given history as the current chat history state.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatHistoryModel

private fun ChatViewModel.forwardChatHistoryUpdateAlt(history: ChatHistoryModel) {
    _chatHistoryState.setValue(history)
}
