package app.chat

private fun ChatViewModel.markRoomCommentsSeenOnRoomEvent(roomTime: Long) {
    val currentState = commentsState.value
    val currentComments = currentState?.list
    val updatedComments = if (currentState == null || currentComments == null) {
        emptyList()
    } else {
        // Every comment with id at most roomTime becomes state 4, whatever its prior state.
        currentComments.map { comment ->
            if (comment.commentId <= roomTime) comment.copy(state = 4) else comment
        }
    }
    commentsState.setValue(ChatCommentState.Updated(updatedComments))
}
