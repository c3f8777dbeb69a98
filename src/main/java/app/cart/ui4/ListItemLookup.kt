package app.cart.ui4

/**
 * Content type of a lazy list item: looks the item up by index and reports no type.
 */
internal class ListItemLookup(
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Always returns null, so all items share one content type; an out-of-range index still
     * throws.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
