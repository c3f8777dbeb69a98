/*
 * Maps a list position to the key string that PwpKeyFormatter builds from that index and the item
 * stored there.
 */
package app.cart.weight

import app.activitysheet.PwpContent
import kotlinx.collections.immutable.ImmutableList

internal class KeyedItemMapper(
    private val itemRenderer: PwpKeyFormatter,
    private val items: ImmutableList<PwpContent>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemRenderer(index, items[index])
    }
}
