package app.cart.ui6

/**
 * Items may be null; a null entry passes, and only an out-of-range index throws
 */
class ListIndexLookupC(private val items: List<Any?>) : Function1<Int, Any?> {
    // Reads the item only for its bounds check; no content type is reported
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
