/*
 * Reads the item at the given index, then always returns null.
 */
package app.banner

class ItemLookupAction(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
