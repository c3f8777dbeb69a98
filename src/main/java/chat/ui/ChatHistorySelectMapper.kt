/*
 * Wraps each selected chat history item in ChatListAction.OnItemClick and passes it to the
 * callback, one action per selection.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

class ChatHistorySelectMapper(
    private val callback: (ChatListAction) -> Unit
) : (ChatHistoryModel) -> Unit {
    override fun invoke(selectedItem: ChatHistoryModel) {
        callback(ChatListAction.OnItemClick(selectedItem))
    }
}
