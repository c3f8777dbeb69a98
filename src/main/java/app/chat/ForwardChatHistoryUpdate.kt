/*
 * Replaces the chat history state with the given history model.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatHistoryModel

private fun ChatViewModel.forwardChatHistoryUpdate(history: ChatHistoryModel) {
    _chatHistoryState.setValue(history)
}
