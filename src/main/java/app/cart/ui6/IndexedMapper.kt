/*
 * Lets a list be read by position through a mapper: index n yields mapper(items[n]).
 */
package app.cart.ui6

class IndexedMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws; null elements reach the mapper unchanged.
        return mapper.invoke(items[index])
    }
}
