/*
 * Reads items[index] and returns null; an index outside the list throws IndexOutOfBoundsException.
 */
package app.cart.ui5

private class ListItemAccessor(private val items: List<Any>) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
