/*
 * Adapts a two-argument renderer into an index-only lookup by passing the index along with
 * items[index]. An out-of-range index throws.
 */
package app.cart.ui4

internal class IndexedItemInvoker(
    private val itemRenderer: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemRenderer(index, items[index])
    }
}
