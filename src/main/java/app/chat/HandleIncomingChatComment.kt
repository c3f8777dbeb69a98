/*
 * Merges an incoming comment into the held list, re-sorted by time, unless it is a system event,
 * then marks the room read up to it and refreshes date separators.
 */
package app.chat

import app.util2.formatTimestamp
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatCommentType
import com.fendavel.shop.data.chat.model.ChatHistoryModel

internal fun ChatViewModel.handleIncomingComment(comment: ChatCommentModel) {
    val latestComment = comment
    val commentsState = commentsState.value ?: ChatCommentState.None()
    val currentComments = commentsState.list
    // System events leave the list unchanged but still trigger the read marker and resolve check
    // below.
    val updatedComments = if (latestComment.type != ChatCommentType.SYSTEM_EVENT) {
        upsertComment(currentComments, latestComment).sortedBy { it.time }
    } else {
        currentComments
    }
    val historyState = _chatHistoryState.value
    val chatHistory = historyState ?: ChatHistoryModel()
    markRoomAsReadUseCase.chatRepository.markRead(roomId, latestComment.commentId)
    updateDateSeparators(updatedComments)
    // Resolution stamps the history, starting from an empty model if none is held.
    if (latestComment.isResolved) {
        _chatHistoryState.setValue(
            chatHistory.copy(
                isResolved = true,
                resolvedTime = latestComment.time.formatTimestamp()
            )
        )
    }
    this.commentsState.setValue(ChatCommentState.Success(updatedComments))
}
