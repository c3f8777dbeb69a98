/*
 * Tracks a chat comment through loading, failure and success; every state exposes a comment, and
 * Idle uses a default-constructed ChatCommentModel.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatCommentModel

internal sealed class CommentState(open val comment: ChatCommentModel = ChatCommentModel()) {
    object Idle : CommentState()
    data class Loading(override val comment: ChatCommentModel) : CommentState(comment)
    data class Failed(override val comment: ChatCommentModel) : CommentState(comment)
    data class Success(override val comment: ChatCommentModel) : CommentState(comment)
}
