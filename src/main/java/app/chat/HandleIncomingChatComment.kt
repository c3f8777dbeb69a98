package app.chat

import app.util2.DateFormats
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatCommentType
import com.fendavel.shop.data.chat.model.ChatHistoryModel

private fun ChatViewModel.handleIncomingChatComment(comment: ChatCommentModel) {
    val latestComment = comment
    val commentsState = _commentsState.value ?: ChatCommentState.None(null)
    val currentComments = commentsState.data
    // System events leave the list unchanged, yet still mark the room read and can end it.
    val updatedComments = if (latestComment.type != ChatCommentType.SYSTEM_EVENT) {
        currentComments.upsert(latestComment).sortedBy { it.time }
    } else {
        currentComments
    }
    val historyState = _chatHistoryState.value
    val chatHistory = historyState ?: ChatHistoryModel()
    markRoomAsReadUseCase(roomId, latestComment.id)
    updateDateSeparators(updatedComments)
    // History is updated before comments are published, so observers of comments see the ended
    // state.
    if (latestComment.isEnded) {
        _chatHistoryState.setValue(
            chatHistory.copyWith(
                isEnded = true,
                datetime = DateFormats.formatTimestamp(latestComment.time)
            )
        )
    }
    _commentsState.setValue(ChatCommentState.Success(updatedComments))
}
