/*
 * Reads items[index] and discards it, always returning null; out-of-range indexes throw.
 */
package app.cart.ui3

class ListGetIgnoringAction(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
