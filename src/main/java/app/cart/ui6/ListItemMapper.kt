/*
 * Fetches the item at the index, converted with toInt, and returns the mapper's result for it.
 */
package app.cart.ui6

class ListItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Number) -> Any? {
    override fun invoke(index: Number): Any? {
        return mapper(items[index.toInt()])
    }
}
