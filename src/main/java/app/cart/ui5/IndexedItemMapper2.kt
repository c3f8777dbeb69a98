package app.cart.ui5

import app.cart.ui3.IndexedItemContent

/**
 * Invokes the item renderer with an index and the item at that index.
 */
class IndexedItemMapper2(
    itemRenderer: IndexedItemContent,
    private val items: List<Any?>
) : (Int) -> Any? {

    @Suppress("UNCHECKED_CAST")
    private val itemRenderer = itemRenderer as (index: Int, item: Any?) -> Any?

    override fun invoke(index: Int): Any? {
        // index must lie within items, otherwise List.get throws IndexOutOfBoundsException.
        return itemRenderer(index, items[index])
    }
}
