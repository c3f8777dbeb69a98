/*
 * The actions a chat list can raise: dismissing, a tap or delete on one history item, adding an
 * attachment, and sending.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

sealed class ChatListAction {
    object OnDismiss : ChatListAction()
    data class OnItemClick(val item: ChatHistoryModel) : ChatListAction()
    data class OnItemDelete(val item: ChatHistoryModel) : ChatListAction()
    object OnAddAttachment : ChatListAction()
    object OnSend : ChatListAction()
}
