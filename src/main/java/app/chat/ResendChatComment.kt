package app.chat

import com.fendavel.shop.data.chat.model.ChatCommentModel

private suspend fun ChatViewModel.resendChatComment(comment: ChatCommentModel) {
    // Status 1 is published before the send, so the list shows the retry immediately.
    val resendingComment = comment.copy(status = 1)
    val currentComments = _commentsState.value?.data ?: emptyList()
    val updatedComments = currentComments.upsert(resendingComment)
    _commentsState.setValue(ChatCommentState.Success(updatedComments))
    _commentEvent.setValue(CommentState.Loading(resendingComment))
    sendCommentUseCase(resendingComment)
        .onSuccess { sentComment ->
            val latestComments = _commentsState.value?.data ?: emptyList()
            val successComments = latestComments.upsert(sentComment).sortedBy { it.time }
            updateDateSeparators(successComments)
            _commentsState.setValue(ChatCommentState.Success(successComments))
            _commentEvent.setValue(CommentState.Success(sentComment))
        }
        .onFailure {
            // Built from the original comment, and upserted, so status -1 replaces the interim
            // status 1.
            val failedComment = comment.copy(status = -1)
            val latestComments = _commentsState.value?.data ?: emptyList()
            val failedComments = latestComments.upsert(failedComment).sortedBy { it.time }
            _commentsState.setValue(ChatCommentState.Success(failedComments))
            _commentEvent.setValue(CommentState.Failed(failedComment))
        }
}
