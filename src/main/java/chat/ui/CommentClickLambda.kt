/*
 * Turns a comment click into an OnResendMessage action for that comment and passes it to onAction.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatCommentModel

class CommentClickLambda(private val onAction: (ChatAction) -> Unit) : (ChatCommentModel) -> Unit {
    override fun invoke(comment: ChatCommentModel) {
        onAction(ChatAction.OnResendMessage(comment))
    }
}
