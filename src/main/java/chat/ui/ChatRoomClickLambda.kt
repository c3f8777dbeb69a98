/*
 * Turns a chat room click into an OnCloseInvoice action for that room and passes it to onAction.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

class ChatRoomClickLambda(private val onAction: (ChatAction) -> Unit) :
    (ChatHistoryModel) -> Unit {
    override fun invoke(chatRoom: ChatHistoryModel) {
        onAction(ChatAction.OnCloseInvoice(chatRoom))
    }
}
