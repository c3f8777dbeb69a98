/*
 * Maps a comment click to an OnAttachmentClick action that carries that comment, through the given
 * callback.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatCommentModel

class CommentClickHandler(private val onEvent: (ChatAction) -> Unit) : (ChatCommentModel) -> Unit {
        override fun invoke(comment: ChatCommentModel) {
            onEvent(ChatAction.OnAttachmentClick(comment))
        }
    }
