/*
 * Fetches the item at the given index and passes both the index and the item to itemRenderer.
 */
package app.cart.ui3

internal class IndexedItemRenderer2(
    private val itemRenderer: (Int, Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(intValue: Int): Any? = itemRenderer(intValue, items[intValue])
}
