package app.chat

private fun ChatViewModel.markRoomCommentsSeenOnRoomEvent(roomTime: Long) {
    val currentState = _commentsState.value
    val currentComments = currentState?.data
    val updatedComments = if (currentState == null || currentComments == null) {
        emptyList()
    } else {
        // Every comment with id at most roomTime becomes status 4, whatever its prior status.
        currentComments.map { comment ->
            if (comment.id <= roomTime) comment.copy(status = 4) else comment
        }
    }
    _commentsState.setValue(ChatCommentState.Updated(updatedComments))
}
