/*
 * Retries sending a comment: it is first shown as state 1 with a Loading event, then replaced by
 * the sent result or by a state -1 copy.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatCommentModel

private suspend fun ChatViewModel.resendChatComment(comment: ChatCommentModel) {
    val resendingComment = comment.copy(state = 1)
    val currentComments = commentsState.value?.list ?: emptyList()
    val updatedComments = upsertComment(currentComments, resendingComment)
    commentsState.setValue(ChatCommentState.Success(updatedComments))
    commentEvent.setValue(CommentState.Loading(resendingComment))
    sendCommentUseCase(resendingComment)
        .onSuccess { sentComment ->
            val latestComments = commentsState.value?.list ?: emptyList()
            val successComments = upsertComment(latestComments, sentComment).sortedBy { it.time }
            // Date separators are refreshed only on success, not on failure.
            updateDateSeparators(successComments)
            commentsState.setValue(ChatCommentState.Success(successComments))
            commentEvent.setValue(CommentState.Success(sentComment))
        }
        .onFailure {
            // The failed copy is derived from the original argument, not from the state 1 copy.
            val failedComment = comment.copy(state = -1)
            // The list is reread after the send, so comments added meanwhile are kept.
            val latestComments = commentsState.value?.list ?: emptyList()
            val failedComments = upsertComment(latestComments, failedComment).sortedBy { it.time }
            commentsState.setValue(ChatCommentState.Success(failedComments))
            commentEvent.setValue(CommentState.Failed(failedComment))
        }
}
