/*
 * Looks up items by index, then applies mapper; an index out of range throws.
 */
package app.cart.ui6

/**
 * Pattern: { index -> mapper(items[index]) }
 */
internal class IndexedItemMapperAlt(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
