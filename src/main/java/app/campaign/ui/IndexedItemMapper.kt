/*
 * Maps an index to transform(index, items[index]); out-of-range indices throw from the list
 * lookup.
 */
package app.campaign.ui

class IndexedItemMapper(
    private val transform: (key: Int, item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(index, items[index])
    }
}
