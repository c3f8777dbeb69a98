/*
 * Describes the stages of loading a chat history, where only a successful load carries the
 * resulting chat room model.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatHistoryModel

internal sealed class ChatHistoryState2 {
    object Idle : ChatHistoryState2()
    object Loading : ChatHistoryState2()
    data class Failed(val throwable: Throwable) : ChatHistoryState2()
    data class Success(val chatRoom: ChatHistoryModel) : ChatHistoryState2()
}
