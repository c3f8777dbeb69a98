/*
 * Reads the list entry at an index, discards it, and returns null.
 */
package app.cart.compose

class ItemAtIndexPlaceholder(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
