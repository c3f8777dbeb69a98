/*
 * Republishes the comment list as Updated, or an empty list when no comment state is held.
 */
package app.chat

private fun ChatViewModel.expireStaleCommentsOnRoomEvent(roomTime: Long) {
    val currentState = commentsState.value
    val currentComments = currentState?.list
    val updatedComments = if (currentState == null || currentComments == null) {
        emptyList()
    } else {
        currentComments.map { comment ->
            if (comment.commentId <= roomTime && comment.state != 4) {
                comment.copy(state = 3)
            } else {
                comment
            }
        }
    }
    commentsState.setValue(ChatCommentState.Updated(updatedComments))
}
