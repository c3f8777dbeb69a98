/*
 * Looks up items at an index and returns mapper's result for it.
 */
package app.cart.ui

class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
