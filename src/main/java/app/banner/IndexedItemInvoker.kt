/*
 * Passes an index and the item at that index in items to action, returning the action's result.
 */
package app.banner

class IndexedItemInvoker(private val action: (Int, Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return action(index, items[index])
    }
}
