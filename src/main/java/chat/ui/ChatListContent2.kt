/*
 * Fills a lazy list with one item per chat history. The count comes from histories.size, no keys
 * are given, and each item's content type is looked up through ContentTypeByIndex.
 */
package chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import kotlinx.collections.immutable.ImmutableList

class ChatListContent2(
    private val changed: Int,
    private val onConfirmDelete: (ChatHistoryModel) -> Unit,
    private val onEvent: (ChatHistoryModel) -> Unit,
    private val histories: ImmutableList<ChatHistoryModel>,
    private val isDismissible: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // ReturnNullFunction yields null for every history, so all rows report the same content
        // type.
        val contentType = ReturnNullFunction
        p1.items(
            histories.size,
            null,
            ContentTypeByIndex(histories, contentType),
            b1.b_2.c(-632812321, HistoryListItem(histories, isDismissible, onConfirmDelete, onEvent, changed), true)
        )
    }
}
