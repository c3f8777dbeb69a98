/*
 * Accepts a comment model and does nothing, giving callers one shared comment callback.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatCommentModel

object IgnoreCommentClick : (ChatCommentModel) -> Unit {
    override fun invoke(p1: ChatCommentModel) { /* no-op */
    }
}
