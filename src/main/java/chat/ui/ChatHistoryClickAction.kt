/*
 * Binds one chat history to a click callback, so invoking the action passes that stored history
 * along.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

class ChatHistoryClickAction(
        private val onHistoryClick: (ChatHistoryModel) -> Unit,
        private val chatHistory: ChatHistoryModel
    ) : () -> Unit {
        override fun invoke() {
            onHistoryClick(chatHistory)
        }
    }
