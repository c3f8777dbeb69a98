package app.cart.ui3

/**
 * ListItemAccessor — content type for the item at an index; always null.
 */
class ListItemAccessor(private val items: List<Any?>) {

operator fun invoke(index: Int): Any? {
    // An out-of-range index still throws, even though the element is discarded and null is
    // returned.
    items[index]
    return null
}
}
