package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

/**
 * The history list's long press: each item is wrapped in a new OnItemDelete before it reaches the
 * callback.
 */
class HistoryItemAction(
    private val callback: (ChatListAction) -> Unit
) : (ChatHistoryModel) -> Unit {
    override fun invoke(item: ChatHistoryModel) {
        callback(ChatListAction.OnItemDelete(item))
    }
}
