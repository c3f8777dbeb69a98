/*
 * Returns null for every index, after reading items[index].
 */
package app.cart.ui3

class IndexedNullLambda(
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The read means an index out of range still throws IndexOutOfBoundsException.
        items[index]
        return null
    }
}
