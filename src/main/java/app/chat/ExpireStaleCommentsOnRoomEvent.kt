package app.chat

/**
 * With no state or no data, the list is replaced by an empty one.
 */
private fun ChatViewModel.expireStaleCommentsOnRoomEvent(roomTime: Long) {
    val currentState = _commentsState.value
    val currentComments = currentState?.data
    val updatedComments = if (currentState == null || currentComments == null) {
        emptyList()
    } else {
        currentComments.map { comment ->
            if (comment.id <= roomTime && comment.status != 4) {
                comment.copy(status = 3)
            } else {
                comment
            }
        }
    }
    _commentsState.setValue(ChatCommentState.Updated(updatedComments))
}
