/*
 * Looks up the item at an index, then returns itemAction applied to the index and that item.
 */
package app.cart.ui3

class ListItemInvoker(
    private val itemAction: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemAction(index, item)
    }
}
