/*
 * Binds a list to a mapper so that an index yields mapper(index, items[index]).
 */
package app.cart.ui3

class IndexedItemMapper2<T, R>(
    private val items: List<T>,
    private val mapper: (Int, T) -> R,
) : (Int) -> R {
    override fun invoke(index: Int): R {
        return mapper(index, items[index])
    }
}
