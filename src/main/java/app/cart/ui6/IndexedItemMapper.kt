/*
 * Maps a list position to the mapper's result for that item.
 */
package app.cart.ui6

internal class IndexedItemMapper(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
