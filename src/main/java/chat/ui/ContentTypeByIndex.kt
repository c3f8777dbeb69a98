/*
 * Maps a lazy list index to a content type by reading the history at that index and passing it to
 * contentType; an index outside items throws.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel
import kotlinx.collections.immutable.ImmutableList

class ContentTypeByIndex(
    private val items: ImmutableList<ChatHistoryModel>,
    private val contentType: ReturnNullFunction,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
