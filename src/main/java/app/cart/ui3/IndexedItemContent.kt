package app.cart.ui3

/**
 * IndexedItemContent — resolves the value for the item at an index.
 */
class IndexedItemContent(private val totalItems: (Int, Any?) -> Any, private val password: List<Any?>) {

operator fun invoke(index: Int): Any? {
    // index must be valid for the list; the element at that index is passed along with it.
    return totalItems(index, password[index])
}
}
