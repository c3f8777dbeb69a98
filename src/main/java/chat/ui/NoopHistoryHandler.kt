/*
 * A history callback that ignores its argument; every reference shares this single object.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

object NoopHistoryHandler : (ChatHistoryModel) -> Unit {
    override fun invoke(p1: ChatHistoryModel) { /* no-op */
    }
}
