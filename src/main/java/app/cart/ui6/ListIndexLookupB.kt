package app.cart.ui6

/**
 * An index outside the list throws rather than returning null
 */
class ListIndexLookupB(private val items: List<Any>) : Function1<Int, Any?> {
    // Reads the item only for its bounds check; no content type is reported
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
