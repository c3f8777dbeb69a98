/*
 * Binds a list to an indexed callback so that it can be called with only an index.
 */
package app.cart.ui3

class IndexedItemLambda<T, R>(
    private val content: (Int, T) -> R,
    private val items: List<T>,
) : Function1<Int, R> {
    override fun invoke(index: Int): R {
        // Calls content with the index and items[index]; an index out of range throws.
        return content(index, items[index])
    }
}
