/*
 * Chat list loading state: in progress, a refund list model, or a failure message.
 */
package app.state.results

import app.refund2.RefundListDataUiModel

sealed class ChatListState {
    object Loading : ChatListState()
    class Success(val chats: RefundListDataUiModel) : ChatListState()
    class Fail(val message: String) : ChatListState()
}
