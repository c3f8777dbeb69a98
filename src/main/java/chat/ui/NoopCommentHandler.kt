/*
 * A comment callback that ignores its argument; every reference shares this single object.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatCommentModel

object NoopCommentHandler : (ChatCommentModel) -> Unit {
    override fun invoke(p1: ChatCommentModel) { /* no-op */
    }
}
