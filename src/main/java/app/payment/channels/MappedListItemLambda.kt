/*
 * Returns the mapper's result for the list item at the given index; an index outside the list
 * throws.
 */
package app.payment.channels

class MappedListItemLambda(private val items: List<Any?>, private val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = mapper(items[p1])
}
