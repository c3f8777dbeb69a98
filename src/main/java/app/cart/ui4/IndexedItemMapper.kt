/*
 * Applies f to an index and its list element; an index outside the list throws.
 */
package app.cart.ui4

class IndexedItemMapper(
    private val f: Function2<Int, Any, Any>,
    private val list: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return f(index, list[index])
    }
}
