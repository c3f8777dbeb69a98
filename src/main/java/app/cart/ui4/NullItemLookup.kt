/*
 * Index lookup that returns null for every valid index. Reading items[index] still throws when the
 * index is out of range.
 */
package app.cart.ui4

internal class NullItemLookup(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
