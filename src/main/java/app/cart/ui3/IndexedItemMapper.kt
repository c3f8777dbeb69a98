/*
 * Turns an element mapper into an index-based one; out-of-range indexes throw.
 */
package app.cart.ui3

internal class IndexedItemMapper<T, R>(
    private val source: List<T>,
    private val block: (T) -> R
) : Function1<Int, R> {
    override fun invoke(index: Int): R {
        return block(source[index])
    }
}
