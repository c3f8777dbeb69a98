package app.cart.ui3

/**
 * Returns null for every valid index; an invalid intValue throws IndexOutOfBoundsException
 * instead.
 */
internal class ListItemAccessor2(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(intValue: Int): Any? {
        // The item is looked up for the index check only; the content type is always null.
        items[intValue]
        return null
    }
}
