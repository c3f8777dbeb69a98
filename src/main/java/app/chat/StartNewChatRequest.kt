/*
 * On success, adopts the new room id, reloads the chat list and fetches that room's CSAT in its
 * own coroutine.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ChatViewModel.startNewChat() = viewModelScope.launch {
    startNewChatUseCase().onSuccess {
        roomId = it.chatHistoryModel.roomId
        fetchChatList()
        val currentRoomId = roomId
        viewModelScope.launch { getCsat(currentRoomId) }
    }
}
